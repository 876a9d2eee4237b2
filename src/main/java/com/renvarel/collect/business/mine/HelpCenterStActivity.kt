/*
 * Help-centre menu screen. Each of its five rows is bound in initView to a private handler through
 * setOnDebounceClick. The "what is" handler opens WhatIsYjlStActivity and the "how to apply"
 * handler opens ApplyYjlStActivity. The remaining handlers are declared with empty bodies. The
 * screen is opened through the companion start helper and loads no data of its own.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.HelpCenterStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.setting.WhatIsYjlStActivity
import com.renvarel.collect.utils.setOnDebounceClick
import com.renvarel.collect.viewmodel.WhatIsYjlViewModel

/**
 * 帮助中心
 */
class HelpCenterStActivity : BaseActivity<HelpCenterStBinding, WhatIsYjlViewModel>() {

    override fun createViewModel(): WhatIsYjlViewModel {
        return getViewModel(WhatIsYjlViewModel::class.java)
    }

    override fun createContentBinding(content: View): HelpCenterStBinding {
        return HelpCenterStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "帮助中心")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_help_center
    }

    override fun initView() {
        // Handlers are passed as method references, so each must keep the (View) -> Unit signature
        // even where the View is unused.
        mContentBinding.llWhatIsYjl.setOnDebounceClick(this::onWhatIsYjlClick)
        mContentBinding.llApplyYjl.setOnDebounceClick(this::onApplyYjlClick)
        mContentBinding.llUseYjl.setOnDebounceClick(this::onUseYjlClick)
        mContentBinding.llRepaymentYjl.setOnDebounceClick(this::onRepaymentYjlClick)
        mContentBinding.llSecurity.setOnDebounceClick(this::onSecurityClick)
    }

    /**
     * 什么是药聚力？
     */
    private fun onWhatIsYjlClick(view: View) {
        WhatIsYjlStActivity.start(this)
    }

    /**
     * 如何申请药聚力？
     */
    private fun onApplyYjlClick(view: View) {
        // Opens the static guide screen in ApplyYjlStActivity, which needs no arguments.
        ApplyYjlStActivity.start(this)
    }

    /**
     * 如何使用药聚力？
     */
    private fun onUseYjlClick(view: View) {

    }

    /**
     * 如何还款？
     */
    private fun onRepaymentYjlClick(view: View) {

    }

    private fun onSecurityClick(view: View) {

    }

    companion object {
        /**
         * Starts the activity with an Intent that carries no extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, HelpCenterStActivity::class.java))
    }
}
