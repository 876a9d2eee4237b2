/*
 * Turns a granted result from the permission library into a positive-button click on the given
 * DialogClickListener, passing null as the dialog.
 */
package com.pingan.pabrlib.binder;

import android.content.DialogInterface;

import com.yanzhenjie.permission.Action;

class PermissionRequestAction implements Action<Void> {

    final DialogClickListener dialogClickListener;

    public PermissionRequestAction(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;

    }

    @Override
    public void onAction(Void data) {
        dialogClickListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

}
