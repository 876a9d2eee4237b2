/*
 * Abstract Activity that hands its lifecycle to an ActivityLifeDelegate, which subclasses supply
 * through getActivityLifeDelegate. onCreate fetches the delegate, lets it prepare, inflates the
 * layout it names and then forwards onCreate. Every other callback calls super first and forwards
 * only when a delegate is set. If creation throws NoClassDefFoundError, it initialises
 * DetectionInitiator with the application and posts a UI task that fetches a delegate again and
 * asks it to finish with that error.
 */
package com.pingan.pabrlib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pingan.pabrlib.DetectionInitiator;
import com.pingan.pabrlib.FaceDetectActivity;
import com.pingan.pabrlib.activity.ActivityLifeDelegate;

/**
 * 由此Activity 实现其他代理Activity 的代理方法
 */
public abstract class BaseActivity extends Activity {

    private static final String TAG = FaceDetectActivity.class.getName();

    /**
     * Null until onCreate assigns it, and every forwarding callback checks for null before use, so
     * early or failed creation does not crash them.
     */
    protected ActivityLifeDelegate activityLifeDelegate;

    @Override
    public void onBackPressed() {
        if (activityLifeDelegate != null)
            activityLifeDelegate.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            activityLifeDelegate = getActivityLifeDelegate();

            // Called before setContentView, so whatever it changes is in place before the layout
            // is inflated.
            activityLifeDelegate.onPreSetContentView();

            // The layout id comes from the delegate, so the delegate decides which content view
            // this activity shows.
            setContentView(activityLifeDelegate.getContentLayout());

            activityLifeDelegate.onCreate(savedInstanceState);
        } catch (final NoClassDefFoundError exception) {

            // DetectionInitiator is given the Application before the delegate is requested again
            // in the posted task.
            DetectionInitiator.getInstance(getApplication());

            // The recovery runs as a posted UI task, and it reassigns activityLifeDelegate there
            // because the field stays null if getActivityLifeDelegate itself threw.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityLifeDelegate = getActivityLifeDelegate();
                    activityLifeDelegate.finish(exception);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (activityLifeDelegate != null)
            activityLifeDelegate.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (activityLifeDelegate != null)
            activityLifeDelegate.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activityLifeDelegate != null)
            activityLifeDelegate.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (activityLifeDelegate != null)
            activityLifeDelegate.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityLifeDelegate != null)
            activityLifeDelegate.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activityLifeDelegate != null)
            activityLifeDelegate.onStop();
    }

    /**
     * Called once in onCreate and once more on the NoClassDefFoundError path, so it can be invoked
     * twice for one creation.
     */
    public abstract ActivityLifeDelegate getActivityLifeDelegate();


}
