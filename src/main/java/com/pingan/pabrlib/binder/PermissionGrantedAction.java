/*
 * After the permissions are granted, unbinds the prepare binder and dismisses its dialog, then
 * starts the manual review with the binder's activity and the presenter's model.
 */
package com.pingan.pabrlib.binder;

import com.pingan.pabrlib.helper.PaPhoneHelper;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantedAction implements Action<List<String>> {

    final ManualReviewPrepareBinder binder;

    public PermissionGrantedAction(ManualReviewPrepareBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onAction(List<String> data) {
        binder.finish();
        new PaPhoneHelper()
                .start(binder.activity,
                        binder.presenter.getModel());
    }

}
