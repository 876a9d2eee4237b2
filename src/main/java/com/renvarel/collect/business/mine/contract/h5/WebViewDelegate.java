package com.renvarel.collect.business.mine.contract.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Prepares the contract authorisation page's WebView. It keeps no file chooser or activity result of
 * its own, so both hooks answer false and the page's own handlers take over.
 */
public final class WebViewDelegate {
    private static final WebViewDelegate INSTANCE = new WebViewDelegate();

    public static WebViewDelegate getInstance() {
        return INSTANCE;
    }

    /** The page needs nothing prepared before its clients are set. */
    public void init(WebView webView, Activity activity) {
    }

    /** Turns on what the signing page needs: scripts, DOM storage, file access; mixed scripts are blocked. */
    @SuppressLint("SetJavaScriptEnabled")
    public void setup(WebView webView, Context context) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity, WebChromeClient.FileChooserParams params) {
        return false;
    }
}
