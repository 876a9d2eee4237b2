/*
 * Response handler for a manual-review prepare request. A success is logged at debug level, then
 * wrapped in a ManualReviewPreparePresenterResultRunnable posted to the presenter's handler, so
 * the result is processed on that handler's thread rather than the one delivering the callback.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.util.Log;

class ManualReviewPreparePresenterCallback extends OkCallBack<ModelWrapper<ServerResult>> {

    final ManualReviewPreparePresenter presenter;

    public ManualReviewPreparePresenterCallback(ManualReviewPreparePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void onFail(String errorCode);

    @Override
    public void onSuccess(final ModelWrapper<ServerResult> result) {
        Log.d("start paphone"," success: "+result.toString());
        presenter.handler.post(new ManualReviewPreparePresenterResultRunnable(this,result));
    }
}
