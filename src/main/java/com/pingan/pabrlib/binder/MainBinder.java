/*
 * Root binder of the detection screen. The constructor fixes the orientation from the presenter
 * and calls findView. It then adds child binders in a fixed order: dialogs, back button, error
 * handling, voice switch, camera preview, tips, glare background, loading, an inner EventBus
 * subscriber, and a last binder whose unbind releases FaceDetectorManager. The DialogBinder is
 * also kept in a field. The inner subscriber handles finish, live-animation, loading, phone-move
 * and screenshot events.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingan.ai.face.view.AuroraView;
import com.pingan.pabrlib.FaceDetectorManager;
import com.pingan.pabrlib.event.FinishFaceDetectEvent;
import com.pingan.pabrlib.event.LiveDetectAnimationEvent;
import com.pingan.pabrlib.event.LoadingShowingEvent;
import com.pingan.pabrlib.event.PhoneMoveEvent;
import com.pingan.pabrlib.event.ScreenShotEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.pingan.pabrlib.helper.LiveDetectAnimationHelper;
import com.pingan.pabrlib.helper.ScreenShotHelper;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;
import com.pingan.pabrlib.view.CircleScanView;

public class MainBinder extends CompositeBinder{

    private static final String TAG = "FaceBinder";

    private Activity activity;
    private FaceDetectPresenter presenter;
    private AuroraView auroraView;
    private ImageView back;
    private FrameLayout previewContainer;
    private TextView tvBizName;
    private RelativeLayout glareBackground;
    private ImageView verticalScanView;
    private ImageView horizontalScanView;
    private TextView tipsView;
    private TextView tvCountDown;
    private ImageView voiceSwitch;

    /**
     * Shared with both DialogBinder and LoadingBinder, so both work on the same scan view
     * instance.
     */
    private CircleScanView scanView;
    private LiveDetectAnimationHelper animationHelper;
    private DialogBinder dialogBinder;

    public MainBinder(Activity activity, final FaceDetectPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // If isLandscape is true this gives SCREEN_ORIENTATION_LANDSCAPE, and if false it gives
        // SCREEN_ORIENTATION_PORTRAIT.
        int orientation = presenter.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(orientation);
        // findView runs before any child is built, because scanView, back, previewContainer,
        // tipsView, tvCountDown, voiceSwitch and glareBackground are passed to their constructors.
        findView();
        // Built first and also stored in dialogBinder, so MainBinder keeps a direct handle to it
        // besides the composite list.
        dialogBinder = new DialogBinder(activity, presenter, scanView);
        add(dialogBinder);
        add(new BackBinder(activity, back));
        // FaceDetectErrorBinder gets presenter.endPresenter rather than the presenter itself.
        add(new FaceDetectErrorBinder(activity, presenter.endPresenter));
        add(new VoiceSwitchBinder(voiceSwitch));
        add(new CameraBinder(activity, previewContainer, presenter, animationHelper));
        add(new FaceTipsBinder(tipsView, tvCountDown));
        add(new SelfGlareBinder(activity, presenter, glareBackground));
        add(new LoadingBinder(scanView, presenter));
        // EventBus finds @Subscribe methods on the object it registers, so these handlers run only
        // if this inner Binder is the one registered.
        add(new Binder() {

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final FinishFaceDetectEvent event) {
                // Each handler here wraps its work in a Runnable for the private runOnUiThread,
                // except the screenshot handler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final LiveDetectAnimationEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final LoadingShowingEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final PhoneMoveEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            /**
             * 截屏
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final ScreenShotEvent event) {
                // Captures the window's decor view directly, with no runOnUiThread wrapper, since
                // ThreadMode.MAIN already delivers on the main thread.
                ScreenShotHelper.takeScreenShot(activity.getWindow().getDecorView());// 截图
            }

            @Override
            public void bind() {

            }

            @Override
            public void unbind() {

            }
        });
        // Added last among the children, and its only work is in unbind.
        add(new Binder() {

            @Override
            public void bind() {
            }


            @Override
            public void unbind() {
                // Releases the instance returned by FaceDetectorManager.getInstance, not an object
                // owned by this binder.
                FaceDetectorManager.getInstance().release();
            }
        });
    }

    /**
     * 找视图
     */
    private void findView() {

    }

    public void onResume() {

    }

    /**
     * MainBinder is not an Activity, so its handlers post through this private helper.
     */
    private void runOnUiThread(Runnable runnable) {

    }

    private void setBiz() {

    }

    private void updateInnerRadius(boolean isFullScreen) {
    }

}
