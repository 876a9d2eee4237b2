/*
 * Shows a screen titled "扫描结果" on top of BaseActivity, which takes its layout id, title bar
 * settings, view model and binding from the overrides here. initView and loadData do nothing, so
 * the screen shows only what activity_scan_result declares. ScanInStActivity opens it when a code
 * lookup returns empty content.
 */
package com.renvarel.collect.business.qr

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.LinearRootBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.DateFilterViewModel

class ScanResultStActivity : BaseActivity<LinearRootBinding, DateFilterViewModel>() {
    override fun getContentLayoutId() = R.layout.activity_scan_result

    /**
     * Only the title is set, so every other title bar option keeps the default from
     * ImmersionStBean.
     */
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "扫描结果"
        )
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

    override fun createContentBinding(content: View): LinearRootBinding {
        return LinearRootBinding.bind(content)
    }

    override fun initView() {

    }

    override fun loadData() {

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanResultStActivity::class.java))
        }
    }
}
