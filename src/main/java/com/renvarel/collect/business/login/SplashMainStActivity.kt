/*
 * Shows the four pages seen before login in a ViewPager2 and listens on the shared SplashViewModel
 * for the event that opens mobile login. One list of titles sets the page count, the offscreen
 * limit and each tab's text, so its size must match the createFragment branches. TabLayoutMediator
 * is attached only after the adapter is set, because it reads the pager's adapter when it
 * attaches.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.SplashViewModel

/**
 * 登录宿主页：未登录时的首页（SplashMain1StFragment…SplashMain4StFragment），页面发出
 * "splash_to_login" 时进入登录页。
 */
class SplashMainStActivity : BaseActivity<TabPagerBinding, SplashViewModel>() {
    companion object {
        /**
         * Starts the activity with no extras, since it reads nothing from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SplashMainStActivity::class.java))
        }
    }

    override fun getContentLayoutId() = R.layout.activity_splash_main

    override fun createContentBinding(view: View) = TabPagerBinding.bind(view)

    override fun createViewModel() = getViewModel(SplashViewModel::class.java)

    override fun createImmersion() = ImmersionStBean(hide = true)

    override fun initView() {
        // Only the code "splash_to_login" is acted on, and other events on this LiveData are
        // ignored. The true is passed on unchanged to LoginMobileStActivity.start.
        mBaseViewModel.eventData.observe(this) {
            if (it.code == "splash_to_login") LoginMobileStActivity.start(this, true)
        }
        val tabs = listOf("首页", "分类", "购物车", "我的")
        // All pages stay alive: SplashMain1StFragment adds its recommend child each time its view is built
        mContentBinding.pager.offscreenPageLimit = tabs.size - 1
        mContentBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // Position 3 and any position past it go to else, so a fifth title would show a second
            // copy of the fourth page.
            override fun createFragment(position: Int) = when (position) {
                0 -> SplashMain1StFragment.newInstance()
                1 -> SplashMain2StFragment.createFragment()
                2 -> SplashMain3StFragment.createFragment()
                else -> SplashMain4StFragment.createFragment()
            }
        }
        // Each tab takes its text from the same list by position, so titles and pages match only
        // while the list order follows the createFragment branches.
        TabLayoutMediator(mContentBinding.tabLayout, mContentBinding.pager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }
}
