/*
 * Receives the glare recorder's lifecycle callbacks for a SelfGlareDetectPresenter and works
 * directly on its package-visible fields and final methods. Only onStop has a Java body. It resets
 * the background colour and timers, then takes one of two paths. If recording did not finish, it
 * deletes the video file and may restart glare capture. If it finished, it stores the frame
 * timestamps and lets the glare detector choose between continuing and stopping the preview.
 */
package com.pingan.pabrlib.presenter;

import android.util.Pair;

import com.pingan.pabrlib.recorder.SelfGlareRecorderListener;
import com.pingan.pabrlib.util.FileUtils;
import com.pingan.pabrlib.util.Log;

class RecordStopListener extends SelfGlareRecorderListener {

        final SelfGlareDetectPresenter presenter;

        public RecordStopListener(SelfGlareDetectPresenter detectPresenter) {
            presenter = detectPresenter;
        }

        @Override
        public native void onDetectedResult(int result);

        @Override
        public native void onStart();

        @Override
        
        public void onStop(Pair<Boolean, Boolean> finishedFlagToRecordedFlag, long[] ts) {
            Log.w("SelfGlareDetectPresenter", "glare record onStop  first:  " + finishedFlagToRecordedFlag.first + " second: " + finishedFlagToRecordedFlag.second);
            // The background colour, the background timer and the detector's pre-stop hook are
            // reset first, on both the failure and the success path.
            presenter.changeSelfGlareBackgroundColor(-1);
            presenter.stopBgTimer();
            presenter.glareDetect.onRecordPreStop();
            // A false first flag means the recording did not finish, so the file at presenter.uri
            // is deleted and nothing is stored in videoFts.
            if (!finishedFlagToRecordedFlag.first) {
                presenter.glareDetect.onRecordFailed();
                FileUtils.deleteFile(presenter.uri);
                Log.w("SelfGlareDetectPresenter", String.format("delete local video file %s", new Object[]{presenter.uri}));
                // For example, first=false with second=true calls startGlare again, while
                // first=false with second=false only cleans up and returns.
                if (finishedFlagToRecordedFlag.second) {
                    presenter.startGlare();
                    return;
                }
                return;
            }
            // The recording finished, so ts is kept in presenter.videoFts, and onRecordSuccess
            // then decides between goOn and stopPreview.
            presenter.stopTimer();
            presenter.videoFts = ts;
            if (presenter.glareDetect.onRecordSuccess()) {
                presenter.goOn();
            } else {
                presenter.stopPreview();
            }
        }

        @Override
        public native void onFailed(Throwable th);
    }
