/*
 * Presenter for a self-glare face check. Each camera frame goes to the current video recorder, if
 * one exists, and always to the glare detector. Helper classes in this package drive recording and
 * timing through the package-visible fields glareDetect, uri and videoFts and through the final
 * native methods. RecordStopListener, for example, deletes uri on failure and fills videoFts on
 * success. An EnvLightIgnoreEvent delivered by EventBus on the main thread starts glare detection.
 */
package com.pingan.pabrlib.presenter;

import com.pingan.pabrlib.eauth.PabrTips;
import com.pingan.pabrlib.event.EnvLightIgnoreEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.pingan.pabrlib.helper.GlareUploadHelper;
import com.pingan.pabrlib.model.KjFaceDetectorConfig;
import com.pingan.pabrlib.model.SelfGlareDetectItem;
import com.pingan.pabrlib.model.WeFile;
import com.pingan.pabrlib.recorder.VideoRecorder;
import com.pingan.pabrlib.selfglare.SelfGlareExtraDetect;
import com.pingan.pabrlib.util.TimersTask;

import java.util.HashMap;
import java.util.Map;

public class SelfGlareDetectPresenter extends BaseFaceDetectPresenter<SelfGlareDetectItem> {

    private static final String TAG = "SelfGlareDetectPresenter";
    private GlareUploadHelper serverHelper;
    /**
     * Package-visible because RecordStopListener calls its record hooks. onPreviewFrame uses it
     * without a null check, so it must be set before frames arrive.
     */
    SelfGlareExtraDetect glareDetect;
    /**
     * Volatile because frames and recorder changes can come from different threads; onPreviewFrame
     * reads it once into a local variable.
     */
    private volatile VideoRecorder recorder;
    private TimersTask selfTimerTask;
    private long duration;

    private long[] mTimes;

    /**
     * Path of the local video file; RecordStopListener deletes it when a recording does not
     * finish.
     */
    String uri;
    private long[] gts;
    /**
     * Filled by RecordStopListener with the recorder's frame timestamps after a successful
     * recording.
     */
    long[] videoFts;

    /**
     * Maps integer detector codes 1 to 6 to user tips, for example 2 to TOO_CLOSE and 1 to
     * TOO_FAR. The anonymous subclass fills the map at construction, and any other code has no
     * entry, so a lookup returns null.
     */
    private Map<Integer, PabrTips.Tips> tipsMap = new HashMap<Integer, PabrTips.Tips>(6) {{
        put(2, PabrTips.Tips.TOO_CLOSE);
        put(1, PabrTips.Tips.TOO_FAR);
        put(3, PabrTips.Tips.ENTER_FACE);
        put(4, PabrTips.Tips.FACE_PITCH_UP);
        put(5, PabrTips.Tips.FACE_PITCH_DOWN);
        put(6, PabrTips.Tips.STRAIGHT_ON_ANGLE);
    }};

    public SelfGlareDetectPresenter(SelfGlareDetectItem item, KjFaceDetectorConfig detectorConfig, boolean isFirst, WeFile weFile, boolean isVideo) {
        super(item, detectorConfig, isFirst, weFile, isVideo);
    }

    /**
     * Runs on the main thread, and only while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EnvLightIgnoreEvent event) {
        startGlareDetect();
    }

    private native void startGlareDetect();

    private native void startBgTimer();

    final native void changeSelfGlareBackgroundColor(int color);

    final native void goOn();

    final native void startGlare();

    final native void stopBgTimer();

    @Override
    
    public native void init();

    @Override
    public native void start();

    @Override
    public native void stop();

    @Override
    public native void onDestroy();

    @Override
    public native void setRetry(String error);

    @Override
    public native void restart();

    @Override
    public native void canceled();

    @Override
    public native boolean doneSyncReport();

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int imageFormat, int ori) {
        // Reading the volatile field once means the null check and the call use the same recorder,
        // even if another thread replaces or clears the field in between.
        VideoRecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.setPreviewFrame(data, width, height, ori);
        }
        // The detector gets every frame, whether or not a recorder exists or accepted it.
        glareDetect.onPreviewFrame(data, width, height, ori);
    }

    private native void reportData();
}
