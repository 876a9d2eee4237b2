/*
 * Screen delegate for face detection that extends ActivityImp and overrides the create, resume,
 * pause, stop, restart and destroy callbacks, plus back press, new intent, content layout and
 * finish with an error. It holds the host Activity together with a FaceDetectPresenter, a
 * FaceDetectConfig and a MainBinder. Private steps cover init, init failure, style, starting and
 * cancelling detection. The static start method takes a Context and a FaceDetectConfig, and CONFIG
 * is a public key string.
 */
package com.pingan.pabrlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pingan.pabrlib.binder.MainBinder;
import com.pingan.pabrlib.model.FaceDetectConfig;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;

public class FaceDetectImp extends ActivityImp {
    private static final String TAG = FaceDetectImp.class.getName();
    public static final String CONFIG = "config";
    private final Activity activity;
    private FaceDetectPresenter presenter;
    private FaceDetectConfig faceConfig;
    private MainBinder binder;

    /**
     * The activity field is final and set only here, so each instance serves exactly one host
     * Activity for its whole life.
     */
    public FaceDetectImp(Activity activity){
        this.activity = activity;
    }

    private void init(){
    }

    private void initFailed(){
    }

    private void setStyle(){
    }

    private void startDetect(){
    }

    private void cancelDetect(){
    }

    @Override
    public void finish(Throwable e) {
    }

    @Override
    public void onPreSetContentView() {
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStop() {
    }

    public static void start(Context context, FaceDetectConfig faceDetectConfig){
    }
}
