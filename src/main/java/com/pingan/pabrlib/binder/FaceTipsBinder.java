/*
 * Binder that holds two caller-supplied TextViews, one for tips and one for a countdown. It
 * listens on EventBus for DetectTipsEvent, TipsEvent and CountDownEvent. Each handler is declared
 * for main-thread delivery and passes a Runnable to the private runOnUiThread helper. bind and
 * unbind are the hooks a composite calls around the screen's lifetime.
 */
package com.pingan.pabrlib.binder;

import android.widget.TextView;

import com.pingan.pabrlib.event.CountDownEvent;
import com.pingan.pabrlib.event.DetectTipsEvent;
import com.pingan.pabrlib.event.TipsEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceTipsBinder implements Binder {

    private static final String TAG = "FaceDetectTipsBinder";

    private TextView tipsView;
    private TextView tvCountDown;

    /**
     * Views come from the caller, and MainBinder passes its own tipsView and tvCountDown here.
     */
    public FaceTipsBinder(TextView tipsView, TextView tvCountDown) {
        this.tipsView = tipsView;
        this.tvCountDown = tvCountDown;
    }

    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
    }

    /**
     * 主事件处理函数
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DetectTipsEvent event) {
        // The event is final so this anonymous Runnable can capture it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TipsEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CountDownEvent event) {
        // Countdown updates take the same route as tips, through the private helper rather than
        // touching the views inline.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * FaceTipsBinder has no Activity, so this private helper serves all three handlers in place of
     * Activity.runOnUiThread.
     */
    private void runOnUiThread(Runnable runnable) {
    }
}
