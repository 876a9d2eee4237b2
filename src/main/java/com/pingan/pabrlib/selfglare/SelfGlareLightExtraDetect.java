/*
 * Ties an AmbientLightManager's sampling to the recording lifecycle. Collection starts with the
 * recording and stops when it fails or succeeds. Only a successful recording sends the collected
 * data as an event.
 */
package com.pingan.pabrlib.selfglare;

import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.check.AmbientLightManager;
import com.pingan.pabrlib.helper.EventManager;
import com.pingan.pabrlib.helper.GlareUploadHelper;
import com.pingan.pabrlib.model.EnvLightDetectItem;
import com.pingan.pabrlib.model.SelfGlareDetectItem;

/**
 * Samples the light sensor while the glare video is recorded.
 */
public class SelfGlareLightExtraDetect extends SelfGlareExtraDetect {
    private final AmbientLightManager light;

    public SelfGlareLightExtraDetect(SelfGlareDetectItem detectItem, EnvLightDetectItem env, long duration, GlareUploadHelper serverHelper) {
        super(detectItem, duration, serverHelper);
        // env must be non-null, because its thresholds, sample count, interval and stop flag are
        // all read here.
        light = new AmbientLightManager(FaceDetectionApplication.getContext(), env.stopOnFailure,
                env.lightStrongThresholds, env.lightWeakThresholds, env.sampleQuantity, env.intervalMillis);
    }

    @Override
    public void onRecordStart() {
        light.startCollect();
    }

    @Override
    public void onRecordFailed() {
        light.stopCollect();
    }

    @Override
    public void onPostRecordSuccess() {
        light.stopCollect();
        // Collection is stopped before the data is read, and the data goes to EventManager with
        // "EnvLight%s" passed exactly as written.
        EventManager.getInstance().onEvent("EnvLight%s", light.getCollectData());
    }

    @Override
    public void release() {
        // Releases the light manager; the record callbacks use it, so call this after them.
        light.release();
    }
}
