/*
 * Shows a paged list of reward orders, fetched through the view model obtained with
 * getActivityViewModel, so its selectedType and label act as the list's filters. loadData turns
 * the page number and filters into a query and passes the response to handleListResponse from
 * BaseListFragment. Posting an error event with code "search_order_reward" on that view model
 * reloads the list from the start. Tapping a row opens its order details, and tapping the order id
 * copies it.
 */
package com.renvarel.collect.business.mine

import adapterclick.AdapterClickBinder
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.adapter.RewardAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.OrderRewardItem
import com.renvarel.collect.business.order.OrderDetailStActivity
import com.renvarel.collect.utils.copyToClipboard
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.TypeSelectViewModel

/**
 * 我的奖励
 */
class OrderRewardStFragment : BaseListFragment<OrderRewardItem>() {

    /**
     * Created lazily on first use. It may be null, so every use goes through a safe call.
     */
    private val rewardViewModel by lazy { getActivityViewModel(TypeSelectViewModel::class.java) }

    override fun initView()
    {
        super.initView()
        rewardViewModel?.error?.observe(this) {
            if (it.code == "search_order_reward") {
                refresh()
            }
        }
    }

    override fun loadData() {
        // With no selected type the query gets an empty list; otherwise it gets a one-element
        // list, e.g. selectedType 3 gives [3].
        val typeArr = if(rewardViewModel?.selectedType == null) mutableListOf<Int>() else mutableListOf(rewardViewModel?.selectedType.intOrZero())
        rewardViewModel?.doRequest({
            ApiRepository.queryOrderItems(pageNum, typeArr, rewardViewModel?.label)
        }, isFirstPage) {
            handleListResponse(it)
        }
    }

    override val isLoadMoreEnabled: Boolean
        get() = true

    override fun createAdapter() = RewardAdapter().apply {
        // 订单号
        AdapterClickBinder.bindChildClick(this, R.id.tvOrderId) { adapter, view, position ->
            getItem(position)?.let {
                // The id is copied under the clip label "orderId".
                it.orderId.copyToClipboard("orderId", context)
            }
        }
        // item
        AdapterClickBinder.bindItemClick(this) { adapter, view, position ->
            getItem(position)?.let {
                // orEmpty passes "" when orderId is null, so start2 always receives a non-null
                // string.
                OrderDetailStActivity.start2(context, it.orderId.orEmpty())
            }
        }
    }

    companion object{
        fun newInstance() = OrderRewardStFragment()
    }
}
