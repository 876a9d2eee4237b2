package com.pingan.pabrlib;

import com.pingan.pabrlib.activity.ActivityLifeDelegate;
import com.pingan.pabrlib.activity.FaceDetectImp;
import com.pingan.pabrlib.base.BaseActivity;

/**
 * The detection screen: BaseActivity forwards its life to a FaceDetectImp.
 */
public class FaceDetectActivity extends BaseActivity {
    @Override
    public ActivityLifeDelegate getActivityLifeDelegate() {
        return new FaceDetectImp(this);
    }
}
