/*
 * Tests the WeChat share path end to end in Robolectric. It opens the app's web activity on the
 * stub server's share page and calls the page's JavaScript bridge the way the share button would.
 * With WeChat absent, it expects the share-failed toast. It then starts WXEntryActivity with an
 * intent that carries no WeChat answer and checks that the activity finishes at once.
 */
package com.renvarel.collect.wxapi

import android.content.Intent
import android.webkit.WebView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.base.WebShareBridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun aPageSharesToWeChatWhichIsNotHereAndTheEntryClosesOnAForeignIntent() {
        val url = AppTestKit.server.baseUrl() + "h5/share"
        // CommonWebActivity.launch needs a starting context, so a bare Activity is built and set
        // up only to serve as the caller.
        CommonWebActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), url, "分享")
        val web = AppTestKit.next(CommonWebActivity::class.java)
        val webView = web.window.decorView.findViewById<WebView>(com.renvarel.collect.R.id.webView)
        // An exact match shows that launch hands the URL to the WebView unchanged, with nothing
        // appended.
        assertTrue(shadowOf(webView).lastLoadedUrl == url)
        // The page calls the app's bridge as its share button does.
        (shadowOf(webView).getJavascriptInterface("YygAndroid") as WebShareBridge).h5ShareUrlToWx(url)
        AppTestKit.waitToast("微信分享失败")

        // WeChat answers through WXEntryActivity; an intent that carries no answer closes it.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(AppTestKit.app, WXEntryActivity::class.java)).setup().get()
        assertTrue(entry.isFinishing)
    }
}
