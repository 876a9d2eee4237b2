/*
 * WebChromeClient for the contract web screen. It passes WebViewDelegate the first chance at file
 * choosers and activity results. Otherwise it creates a FileChooserHandler, whose result arrives
 * back through handleActivityResult under request code 4. It grants camera or microphone requests
 * only to the origin of the page URL the activity was opened with. When the page closes its
 * window, the contract auth activity finishes.
 */
package com.renvarel.collect.business.mine.contract.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ContractWebChromeClient extends WebChromeClient {
    public final Activity activity;

    public FileChooserHandler fileChooserHandler;

    public ContractWebChromeClient(Activity activity, WebView webView){
        this.activity = activity;
        // The shared delegate is bound to this WebView and activity before any chooser or result
        // callback can reach it.
        WebViewDelegate.getInstance().init(webView, activity);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // When the delegate reports the result as consumed, the local handler is skipped.
        if (WebViewDelegate.getInstance().onActivityResult(requestCode,resultCode,data))
            return;

        switch (requestCode) {
            // 4 is the request code FileChooserHandler uses for every intent it starts.
            case 4:
                // File uploads.
                if(fileChooserHandler!=null)
                    fileChooserHandler.onActivityResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        if(activity instanceof ContractAuthH5StActivity){
            activity.finish();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // At API 21 or lower, neither grant nor deny is called.
        if(Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP) {
            // Only the site of the page this screen was opened with gets the camera or microphone.
            Uri page = Uri.parse(String.valueOf(activity.getIntent().getStringExtra("url")));
            Uri origin = request.getOrigin();
            if (origin != null && page.getAuthority() != null && page.getAuthority().equals(origin.getAuthority())
                    && String.valueOf(page.getScheme()).equals(origin.getScheme())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if(WebViewDelegate.getInstance().onShowFileChooser( webView,  filePathCallback,  activity,  fileChooserParams))
            return true;
        // The handler's constructor starts the picker right away. Returning true tells the WebView
        // the callback will be answered.
        fileChooserHandler = new FileChooserHandler(activity, filePathCallback, fileChooserParams);
        return true;
    }
}
