/*
 * A static guide screen. It supplies only the layout, the binding, the view model and the title
 * bar text. initView binds nothing, so what the user sees is the layout's own content. It shares
 * WhatIsYjlViewModel with the help-centre screens and starts through the companion start helper.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.ApplyYjlStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.WhatIsYjlViewModel

/**
 * 如何申请药聚力？
 */
class ApplyYjlStActivity : BaseActivity<ApplyYjlStBinding, WhatIsYjlViewModel>() {

    /**
     * The only entry point. It takes any Context and sets no extras, so the screen needs no input.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ApplyYjlStActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): WhatIsYjlViewModel {
        return getViewModel(WhatIsYjlViewModel::class.java)
    }

    override fun createContentBinding(content: View): ApplyYjlStBinding {
        return ApplyYjlStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        // The title bar text is set here and differs from the class's doc comment.
        return ImmersionStBean(title = "药聚力白条开通指南")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_apply_yjl
    }

    override fun initView() {
    }
}
