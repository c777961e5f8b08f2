/*
 * A serializable record for one app in the scan list, holding its label, package name, memory
 * usage, process id, icon and a selection flag. SecondScreen flips the flag when a row is tapped,
 * and on clear it kills only the entries whose flag is set.
 */
package com.valvanor.optimicaly.devicecooler;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {
    private String label;
    private String packageName;
    private float memoryUsage;
    public int processId;
    public Drawable icon;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Starts false, so a new entry is left alone until the user ticks its row.
     */
    boolean selected = false;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public float getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(float memoryUsage) {
        this.memoryUsage = memoryUsage;
    }
}
