package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.SplashViewModel

/**
 * 登录宿主页：未登录时的首页（SplashMain1StFragment…SplashMain4StFragment），页面发出
 * "splash_to_login" 时进入登录页。
 */
class SplashMainStActivity : BaseActivity<ViewBinding, SplashViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SplashMainStActivity::class.java))
        }
    }

    override fun getContentLayoutId() = R.layout.activity_splash_main

    override fun createContentBinding(view: View) = ViewBinding { view }

    override fun createViewModel() = getViewModel(SplashViewModel::class.java)

    override fun createImmersion() = ImmersionStBean(hide = true)

    override fun initView() {
    }
}
