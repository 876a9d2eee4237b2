/*
 * Renders the second splash layout; tapping either the search icon or the login text posts a
 * MultipleHandleEvent tagged "splash_to_login" into the eventData of the SplashViewModel obtained
 * through getActivityViewModel. The fragment holds no other state, and loadData does nothing.
 */
package com.renvarel.collect.business.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SplashMain2Binding
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SplashViewModel

/**
 * 启屏-样式2
 */
class SplashMain2StFragment : BaseFragment<SplashMain2Binding>() {
    companion object {
        fun createFragment(): SplashMain2StFragment {
            return SplashMain2StFragment()
        }
    }

    /**
     * Resolved lazily on first use, which is normally the first click, so the lookup happens only
     * once the fragment is attached and views exist.
     */
    val splashViewModel by lazy {
        getActivityViewModel(SplashViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashMain2Binding {
        return SplashMain2Binding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.ivSearch.setDebouncedClick {
            navigateToLogin()
        }

        binding.tvLogin.setDebouncedClick {
            navigateToLogin()
        }
    }

    override fun loadData() {

    }


    fun navigateToLogin() {//跳转登录界面
        // The tag string is the only payload, so it must match exactly what the reader of
        // eventData checks for; with the safe calls, a null view model or null eventData makes the
        // click silently do nothing.
        splashViewModel?.eventData?.value = MultipleHandleEvent("splash_to_login")
    }
}
