package com.pingan.pabrlib.view;

import android.content.Context;

/**
 * A message with OK and cancel buttons.
 */
public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, String message) {
        super(context, message);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
