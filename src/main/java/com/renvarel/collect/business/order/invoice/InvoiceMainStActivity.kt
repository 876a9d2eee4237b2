/*
 * Hosts the invoice list for one order. start passes the orderId. initView stores it in the parms
 * of the DateFilterViewModel before adding InvoiceListStFragment, whose loadData reads orderId
 * from there.
 */
package com.renvarel.collect.business.order.invoice

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.ContainerFrameBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.DateFilterViewModel

/**
 * 电子发票页面
 *
 */
class InvoiceMainStActivity : BaseActivity<ContainerFrameBinding, DateFilterViewModel>() {
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "电子发票"

        )
    }

    companion object {
        fun start(context: Context, orderId: String) {
            Intent(context, InvoiceMainStActivity::class.java)
                .putExtra("orderId", orderId)
                .also {
                    context.startActivity(it)
                }
        }
    }

    override fun getContentLayoutId() = R.layout.activity_only_frame_layout

    override fun initView() {
        // A missing extra becomes an empty string, which the fragment still sends as an orderId.
        mBaseViewModel.dateRange.parms["orderId"] = intent.getStringExtra("orderId") ?: ""
        // After recreation the fragment manager restores the fragment into the container. Adding a
        // fragment only when the container is empty avoids stacking a second list.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(mContentBinding.frameContainer.id, InvoiceListStFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun createViewModel() = getViewModel(DateFilterViewModel::class.java)
    override fun createContentBinding(content: View): ContainerFrameBinding = ContainerFrameBinding.bind(content)

}
