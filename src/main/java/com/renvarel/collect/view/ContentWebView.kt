/*
 * Shows an HTML fragment in a WebView and reports single taps to a listener. setContent wraps the
 * fragment in a page with fixed body styling, loads it, and installs clients that stop link
 * navigation. Touches go to a GestureDetector first and then to the WebView's own handling, so
 * taps are detected without blocking scrolling.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class ContentWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    private val gestureDetector: GestureDetector
    var mSingleTapListener: SingleTapListener? = null

    interface SingleTapListener {
        fun onSingleTap()
    }

    init {
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown lets the detector keep tracking the gesture so that
                // onSingleTapConfirmed can fire.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                // Fires only after the detector has ruled out a double tap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    mSingleTapListener?.onSingleTap()
                    return true
                }
            }
        )
        // 初始化WebView参数
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.useWideViewPort = false
        settings.builtInZoomControls = false
    }

    fun setContent(content: String) {
        // The style block forces images to the full body width with proportional height and sets a
        // 14px font with 15pt margins; the content is inserted as-is between the body tags.
        val html = (("<html><head>"
                + "<style>img{width:100% !important;height:auto}" + "body {" + "font-size:14px;" +
                "color:#4e5969;margin:15pt;" + "padding:0pt" + "}"
                + "</style>"
                + "</head><body>" + content)
                + "</body></html>")

        // 渲染WebView
        loadDataWithBaseURL(
            null, html, "text/html",
            "UTF-8", null
        )

        // 配置 WebView 客户端
        webViewClient = ContentWebViewClient()
        // Both clients are recreated on every call, after the load has been started.
        webChromeClient = ContentWebChromeClient()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            gestureDetector.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    // 自定义的 WebViewClient 和 WebChromeClient
    class ContentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true means clicked links are not loaded in this view.
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    class ContentWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }
}
