/*
 * Paints a background view opaque white each time a ChangeSelfGlareBackgroundEvent is posted on
 * the default EventBus. bind registers this object and unbind unregisters it, so events reach
 * onMessageEvent only between those calls. EventBus throws if the same object is registered twice,
 * so each bind needs a matching unbind before the next one.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.pingan.pabrlib.event.ChangeSelfGlareBackgroundEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;

public class SelfGlareBinder implements Binder {

    private final View glareBg;
    private FaceDetectPresenter presenter;
    private Activity activity;

    public SelfGlareBinder(Activity activity, FaceDetectPresenter presenter, View glareBg) {
        this.glareBg = glareBg;
        this.presenter = presenter;
        this.activity = activity;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeSelfGlareBackgroundEvent event) {
        if (glareBg != null) {
            // The handler already runs on the main thread; post defers the colour change to the
            // view's message queue. A null view makes the event a no-op.
            glareBg.post(new Runnable() {
                @Override
                public void run() {
                    glareBg.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }
            });

        }

    }

    @Override
    public void bind() {
        // 注册Eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void unbind() {
        // 反注册Eventbus
        EventBus.getDefault().unregister(this);
    }

}
