/*
 * Exposes a JavaScript-callable goBack that closes the hosting activity, posting finish to the
 * main thread because bridge calls arrive on a background thread.
 */
package com.renvarel.collect.business.mine.bill

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.renvarel.collect.base.CommonWebActivity

class WebJsBridge(private val mActivity: CommonWebActivity) {

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 关闭当前界面
     *
     */
    @JavascriptInterface
    fun goBack() {
        handler.post { mActivity.finish() }
    }
}
