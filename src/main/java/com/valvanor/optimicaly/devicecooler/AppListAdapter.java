/*
 * Supplies one list row per AppInfo entry, each showing the app's icon, label, formatted memory
 * size and a selection checkbox. getView reuses a recycled row when one is passed in and inflates
 * a new one otherwise, then refills every widget from the item at that position and plays a
 * slide-in animation.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
    Context context;
    ArrayList<AppInfo> items = new ArrayList<AppInfo>();

    public AppListAdapter(Context context, ArrayList<AppInfo> items) {

        this.context = context;
        // The caller's list is stored as given, so getCount and getView always read whatever it
        // currently holds.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A layout is inflated only when no recycled row is passed in; a reused row keeps its old
        // widgets, which are then overwritten below.
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.list_item_layout, null);

        }
        ImageView imageView = (ImageView)row.findViewById(R.id.app_icon);
        TextView titleTextView = (TextView)row.findViewById(R.id.app_title);
        TextView sizeTextView = (TextView)row.findViewById(R.id.app_size);
        CheckBox box = (CheckBox)row.findViewById(R.id.check_box);
        titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        sizeTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        AppInfo tempItem = (AppInfo)getItem(position);

        imageView.setImageDrawable(tempItem.icon);
        titleTextView.setText(tempItem.getLabel());
        // formatSize treats the value as kilobytes, so a usage of 2048 shows as "2 MB".
        sizeTextView.setText(DeviceUtils.formatSize(tempItem.getMemoryUsage()));
        // The checkbox is set on every bind because a recycled row still shows the previous item's
        // checked state.
        box.setChecked(tempItem.isSelected());

        // The animation runs on every bind, including rows reused while scrolling.
        row.startAnimation(AnimationUtils.loadAnimation(context, R.anim.left_move_for_row_items));


        return row;
    }
 }
