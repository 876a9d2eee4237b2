/*
 * Exposes sharing to a WebView page. JavaScript calls arrive off the main thread, so each one is
 * posted to a main-looper Handler.
 */
package com.renvarel.collect.base

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.renvarel.collect.utils.WXShareUtils

class WebShareBridge {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun h5ShareUrlToWx(url: String) {
        handler.post { shareUrl(url) }
    }

    private fun shareUrl(url:String){
        WXShareUtils.shareText(url)
    }

    @JavascriptInterface
    fun test() {
        handler.post { }
    }
}
