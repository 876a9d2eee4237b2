/*
 * Hosts a contract authorization web page in a WebView, launched with a "url" extra once the
 * camera permission is held. initWebView installs a WebViewClient that tracks currentUrl and
 * reports load start, finish and error to the base activity, plus a chrome client that also
 * receives activity results. It then runs a helper setup and loads the URL. A page can close the
 * activity through the JavascriptBridge registered as "android", and Back also closes it instead
 * of going back in page history.
 */
package com.renvarel.collect.business.mine.contract.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.PermissionUtils
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.dialog.PermissionFunctionDialog
import com.renvarel.collect.utils.ImgPickerUtils
import com.renvarel.collect.utils.ToastUtils

class ContractAuthH5StActivity : CommonWebActivity() {

    companion object {

        fun launch(activity: Activity, url: String) {
            val intent = Intent(activity, ContractAuthH5StActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }


        /**
         * 带权限检查的启动方法
         * @param activity 当前Activity
         * @param callBack 权限申请结果回调（可选）
         */
        fun start(activity: Activity,url: String, callBack: ((Boolean) -> Unit)? = null) {
            // If the permission is already held, the page opens at once and callBack gets true;
            // otherwise a permission dialog is shown first, and the system request only starts
            // from that dialog's callback.
            if (ImgPickerUtils.hasCameraPermission(activity)) {
                launch(activity, url)
                callBack?.invoke(true)
            } else {
                PermissionFunctionDialog(activity,2){

                    PermissionUtils.permission(*ImgPickerUtils.getRequiredPermissions())
                        .callback{ isAllGranted, granted, deniedForever, denied ->
                            if (isAllGranted) {
                                launch(activity, url)
                                callBack?.invoke(true)
                            } else {
                                callBack?.invoke(false)
                                ToastUtils.postTextToast("缺少必要权限")
                            }
                        }.request()
                }.show()
            }
        }
    }

    /**
     * One lazily built instance is both the WebView's chrome client and the receiver of forwarded
     * activity results, so both uses reach the same object.
     */
    private val qysWebChromeClient: ContractWebChromeClient by lazy {
        ContractWebChromeClient(this, mContentBinding.webView)
    }

    override fun addJavascriptInterface() {
        mContentBinding.webView.addJavascriptInterface(JavascriptBridge(this), "android")
    }

    public override fun initView() {
        super.initView()
        FileUriUtils.setAuthority("com.renvarel.collect.provider")
        mBaseActBinding.includedPanel.image2.visibility = View.GONE
    }


    override fun initWebView() {
        mContentBinding.webView.apply {
            isHorizontalScrollBarEnabled = false
            setVerticalScrollbarOverlay(false)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Keeping currentUrl equal to the last finished page lets
                    // shouldOverrideUrlLoading recognise a repeated request for it.
                    currentUrl = url ?: ""
                    endLoadUrl()
                    "完成加载$url"
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    startLoadUrl(url)
                    "开始加载$url"
                }


                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    loadUrlError()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        "加载出错${error?.description ?: ""}"
                    } else {
                        "加载出错${error?.toString()}"
                    }
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Any SSL error cancels the load, so a page with a certificate error is not
                    // shown.
                    handler?.cancel()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                    // Example: with currentUrl "a", a link to "b" stores "b", reloads it through
                    // loadUrl and returns true to drop the original navigation; a later request
                    // for "b" matches and returns false, so the WebView loads it itself.
                    if (currentUrl == request?.url?.toString()){
                        return false
                    }
                    currentUrl = request?.url?.toString() ?: ""
                    view?.loadUrl(currentUrl)
                    return true
                }
            }

            webChromeClient = qysWebChromeClient
        }
        WebViewDelegate.getInstance().setup(mContentBinding.webView,applicationContext)
        // A missing extra loads an empty URL.
        mContentBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        "onActivityResult --------$requestCode"
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to the chrome client, whatever its request code or result code.
        qysWebChromeClient.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        finish()
    }

}
