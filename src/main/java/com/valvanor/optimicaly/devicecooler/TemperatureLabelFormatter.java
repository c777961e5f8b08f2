/*
 * Builds labels for the temperature graph. Y-axis labels re-read the TempUnit preference each time
 * one is formatted, so a change in the setting shows up the next time the graph draws its labels.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jjoe64.graphview.DefaultLabelFormatter;

/**
 * Adds °C or °F to the base graph label according to the TempUnit preference. X labels get no
 * unit.
 */
class TemperatureLabelFormatter extends DefaultLabelFormatter {
    final MainActivity activity;
    TemperatureLabelFormatter(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public String formatLabel(double value, boolean isValueX) {
        String label;
        if (isValueX) {
            label = super.formatLabel(value, isValueX);
        } else {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(activity);
            String unit = sp.getString("TempUnit", "C");
            // The match ignores case and defaults to "C", so any other stored value gives °F.
            if (unit.equalsIgnoreCase("C")) {
                Log.i("Value", "" + value);
                // Only the suffix changes; the value itself is not converted between units here.
                label = super.formatLabel(value, isValueX) + "°C";
            } else {
                label = super
                        .formatLabel(value, isValueX) + "°F";
            }
        }
        return label;
    }
}
