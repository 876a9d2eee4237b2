/*
 * Non-cancellable dialog showing a message. setOnClickListener sets the positive button to the
 * system OK label with the given listener; calling it again replaces that button.
 */
package com.pingan.pabrlib.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one OK button.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), listener);
    }
}
