/*
 * Hosts an H5 credit flow in the WebView inherited from CommonWebActivity. start asks for camera
 * permission through an explanation dialog before calling launch, which packs url, user id and
 * request id into the intent. initView swaps the back icon for a close icon behind a confirm
 * dialog and swallows system back. The WebViewClient keeps currentUrl in step with loads, reports
 * load start, end and error to the base class hooks, and catches two URL patterns that leave for
 * the status screen or the order manager. Other new URLs are loaded by hand. onActivityResult
 * hands results to the same chrome client.
 */
package com.renvarel.collect.business.mine.factoring.h5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.PermissionUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.business.mine.contract.h5.ContractWebChromeClient
import com.renvarel.collect.business.mine.contract.h5.WebViewDelegate
import com.renvarel.collect.business.mine.factoring.ApplyOpenWhiteBarStatusStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.dialog.PermissionFunctionDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrMinusOne

class WhiteBarH5StActivity : CommonWebActivity() {

    companion object {
        /**
         * This is matched with contains, so any URL that holds this string triggers the jump.
         */
        const val INTERCEPT_URL = "https://h5.credit.example/#/passed"

        const val FACE_RECOGNITION_SUCCESS = "type=1"
        const val SIGN_SUCCESS = "type=2"

        /**
         * 直接启动页面，不检查相机权限。
         */
        fun launch(activity: Activity, userId: Int, requestId : Int?, url: String?) {
            // A null url becomes an empty string, and the request id goes through intOrMinusOne
            // before being stored.
            val intent = Intent(activity, WhiteBarH5StActivity::class.java).apply {
                putExtra("url", url.orEmpty())
                putExtra("USER_ID", userId)
                putExtra("request_id", requestId.intOrMinusOne())
            }
            activity.startActivity(intent)
        }

        /**
         * 已有相机权限时直接启动，否则先展示权限说明弹窗，确认后申请相机权限并在授予后启动。
         */
        fun start(activity: Activity, userId: Int, requestId : Int?, url: String?) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                launch(activity, userId, requestId, url)
            } else {
                // Permission is requested only after the dialog's confirm callback. If it is
                // denied, a toast is shown and nothing is launched.
                PermissionFunctionDialog(activity, 2) {
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback { isAllGranted, _, _, _ ->
                            if (isAllGranted) {
                                launch(activity, userId, requestId, url)
                            } else {
                                ToastUtils.showTextToast("缺少必要权限")
                            }
                        }.request()
                }.show()
            }
        }
    }

    /**
     * Lazy creation runs after the binding exists, and the same instance serves initWebView and
     * onActivityResult.
     */
    private val chromeClient by lazy { ContractWebChromeClient(this, mContentBinding.webView) }

    /**
     * This callback does nothing and is always enabled, so system back never falls through to the
     * default finish.
     */
    class NoOpBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = Unit
    }

    override fun initView() {
        super.initView()
        mBaseActBinding.includedPanel.image1.setImageResource(R.drawable.ic_st_close)
        // Leaving needs the confirm dialog's right button.
        setBackIconClick {
            handleExitClick()
        }
        // It is added after super.initView, and the dispatcher runs the most recently added
        // enabled callback, so this one wins over any the base class added.
        onBackPressedDispatcher.addCallback(this, NoOpBackCallback())
    }

    private fun handleExitClick() {
        ConfirmDialog3(
            this,
            title = "提示",
            content = "确定要退出吗？",
            onRightClick = {
                finish()
            }
        ).show()
    }

    override fun initWebView() {
        mContentBinding.webView.apply {
            isHorizontalScrollBarEnabled = false
            setVerticalScrollbarOverlay(false)
            setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, s: String?) {
                    super.onPageFinished(view, s)
                    // This records the finished URL so shouldOverrideUrlLoading can skip reloading
                    // it.
                    currentUrl = s ?: ""
                    endLoadUrl()
                }

                override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                    super.onPageStarted(view, s, bitmap)
                    startLoadUrl(s)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    e: WebResourceError?
                ) {
                    super.onReceivedError(view, request, e)
                    loadUrlError()
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    e: SslError?
                ) {
                    // Any SSL error cancels the load; there is no path that proceeds.
                    handler?.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives an empty string, which matches neither pattern.
                    val url = request?.url?.toString() ?: ""
                    // The checks run in order: the status screen first, then the back page, then
                    // the duplicate check.
                    if (url.contains(INTERCEPT_URL)) {
                        // Only the request id is passed, defaulting to -1; no status is given, so
                        // the status screen has to query it.
                        ApplyOpenWhiteBarStatusStActivity.start(
                            context = this@WhiteBarH5StActivity,
                            requestId = this@WhiteBarH5StActivity.intent.getIntExtra("request_id", -1),
                        )
                        finish()
                        return true
                    }
                    if (url.contains("/nativePage/backPage")) {
                        OrderManagerStActivity.start(
                            context = this@WhiteBarH5StActivity,
                            position = 0
                        )
                        finish()
                        return true
                    }
                    // Example: if currentUrl is "a" and the request is also "a", false is returned
                    // and the WebView loads it itself. If the request is "b", currentUrl becomes
                    // "b", loadUrl("b") runs, and true is returned.
                    if (currentUrl == request?.url?.toString()) {
                        //加载一样的路径不进入
                        return false
                    }
                    currentUrl = request?.url?.toString() ?: ""
                    view?.loadUrl(currentUrl)
                    return true
                }
            }

            webChromeClient = chromeClient
            // The delegate is set up before the first loadUrl, so it is in place for the initial
            // page.
            WebViewDelegate.getInstance().setup(this, applicationContext)
            // A missing url extra loads an empty string.
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The file chooser's result goes back to the chrome client set in initWebView.
        chromeClient.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * This routes to the dispatcher, so the no-op callback also handles this path.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
