/*
 * Supplies the rows of the settings list: six titled items from string resources, each drawn from
 * the setting_item layout with a title and a check box. Only the Sound and Temperature rows show
 * the box. Its state is read from default shared preferences, and its changes go through
 * SettingCheckListener, which writes with this adapter's prefsEditor. items is static, so every
 * adapter instance shares one list, and loadItems on any instance clears and refills it for all.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter
{

	LayoutInflater inflater;
	Context context;
	public static ArrayList items = new ArrayList();
	SharedPreferences prefs;
	/**
	 * One editor created in the constructor and reused by every listener commit.
	 */
	SharedPreferences.Editor prefsEditor;
	private Typeface lightTypeface;
	private Typeface regularTypeface;

	public SettingsAdapter( Context cxt )
	{
		super( cxt, 0 );
		context = cxt;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = prefs.edit();
		inflater = LayoutInflater.from(context);
		loadItems();

	}

	/**
	 * Casts the shared list entry; a position outside 0 to 5 throws IndexOutOfBoundsException.
	 */
	public SettingItem getItemAt( int position )
	{
		return (SettingItem) items.get(position);
	}

	public void loadItems()
	{
		items.clear();
		items.add(new SettingItem(context.getString(R.string.Feedback), "", false, false, false));
		items.add(new SettingItem(context.getString(R.string.AboutUs), "", false, false, false));
		items.add(new SettingItem(context.getString(R.string.Rate_Us), "", false, false, false));
		items.add(new SettingItem(context.getString(R.string.Share), "", false, false, false));
		items.add(new SettingItem(context.getString(R.string.Sound), "", false, false, false));
		items.add(new SettingItem(context.getString(R.string.Temperature), "", false, false, false));

	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem( int position )
	{
		return getItemAt(position);
	}

	public long getItemId( int position )
	{
		return 0;
	}

	/**
	 * Reuses a recycled row when one is given, and rebinds the title, box state, listener and tag
	 * on every call, since a reused row still carries the last row's values.
	 */
	public View getView( int position, View view, ViewGroup parent )
	{

		if(view == null)
		{
			view = inflater.inflate(R.layout.setting_item, null);
		}

		TextView title = (TextView) view.findViewById(R.id.title_texts);
		CheckBox box = (CheckBox) view.findViewById(R.id.checkbox_unchecked_enabled);
		// Each call first sets the box from Sound, defaulting to checked; the Temperature branch
		// then overrides it from TempUnit.
		box.setChecked(prefs.getBoolean("Sound", true));
		// The new listener reads the tag at callback time, so the setChecked calls below report
		// under the tag set for this row when they change the state.
		box.setOnCheckedChangeListener(new SettingCheckListener(this));

		lightTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
		regularTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
		title.setTypeface(lightTypeface);
		SettingItem setting = getItemAt(position);
		title.setText(setting.title);

		// Rows are matched by their displayed title, ignoring case, so these branches need the
		// Sound and Temperature strings to read "sound" and "Temperature"; any other text hides
		// the box.
		if(setting.title.equalsIgnoreCase("sound"))
		{
			box.setVisibility(View.VISIBLE);
			Drawable d = context.getResources().getDrawable(R.drawable.checkbox_secter);
			box.setButtonDrawable(d);
			box.setTag("Sound");
		}
		else if(setting.title.equalsIgnoreCase("Temperature"))
		{
			box.setVisibility(View.VISIBLE);
			Drawable d = context.getResources().getDrawable(R.drawable.temp_selector);
			box.setButtonDrawable(d);
			box.setTag("Temp");

			// TempUnit defaults to "C", so with no saved value the box shows checked, meaning
			// Celsius.
			if( prefs.getString("TempUnit", "C").equalsIgnoreCase("C"))
				box.setChecked(true);
			else
				box.setChecked(false);

		}
		else
		{
			// GONE also removes the box's space from the layout, for rows such as Feedback or
			// Share.
			box.setVisibility(View.GONE);
		}

		return view;
	}

}
