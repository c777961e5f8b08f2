package com.valvanor.optimicaly.devicecooler;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds level, progress and items. items holds the scanned AppInfo entries, and they must be
 * Serializable for serialization to succeed.
 */
public class DeviceState implements Serializable {
    int level;
    int progress;
    ArrayList<AppInfo> items = new ArrayList<AppInfo>();

    public void setProgress(int progress){
        this.progress = progress;
    }

    public void setItems(ArrayList items){
        this.items = items;
    }

    public void setLevel(int level){
        this.level = level;
    }
}
