/*
 * Hosts the invoice list fragment inside a frame container, under a bar titled from
 * createImmersion. start opens it with a plain intent that carries no extras.
 */
package com.renvarel.collect.business.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.LinearFrameBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.InvoiceInformationViewModel

/**
 * @Description:开票信息
 */

class InvoiceInformationStActivity : BaseActivity<LinearFrameBinding, InvoiceInformationViewModel>() {

    companion object {

        /**
         * 跳转开票信息页面
         */
        fun start(context: Context) {
            val intent = Intent(context, InvoiceInformationStActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "开票信息")
    }

    override fun getContentLayoutId(): Int = R.layout.activity_invoice_information

    override fun initView() {
        // After recreation the fragment manager restores the fragment already in the container.
        // Checking first keeps a second list from being stacked on top.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameContainer.id) == null) {
            // commitAllowingStateLoss still commits after state has been saved, but then the add
            // can be lost if the activity is restored.
            supportFragmentManager.beginTransaction().add(mContentBinding.frameContainer.id, InvoiceInformationListStFragment.newInstance()).commitAllowingStateLoss()
        }
    }

    override fun createViewModel(): InvoiceInformationViewModel {
        // The activity gets its own InvoiceInformationViewModel instance; the fragment fetches its
        // own through getFragmentViewModel.
        return getViewModel(InvoiceInformationViewModel::class.java)
    }

    override fun createContentBinding(content: View): LinearFrameBinding {
        return LinearFrameBinding.bind(content)
    }
}
