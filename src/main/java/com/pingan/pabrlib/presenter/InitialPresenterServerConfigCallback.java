package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.ServerConfig;

/**
 * Response handler for the server-config request, typed to ServerConfig. It keeps the
 * InitialPresenterConfigRunnable that created it rather than the presenter directly.
 */
class InitialPresenterServerConfigCallback extends OkCallBack<ServerConfig> {

    final InitialPresenterConfigRunnable owner;

    public InitialPresenterServerConfigCallback(InitialPresenterConfigRunnable owner) {
        this.owner = owner;
    }

    @Override
    public native void onFail(String error);

    @Override
    public native void onSuccess(final ServerConfig result);
}
