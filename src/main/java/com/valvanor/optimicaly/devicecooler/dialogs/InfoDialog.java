/*
 * Builds a dialog's layout in code: a bold title, a padded message and a row of buttons aligned to
 * the end. It is built by DialogBuilder, which passes a null cancelText when none was set, and
 * every button sends its click back to this dialog. onClick tells the OK button apart from the
 * Cancel button by identity and reports to the CustomDialogListener, so setListener must be called
 * before the first click, since onClick uses the listener without a null check. onNeutral is never
 * called here.
 */
package com.valvanor.optimicaly.devicecooler.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message, an OK button and, when a cancel text is given, a Cancel
 * button. The buttons report to the CustomDialogListener set with setListener.
 */
public class InfoDialog extends Dialog implements View.OnClickListener {
    private final Button okButton;
    private CustomDialogListener listener;

    InfoDialog(Context context, String title, String message, String okText, String cancelText, Typeface typeface) {
        super(context);
        // Drops the window's own title bar, so titleView is the only title shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp turned into pixels: at density 2 this gives 32 px, used around the content and
        // above and below the message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(typeface, Typeface.BOLD);
        content.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTypeface(typeface);
        messageView.setPadding(0, padding, 0, padding);
        content.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // The Cancel button goes in first so that OK ends up at the far end of the row; with no
        // cancel text the row holds only OK.
        if (cancelText != null) {
            Button cancelButton = new Button(context);
            cancelButton.setText(cancelText);
            cancelButton.setTypeface(typeface);
            cancelButton.setOnClickListener(this);
            buttons.addView(cancelButton);
        }
        okButton = new Button(context);
        okButton.setText(okText);
        okButton.setTypeface(typeface);
        okButton.setOnClickListener(this);
        buttons.addView(okButton);
        content.addView(buttons);
        setContentView(content);
    }

    public void setListener(CustomDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Only the two buttons built above register this listener, so any view other than okButton is
     * the Cancel button and is reported as onNegative.
     */
    @Override
    public void onClick(View button) {
        if (button == okButton) {
            listener.onPositive();
        } else {
            listener.onNegative();
        }
    }
}
