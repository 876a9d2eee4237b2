/*
 * Startup screen that decides, once per consent version, whether to ask for privacy agreement and
 * then routes to the main screen or the login screen. initView compares the stored
 * "privacy_version" with currentVersion. An older value shows AgreementDialog: accepting stores
 * the version, runs privacyInit and navigates at once, and declining closes the activity.
 * Otherwise navigation waits three seconds on the main-thread handler. onDestroy clears that
 * handler so a pending navigateNext cannot run after the screen is gone.
 */
package com.renvarel.collect

import android.os.Handler
import android.os.Looper
import android.view.View
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.business.up.UpdateManager
import com.renvarel.collect.dialog.AgreementDialog
import com.renvarel.collect.utils.SpStorage
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.viewmodel.BaseViewModel
import app.api.ApiRepository
import app.binding.WelcomeStBinding

class WelcomeStActivity : BaseActivity<WelcomeStBinding, BaseViewModel>() {

    companion object {
        /**
         * Raising this constant makes every user whose stored version is lower see the agreement
         * dialog again on the next launch.
         */
        const val currentVersion: Int = 20240531
    }
    /**
     * Main-looper handler shared by scheduleNavigation and onDestroy, so the delayed callback runs
     * on the UI thread and can be cancelled.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun createContentBinding(content: View): WelcomeStBinding {
        return  WelcomeStBinding.bind(content)
    }
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean()
    }

    override fun initView() {
        hideTitleBar(true)
        if(SpStorage. getInt2("privacy_version") < currentVersion ) {
            AgreementDialog(this@WelcomeStActivity) { result ->
                if(result) {
                    // The version is persisted before navigating, so later launches take the timed
                    // path instead of showing the dialog.
                    SpStorage.putInt2("privacy_version", currentVersion)
                    MyApp.getInstance().privacyInit()
                    // Accepting skips the three-second wait and leaves immediately.
                    navigateNext()
                }else{
                    finish()
                }
            }.show()
        }else{
            scheduleNavigation()
        }
    }
    /**
     * 根据登录状态决定跳转目标页
     *
     * 判断逻辑：
     * 1. 本地存储了 token，且当前选中了供应商
     *    → 设置 ApiRepository Token，直接进入主页 [MainStActivity]
     *
     * 2. token 为空，或没有选中供应商
     *    → 跳转登录页 [SplashMainStActivity]
     */
    fun navigateNext() {
        UpdateManager.getInstance().reset()
        val token = SpStorage. getString2("token")
        // Both checks must pass: a stored token with chosenSupplierId still 0 is treated as not
        // logged in and goes to the login screen.
        if (token.isNotEmpty() && UserSession.chosenSupplierId != 0) {
            // 已登录且已选中供应商，复用 token 直接进主页
            ApiRepository.token = token
            MainStActivity.start(this)
        } else {
            // 未登录或未选中供应商，进登录页
            SplashMainStActivity.start(this)
        }
        // Runs on both branches after the next screen is started, so the welcome screen does not
        // stay in the back stack.
        finish()
    }

    // 3秒后自动跳转
    fun scheduleNavigation() {

        handler.postDelayed({ navigateNext() }, 3000)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // navigateNext from scheduleNavigation.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
