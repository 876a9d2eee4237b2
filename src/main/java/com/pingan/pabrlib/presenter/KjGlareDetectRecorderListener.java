/*
 * Reacts to the glare recording's lifecycle for a single output uri.
 */
package com.pingan.pabrlib.presenter;

import android.util.Pair;

import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.recorder.RecorderListener;
import com.pingan.pabrlib.util.FileUtils;
import com.pingan.pabrlib.util.Log;

class KjGlareDetectRecorderListener implements RecorderListener {
    final KjGlareDetectPresenter presenter;

    final String uri;

    public KjGlareDetectRecorderListener(KjGlareDetectPresenter presenter, String uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    public native void onStart();

    @Override
    public void onStop(Pair<Boolean, Boolean> result, long[] timeMills) {
        // The timer is stopped on every stop, whether or not the recording succeeded.
        presenter.stopTimer();
        Log.w("on stopped is by done " + result.first);
        // On true, the file size is logged and the video is sent through the helper with the
        // listener's duration and doneByDetectDone. On false, a failure is logged and the file at
        // uri is deleted.
        if (result.first) {
            EventManager.getInstance().onSuccessEvent("KJGlareRecord%s", String.format("self record stopped success video url %s, size %d", uri, FileUtils.safeGetFileSize(uri)));
            presenter.helper.send(uri, presenter.listener.getDuration(), presenter.doneByDetectDone);
        } else {
            EventManager.getInstance().onFailedEvent("KJGlareRecord%s", "onStop");
            FileUtils.deleteFile(uri);
        }
    }

    @Override
    public native void onFailed(Throwable throwable);
}
