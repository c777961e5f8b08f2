package com.valvanor.optimicaly.devicecooler.graphview;

import java.util.Locale;

/**
 * Turns an axis value into its label; subclasses add units to this base label.
 */
public class GraphValueFormatter {

    /**
     * One decimal, with ASCII digits whatever the locale: 31.25 gives "31.3", 2 gives "2.0".
     */
    public String formatLabel(double value, boolean isValueX) {
        return String.format(Locale.US, "%.1f", value);
    }
}
