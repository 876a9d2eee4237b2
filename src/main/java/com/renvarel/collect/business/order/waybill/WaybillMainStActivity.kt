/*
 * Hosts WaybillListStFragment in a single frame container for the order whose id arrives as the
 * "orderId" extra. Before adding the fragment, initView stores that id under the same key in the
 * view model's dateRange.parms, where the fragment's loadData reads it.
 */
package com.renvarel.collect.business.order.waybill

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.ContainerFrameBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.DateFilterViewModel

/**
 * 随货同行单
 */
class WaybillMainStActivity : BaseActivity<ContainerFrameBinding, DateFilterViewModel>() {

    companion object {
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, WaybillMainStActivity::class.java)
                .putExtra("orderId",orderId)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "随货同行单")
    }

    override fun getContentLayoutId() = R.layout.activity_only_frame_layout

    override fun initView() {
        // orEmpty stores "" when the extra is missing, so the fragment finds a String and sends a
        // request with an empty id.
        mBaseViewModel.dateRange.parms["orderId"] = intent.getStringExtra("orderId").orEmpty()

        // After recreation, the fragment manager restores the existing fragment, so adding one
        // only when the container is empty avoids a second list on top of it.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(mContentBinding.frameContainer.id, WaybillListStFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun createContentBinding(content: View): ContainerFrameBinding {
        return ContainerFrameBinding.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

}
