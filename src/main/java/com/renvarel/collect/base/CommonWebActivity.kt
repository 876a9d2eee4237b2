/*
 * Hosts a WebView page opened through launch with a URL, a title and a back-mode flag. loadData
 * reads those extras and loads startUrl. The WebViewClient callbacks drive the shared visibility
 * and loading state through startLoadUrl, endLoadUrl and loadUrlError, and record currentUrl when
 * each page finishes. A few URL patterns are intercepted to start another activity, post a payment
 * result over EventBus or open WhiteBarH5StActivity. onBackPressed compares startUrl, currentUrl
 * and forceBack to choose between WebView history and closing, and the open hooks let subclasses
 * change the bridge, title and loading behaviour.
 */
package com.renvarel.collect.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renvarel.collect.R
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.PayResult
import com.renvarel.collect.business.mine.factoring.h5.WhiteBarH5StActivity
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.print
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent

import app.binding.WebPageBinding

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus

open class CommonWebActivity : BaseActivity<WebPageBinding,BaseViewModel>(){

    /**
     * When true, back closes the activity at once and WebView history is ignored; it is set from
     * the "forceBack" extra in loadData.
     */
    var forceBack = false

    /**
     * URL the activity was opened with; onBackPressed treats reaching it again as the root page.
     */
    var startUrl = ""

    /**
     * Updated only in onPageFinished, so while a page is still loading it holds the previous
     * page's URL; a null URL is stored as "".
     */
    var currentUrl = ""

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun initView() {
        initWebView()
        // The back icon goes through the same history logic as the system back key.
        setBackIconClick { onBackPressed() }
        addJavascriptInterface()
        mContentBinding.toolbarInclude.textFirst.visibility = View.GONE
    }

    /**
     * Applies the settings and attaches the clients and download listener; it must run before
     * loadData calls loadUrl so the callbacks see the first page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    open fun initWebView() {
        val mWebView = mContentBinding.webView
        WebView.setWebContentsDebuggingEnabled(true) // 开启调试
        mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT // 根据cache-control决定是否从网络上取数据
        mWebView.settings.domStorageEnabled = true // 开启 DOM storage API 功能
        mWebView.settings.useWideViewPort = true // 将图片调整到适合webView的大小
        mWebView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        mWebView.settings.allowFileAccess = true // 设置可以访问文件
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 硬件加速
        mWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级
        mWebView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        mWebView.settings.javaScriptEnabled = true // 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = false // 不允许JS自动打开新窗口
        mWebView.isHorizontalScrollBarEnabled = false // 不显示水平滚动条
        mWebView.setVerticalScrollbarOverlay(false) // 垂直滚动条不覆盖在内容上
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Lets an https page load http subresources.
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                currentUrl = s ?: ""
                endLoadUrl()
                "完成加载$s".print()
            }

            override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
                startLoadUrl(url)
                "开始加载$url".print()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a main-frame failure switches to the error state; failed images or scripts
                // inside the page are only logged.
                if (request?.isForMainFrame == true) {
                    loadUrlError()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    "加载出错${error?.description ?: ""}".print()
                } else {
                    "加载出错${error?.toString()}".print()
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error cancels the request instead of proceeding.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: ""
                // URLs with this prefix go to whatever app handles them via ACTION_VIEW; if none
                // can, the exception is printed, and true still keeps the WebView from loading it.
                if (url.startsWith("openapp.jdmobile")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                //支付成功回调
                if (url.contains("/nativePage/paySuccess")) {
                    "url:$url".print()
                    // finish() only schedules closing, so the decoding and the EventBus post below
                    // still run.
                    finish()

                    // The whole URL is decoded first, so percent escapes such as %20 in the query
                    // are already spaces when parseUrlParams reads them.
                    val string = URLDecoder.decode(url, "utf-8")
                    val payData = NavigationUtils.parseUrlParams(string)
                    // Only the exact string "true" counts as success; a missing key or "TRUE"
                    // posts status 0 with the page's msg, or "" when msg is absent.
                    if ("true" == payData["isSuccess"]){
                        EventBus.getDefault().post(PayResult(90, 1,"支付成功"))
                    }else{
                        EventBus.getDefault().post(PayResult(90, 0,payData["msg"] ?: ""))
                    }
                    return true
                }

                // This URL opens in WhiteBarH5StActivity instead of this WebView, and this
                // activity stays open.
                if (url.contains("/payment/inform")){
                    //H5白条页面
                    WhiteBarH5StActivity.launch(this@CommonWebActivity,0,null,url)
                    return true
                }
                // false lets the WebView load every other URL itself.
                return false
            }
        }

        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Forwards to the open hook so subclasses can change how page titles are shown.
                this@CommonWebActivity.onReceivedTitle(title)
            }
        }
        // 下载链接交给浏览器打开
        mWebView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    override fun loadData(){
        // Missing extras become "" and false.
        startUrl = intent.getStringExtra("url") ?: ""
        forceBack = intent.getBooleanExtra("forceBack",false)
        mContentBinding.webView.loadUrl(startUrl)
    }

    open fun addJavascriptInterface(){
        // Exposes a WebShareBridge to page JavaScript as the global object YygAndroid.
        mContentBinding.webView.addJavascriptInterface(
            WebShareBridge(),
            "YygAndroid"
        )
    }

    /**
     * Hides the page, shows the toolbar include in its place and posts a hide_loading event.
     */
    open fun loadUrlError() {
        mContentBinding.webView.visibility = View.GONE
        mContentBinding.toolbarInclude.root.visibility = View.VISIBLE
        mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
    }

    /**
     * startLoadUrl and endLoadUrl set the same visibility and differ only in the loading event
     * they post, so a page that failed becomes visible again as soon as a new load starts.
     */
    open fun startLoadUrl(s:String?){
        mContentBinding.webView.visibility = View.VISIBLE
        mContentBinding.toolbarInclude.root.visibility = View.GONE
        mBaseViewModel.loading.value = SingleHandleEvent("show_loading")
    }


    open fun endLoadUrl(){
        mContentBinding.webView.visibility = View.VISIBLE
        mContentBinding.toolbarInclude.root.visibility = View.GONE
        mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
    }

    /**
     * Example: opened at A, then navigated to B. currentUrl is B, so goBack returns to A. Once A
     * finishes loading, currentUrl equals startUrl and the next back closes. If the start URL
     * redirects, currentUrl never matches, and closing waits until canGoBack is false.
     */
    override fun onBackPressed() {
        if (forceBack){
            finish()
            return
        }
        if (startUrl == currentUrl){
            finish()
        }else{
            val canGoBack = mContentBinding.webView.canGoBack()
            if (canGoBack){
                mContentBinding.webView.goBack()
            }else{
                finish()
            }
        }
    }

    open fun onReceivedTitle(title:String?){
        // A null title sets the toolbar title to "".
        changeTitleText(title ?: "")
    }

    override fun createImmersion(): ImmersionStBean {
        // Initial title comes from the launch extra and is replaced once the page reports its own
        // title.
        return ImmersionStBean(title = intent?.getStringExtra("title") ?: "")
    }

    override fun createContentBinding(content: View): WebPageBinding {
        return WebPageBinding.bind(content)
    }

    companion object{

        /**
         * @param url 进入的web页面
         * @param title 进入web页面显示的标题信息
         * @param forceBack 返回的时候直接关闭页面，不使用web自带的返回
         * */
        fun launch(context: Context,url:String?,title:String?,forceBack:Boolean = false){
            // A null url or title is stored as "", and loadData then passes that url to loadUrl.
            val intent = Intent(context,CommonWebActivity::class.java)
            intent.putExtra("url",url ?: "")
            intent.putExtra("title",title ?: "")
            intent.putExtra("forceBack",forceBack)
            context.startActivity(intent)
        }

    }

}
