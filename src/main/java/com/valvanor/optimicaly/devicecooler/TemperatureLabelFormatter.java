package com.valvanor.optimicaly.devicecooler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jjoe64.graphview.DefaultLabelFormatter;

/**
 * Adds °C or °F to the base graph label according to the TempUnit preference. Group labels get no
 * unit.
 */
class TemperatureLabelFormatter extends DefaultLabelFormatter {
    final MainActivity activity;
    TemperatureLabelFormatter(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public String formatLabel(double value, boolean isGroup) {
        String label;
        if (isGroup) {
            label = super.formatLabel(value, isGroup);
        } else {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(activity);
            // The preference is read for every label, and a missing value defaults to "C".
            String unit = sp.getString("TempUnit", "C");
            // Any value other than "C" (in any case) is labelled °F.
            if (unit.equalsIgnoreCase("C")) {
                Log.i("Value", "" + value);
                label = super.formatLabel(value, isGroup) + "°C";
            } else {
                // Only the suffix changes; the value itself is not converted here.
                label = super
                        .formatLabel(value, isGroup) + "°F";
            }
        }
        return label;
    }
}
