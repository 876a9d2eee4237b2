package com.pingan.pabrlib.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * What BaseActivity forwards of its life to the screen's delegate.
 */
public interface ActivityLifeDelegate {
    void onPreSetContentView();

    int getContentLayout();

    void onCreate(Bundle savedInstanceState);

    void finish(Throwable e);

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onBackPressed();

    void onNewIntent(Intent intent);
}
