/*
 * Renders the third splash layout. It fills the app image, name and a register-labelled button
 * from resources at view setup. Three entry points all funnel into navigateToLogin: the manage
 * text, submitting the search view, and that button. navigateToLogin posts the shared
 * "splash_to_login" event to SplashViewModel.eventData.
 */
package com.renvarel.collect.business.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SplashMain3Binding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SplashViewModel

/**
 * 启屏-样式3
 */
class SplashMain3StFragment : BaseFragment<SplashMain3Binding>() {
    companion object {
        fun createFragment(): SplashMain3StFragment {
            return SplashMain3StFragment()
        }
    }

    val splashViewModel by lazy {
        getActivityViewModel(SplashViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashMain3Binding {
        return SplashMain3Binding.inflate(inflater, container, false)
    }

    override fun initView() {

        //打开登录界面
        binding.tvManage.setDebouncedClick {
            navigateToLogin()
        }

        // Only the search callback is supplied, so submitting a query routes to login; the entered
        // text itself is ignored.
        binding.searchView.setCallbacks(
            search = {
                //提交
                navigateToLogin()
            }
        )
        
        // The image, title and button text are set here in code rather than taken from the layout,
        // so changing the layout alone will not change what this splash shows.
        binding.imageView.setImageResource(R.drawable.ic_default_app)
        binding.titleText.text = getString(R.string.default_app_name)
        // The button's background and text are replaced before its click is wired; the click
        // reuses the same login event as the other entry points.
        binding.loginButton.apply {
            text = getString(R.string.login_text_register)
            setBackgroundResource(R.drawable.bg_4dss)
            setDebouncedClick {
                //注册
                navigateToLogin()
            }
        }
    }

    override fun loadData() {

    }


    fun navigateToLogin() {//跳转登录界面
        // Same event and tag as the other splash fragments, so whatever reads eventData handles
        // every style through one path.
        splashViewModel?.eventData?.value = MultipleHandleEvent("splash_to_login")
    }
}
