/*
 * Saves a settings check box change through the adapter's shared editor, choosing the key by the
 * box's tag. "Sound" stores the boolean; "Temp" stores TempUnit as "C" when checked and "F" when
 * unchecked. Other tags change nothing.
 */
package com.valvanor.optimicaly.devicecooler;

import android.widget.CompoundButton;

class SettingCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingsAdapter adapter;

	SettingCheckListener( SettingsAdapter settingsAdapter )
	{
		adapter = settingsAdapter;
	}

	public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
	{
		String tag = (String) buttonView.getTag();
		if(tag.equalsIgnoreCase("Sound"))
		{
			adapter.prefsEditor.putBoolean("Sound", isChecked);
			adapter.prefsEditor.commit();
		}
		else if(tag.equalsIgnoreCase("Temp"))
		{
			if(isChecked)
			{
				adapter.prefsEditor.putString("TempUnit", "C");
				adapter.prefsEditor.commit();
			}
			else
			{
				adapter.prefsEditor.putString("TempUnit", "F");
				adapter.prefsEditor.commit();
			}
		}

	}
}
