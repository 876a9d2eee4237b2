/*
 * Lists the billing entries shown inside BillDetailStActivity, one page at a time. It shares that
 * activity's MineBillViewModel. initView routes billingDetailsResult into handleListResponse.
 * loadData asks for page pageNum using the orderReq the activity stored. Tapping an entry opens
 * its order detail by id.
 */
package com.renvarel.collect.business.mine.bill

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.BillDetailListAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.bean.OrderGoods
import com.renvarel.collect.business.order.OrderDetailStActivity
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.MineBillViewModel

/**
 * 账单列表
 */
class BillDetailListStFragment :
    BaseListFragment<OrderBean>() {
    companion object {
        fun newInstance() = BillDetailListStFragment()
    }

    /**
     * Taken from the host activity so that the orderReq set there is visible here; while it is
     * null, the calls below do nothing.
     */
    private val vm by lazy {
        getActivityViewModel(MineBillViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        vm?.billingDetailsResult?.observe(this) { resp ->
            handleListResponse(resp)
        }
    }

    override fun loadData() {
        // No request is made until orderReq is set, which happens only when the activity's intent
        // carried an OrderReq.
        vm?.orderReq?.let {
            vm?.selectBillingDetails(pageNum, it)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<OrderBean, out RecyclerView.ViewHolder> {
        return BillDetailListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(this,adapter, view, position)
            }
        }
    }


    private fun onItemClick(
        thisApply: BillDetailListAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getItem can return null for a stale position, and then the tap is ignored.
        thisApply.getItem(position)?.let { bean ->
            val orderGoods = mutableListOf<OrderGoods>().apply {
                bean.goodsPictureVOList?.forEach { goods ->
                    add(
                        OrderGoods(
                            goods.type.parseIntOrZero(),
                            goods.pictureUrl,
                            goods.thumbnail
                        )
                    )
                }
            }

            // A null id is passed on as an empty string rather than skipping the navigation.
            OrderDetailStActivity.start2(thisApply.context, bean.id ?: "")

        }
    }
}
