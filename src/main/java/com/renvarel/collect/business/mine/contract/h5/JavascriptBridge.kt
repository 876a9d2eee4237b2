/*
 * Exposes returnApp to page scripts so that a web page can close the ContractAuthH5StActivity that
 * hosts it.
 */
package com.renvarel.collect.business.mine.contract.h5

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class JavascriptBridge(private val mActivity: ContractAuthH5StActivity) {

    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun returnApp() {
        // Script calls arrive on a WebView background thread, so finishing the activity is posted
        // to the main looper.
        handler.post {
            finishHost()
        }
    }

    private fun finishHost() {
        mActivity.finish()
    }
}
