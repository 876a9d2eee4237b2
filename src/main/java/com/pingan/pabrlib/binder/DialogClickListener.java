package com.pingan.pabrlib.binder;

import android.content.DialogInterface;

import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.R;
import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.helper.PaPhoneHelper;

 /**
  * Dialog button listener bound to one DialogBinder, held in outer.
  * Also the shared outcome handler for the pre-6.0 permission request of a ManualReviewPrepareBinder,
  * held in binder; the dialog argument is never read, so callers pass null.
  */
 class DialogClickListener implements DialogInterface.OnClickListener{
    final DialogBinder outer;
    final ManualReviewPrepareBinder binder;
    public DialogClickListener(DialogBinder i){
        this.outer = i;
        this.binder = null;
    }

    public DialogClickListener(ManualReviewPrepareBinder binder) {
        this.outer = null;
        this.binder = binder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Unlike PermissionGrantedAction, this starts review without finishing the binder.
            case DialogInterface.BUTTON_POSITIVE:

                new PaPhoneHelper()
                        .start(binder.activity,
                                binder.presenter.getModel());
                break;

            // Same failure code and message as PermissionDeniedAction. The binder is finished
            // before the activity closes.
            case DialogInterface.BUTTON_NEGATIVE:
                EventManager.getInstance().onEvent("RecordAudio", "permission denied");
                EventManager.getInstance().onFailed(
                        "100010",
                        FaceDetectionApplication
                                .getContext()
                                .getString(R.string.pabr_facerec_fail));
                binder.finish();

                if (binder.activity != null) {
                    binder.activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
