/*
 * Handles the init request's response. Every successful delivery is first logged through
 * EventManager. The server result then decides whether setup moves on to the server-config request
 * or fails with code 90003.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.helper.ServerModelHelper;
import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.http.TokenManager;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.util.Log;

class InitialPresenterInitCallback extends OkCallBack<ModelWrapper<ServerResult>> {
    final InitialPresenter presenter;

    public InitialPresenterInitCallback(InitialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void onFail(final String error);

    @Override
    public void onSuccess(ModelWrapper<ServerResult> result) {
        EventManager.getInstance().onSeverResultEvent("FaceRecInit%s", result);
        if (ServerModelHelper.isSuccess(result)) {
            // The token is stored before getServerConfig is called, so it is already set when the
            // next step runs.
            TokenManager.getInstance().setToken(result.model.token);
            presenter.getServerConfig();
        } else {
            // The code is reported before the server message is logged as a warning.
            presenter.initFailed("90003");
            Log.w("InitialPresenter", result.msg);
        }
    }
}
