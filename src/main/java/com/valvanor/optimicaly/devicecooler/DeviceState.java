package com.valvanor.optimicaly.devicecooler;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds level, progress and items. items is a raw ArrayList, and its elements must be Serializable
 * for serialization to succeed.
 */
public class DeviceState implements Serializable {
    int level;
    int progress;
    ArrayList items = new ArrayList();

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
