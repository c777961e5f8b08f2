package com.valvanor.optimicaly.devicecooler.dialogs;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Collects the texts and the typeface of an InfoDialog. Without a cancel text the dialog has only
 * its OK button.
 */
public class DialogBuilder {
    private final Context context;
    private final String title;
    private final String okText;
    private String message;
    private String cancelText;
    private Typeface typeface;

    public DialogBuilder(Context context, String title, String okText) {
        this.context = context;
        this.title = title;
        this.okText = okText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public InfoDialog build() {
        return new InfoDialog(context, title, message, okText, cancelText, typeface);
    }
}
