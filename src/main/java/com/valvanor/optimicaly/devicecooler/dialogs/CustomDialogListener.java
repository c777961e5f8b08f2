package com.valvanor.optimicaly.devicecooler.dialogs;

/**
 * Told which button of an InfoDialog was pressed.
 */
public interface CustomDialogListener {
    void onPositive();

    void onNegative();

    void onNeutral();
}
