/*
 * Opens a web page in CommonWebActivity only once camera permission is held. The page gets a file
 * chooser through FileChooserChromeClient and a script bridge named Android. Activity results are
 * forwarded to the chooser. Each page title received becomes the screen title. Back closes the
 * screen.
 */
package com.renvarel.collect.business.mine.bill

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.business.mine.contract.h5.FileUriUtils
import com.renvarel.collect.dialog.PermissionFunctionDialog
import com.renvarel.collect.utils.ImgPickerUtils
import com.renvarel.collect.utils.ToastUtils
import webclient.FileChooserChromeClient

/**
 * 保理业务的h5
 */
class KongGangBaoLiH5StActivity : CommonWebActivity() {

    /**
     * One instance serves as the WebView's chrome client and receives onActivityResult, so chooser
     * results reach the client that opened the picker.
     */
    private val mWebChromeClient by lazy {
        FileChooserChromeClient(this)
    }

    companion object {


        private fun launch(activity: Activity, url: String) {
            val intent = Intent(activity, KongGangBaoLiH5StActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

        /**
         * If the permission is already held, the page opens at once. Otherwise a
         * PermissionFunctionDialog is shown, and its callback requests ImgPickerUtils'
         * permissions. A denial shows a toast and the page is not opened.
         */
        fun start(activity: Activity, url: String) {
            if (ImgPickerUtils.hasCameraPermission(activity)) {
                launch(activity, url)
            } else {
                PermissionFunctionDialog(
                    activity,
                    2
                ) {
                    PermissionUtils.permission(*ImgPickerUtils.getRequiredPermissions())
                        .callback { granted, _, _, _ ->
                            if (granted) {
                                launch(activity, url)
                            } else {
                                ToastUtils.showTextToast("缺少必要权限")
                            }
                        }.request()
                }.show()
            }
        }
    }


    override fun addJavascriptInterface() {
        super.addJavascriptInterface()
        // Page scripts reach WebJsBridge as window.Android.
        mContentBinding.webView.addJavascriptInterface(WebJsBridge(this), "Android")
    }

    override fun initView() {
        super.initView()
        // Set before the chrome client is attached, so file picks can build content URIs with this
        // authority.
        FileUriUtils.setAuthority("com.renvarel.collect.provider")
        mContentBinding.webView.webChromeClient = mWebChromeClient
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base handling runs first, then the chooser gets the result to deliver the picked
        // file to the page.
        mWebChromeClient.onActivityResult(requestCode, resultCode, data)
    }

    override fun onReceivedTitle(title: String?) {
        super.onReceivedTitle(title)
        changeTitleText(title ?: "")
    }

    /**
     * Does not call super, so back closes the screen at once regardless of page history.
     */
    override fun onBackPressed() {
        finish()
    }
}
