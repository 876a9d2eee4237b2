/*
 * Shows a static introduction page with a fixed toolbar title, and the layout supplies all of its
 * content.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.LinearLayoutBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.WhatIsYjlViewModel

class WhatIsYjlStActivity : BaseActivity<LinearLayoutBinding, WhatIsYjlViewModel>() {

    override fun getContentLayoutId() = R.layout.activity_what_is_yjl

    /**
     * Nothing is bound or filled here, so only the layout decides what is shown.
     */
    override fun initView() {

    }

    override fun createImmersion() = ImmersionStBean(
        title = "康源白条介绍"
    )

    override fun createContentBinding(content: View) = LinearLayoutBinding.bind(content)

    override fun createViewModel() = getViewModel(WhatIsYjlViewModel::class.java)


    companion object {
        // The page takes no extras and needs nothing from its caller.
        fun start(context: Context) {
            context.startActivity(Intent(context, WhatIsYjlStActivity::class.java))
        }
    }
}
