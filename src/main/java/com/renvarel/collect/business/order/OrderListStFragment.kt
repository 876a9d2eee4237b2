/*
 * Shows a paged list of order groups for a status passed in through the fragment arguments, and
 * routes each row's buttons to dialogs, other screens and network calls. loadData requests one
 * page at a time through baseViewModel and hands the response to the list base class; each action
 * that succeeds then calls refresh. The two lazily built menus share selectedOrder, which the row
 * click sets before a menu opens, so the item-names entry reads the group that was tapped. An
 * activity-scoped view model can ask for a reload by posting the code "refresh_order_list", which
 * takes effect only once loaded is true.
 */
package com.renvarel.collect.business.order

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.OrderListAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.bean.OrderGroup
import com.renvarel.collect.business.order.certification.OrderGoodsStActivity
import com.renvarel.collect.business.order.invoice.InvoiceMainStActivity
import com.renvarel.collect.business.order.logistics.OrderLogisticsStActivity
import com.renvarel.collect.business.order.waybill.WaybillMainStActivity
import com.renvarel.collect.dialog.MenuPopup
import com.renvarel.collect.dialog.OrderCancelDialog
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.view.HeaderEditTxtLayoutManager
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import app.api.CollectApi
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as addChildClickListener
import org.greenrobot.eventbus.EventBus

class OrderListStFragment : BaseListFragment<OrderGroup>() {
    /**
     * Starts at -1, but initView always overwrites it with the argument value passed through
     * intOrZero, including when newInstance got null and no arguments exist.
     */
    var status = -1
        private set

    //订单列表管理需要的ViewModel
    val mManageViewModel by lazy {
        getActivityViewModel(DateFilterViewModel::class.java)
    }

    /**
     * Set by the row's menu button just before a popup opens; menu entry 3 reads it, and while it
     * is null that entry only shows a toast.
     */
    private var selectedOrder: OrderGroup? = null
    /**
     * Because lazy caches its first result, this stays null for the fragment's lifetime if it is
     * first read while no activity is attached. Entry 1 opens invoices, entry 2 waybills, entry 3
     * the goods screen for selectedOrder.
     */
    val mPopDown by lazy {
        activity?.let { ctx ->
            MenuPopup(ctx, 1) { type, orderId ->
                when (type) {
                    1 -> InvoiceMainStActivity.start(requireContext(), orderId)
                    2 -> WaybillMainStActivity.start(requireContext(), orderId)
                    3 -> selectedOrder?.let { OrderGoodsStActivity.start(ctx, it.getItemNames()) }?: kotlin.run {
                        ToastUtils.showTextToast("数据异常")
                    }
                }
            }
        }
    }

    /**
     * Same callbacks as mPopDown; it is used only for the last row so the menu can be placed above
     * the button instead of below it.
     */
    val mPopUp by lazy {
        activity?.let { ctx ->
            MenuPopup(ctx, 2) { type, orderId ->
                when (type) {
                    1 -> InvoiceMainStActivity.start(requireContext(), orderId)
                    2 -> WaybillMainStActivity.start(requireContext(), orderId)
                    3 -> selectedOrder?.let { OrderGoodsStActivity.start(ctx, it.getItemNames()) }?: kotlin.run {
                        ToastUtils.showTextToast("数据异常")
                    }
                }
            }
        }

    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return HeaderEditTxtLayoutManager(binding.list.context)
    }

    /**
     * Only the first item gets a top margin and every item gets a bottom margin, so neighbouring
     * rows are separated by a single dp_10 gap rather than two.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 这里可以根据需要设置每个item的偏移量  // 设置每个item的底部间隔
                val position = parent.getChildAdapterPosition(view)
                // A view that is being removed reports RecyclerView.NO_POSITION (-1) and falls
                // into the zero-top branch.
                if (position == 0) {
                    // 设置第一项的顶部边距
                    outRect.top = resources.getDimension(R.dimen.dp_10).toInt()
                } else {
                    // 设置非第一项的顶部边距为0
                    outRect.top = 0
                }
                outRect.bottom = resources.getDimension(R.dimen.dp_10).toInt()
            }

        }
    }

    override fun initView() {
        super.initView()
        status = arguments?.getInt("status").intOrZero()
        baseViewModel.error.observe(this) {
            it.code
        }
        //消息队列(事件驱动)
        mManageViewModel?.error?.observe(this) { errorMsg ->
            when (errorMsg.code) {
                "refresh_order_list" -> if (loaded) {
                    // A refresh request that arrives before loaded is true is dropped, not queued.
                    refresh()
                }

            }
        }
    }

    override fun loadData() {
        baseViewModel.apply {
            doRequest({ CollectApi.INSTANCE.fetchOrderList(pageNum, status) }, isFirstPage) {
                // Posted on every successful page, later pages included, and before
                // handleListResponse processes the items.
                error.value = MultipleHandleEvent("show_order_filter")
                handleListResponse(it)
            }
        }
    }

    override val isLoadMoreEnabled: Boolean
        get() = true

    override fun createAdapter(): BaseQuickAdapter<OrderGroup, CommonViewHolder> {
        val orderAdapter = OrderListAdapter { type, order, item ->
            val orderId = item?.id
            if (type == 1)
                // A missing item id falls back to an empty string, so the detail screen still
                // opens.
                OrderDetailStActivity.start2(requireContext(), orderId?:"")
            else
                OrderDetailStActivity.start2(requireContext(), orderId?:"")
        }


        orderAdapter.addChildClickListener(R.id.text_cancel_apply_refund) { _, v, flag ->
            setRightDrawable(R.mipmap.icon_packup_arrow, 14f, 14f, v as TextView)
            // Stored here because the menu callbacks only receive an order id, not the whole
            // group.
            selectedOrder = orderAdapter.getItem(flag)
            // The last row opens its menu upward at absolute screen coordinates; every other row
            // uses a drop-down anchored to the button.
            if (flag == orderAdapter.itemCount - 1) {
                // 最后一项向上弹出菜单
                val status = orderAdapter.getItem(flag)?.salesGroupVOList?.get(0)?.orderList?.get(0)?.status.intOrZero()
                // Only the first order of the first sales group drives the menu; get(0) needs both
                // lists to be non-empty.
                mPopUp?.setPayload(orderAdapter.getItem(flag)?.salesGroupVOList?.get(0)?.orderList?.get(0)?.id)
                mPopUp?.updateMenuVisibility(status, orderAdapter.getItem(flag)?.salesGroupVOList?.get(0)?.orderList?.get(0)?.theInvoiceNumber)
                val coordinate = IntArray(2)
                v.getLocationOnScreen(coordinate)
                val x: Int = coordinate[0] - resources.getDimension(R.dimen.dp_10).toInt()
                // Example: status 3 lies in 2..4, so the menu's top is placed 120dp above the
                // button and dp_10 to its left; status 1 lifts it by only 40dp.
                val y: Int = coordinate[1] - ScreenUtils.dpToPx(
                    requireContext(),
                    if (status in 2..4) 120.0f else 40.0f
                )
                // Puts back the expand arrow that the click replaced with the pack-up arrow.
                mPopUp?.setOnDismissListener {
                    setRightDrawable(R.mipmap.icon_expand_arrow, 14f, 14f, v)
                }
                mPopUp?.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    x,
                    y
                )
            } else {
                val status = orderAdapter.getItem(flag)?.salesGroupVOList?.get(0)?.orderList?.get(0)?.status.intOrZero()
                mPopDown?.setPayload(orderAdapter.getItem(flag)?.salesGroupVOList?.get(0)?.orderList?.get(0)?.id)
                mPopDown?.updateMenuVisibility(status, orderAdapter.getItem(flag)?.salesGroupVOList?.get(0)?.orderList?.get(0)?.theInvoiceNumber)
                mPopDown?.setOnDismissListener {
                    setRightDrawable(R.mipmap.icon_expand_arrow, 14f, 14f, v)
                }
                // The offsets are relative to the button's bottom-left corner, moving the menu
                // dp_10 left and dp_35 up.
                mPopDown?.showAsDropDown(v, -resources.getDimension(R.dimen.dp_10).toInt(), -resources.getDimension(R.dimen.dp_35).toInt())
            }
        }

        orderAdapter.addChildClickListener(R.id.text_apply_refund) { _, _, flag ->
            orderAdapter.getItem(flag)?.run {
                showCancel(this)
            }
        }
        orderAdapter.addChildClickListener(R.id.text_pay) { _, _, flag ->
            orderAdapter.getItem(flag)?.run {
                showPay(this)
            }
        }
        orderAdapter.addChildClickListener(R.id.text_buy_again) { _, _, flag ->
            orderAdapter.getItem(flag)?.run {
                againBuy(this)
            }
        }
        orderAdapter.addChildClickListener(R.id.tv_confirm) { _, _, flag ->
            orderAdapter.getItem(flag)?.run {
                // Confirms receipt for the first order of the first sales group, sending an empty
                // id when that order is missing.
                sureShouHuo(this.salesGroupVOList?.get(0)?.orderList?.get(0)?.id.orEmpty())
            }
        }
        orderAdapter.addChildClickListener(R.id.ll_logistics_info_wrapper) { _, _, flag ->
            orderAdapter.getItem(flag)?.run {
                OrderLogisticsStActivity.start(requireContext(), this.salesGroupVOList?.get(0)?.orderList?.get(0)?.id.orEmpty())
            }
        }
        orderAdapter.addChildClickListener(R.id.text_check_order) {_, _, flag ->
            orderAdapter.getItem(flag)?.run {
                // The amount comes from the first order's totalAmount, whereas showPay uses the
                // group's payment; the list is refreshed only when the dialog reports result 1 or
                // 2.
                PayDialog(requireActivity(), baseViewModel, this.orderGroupId.orEmpty(), this.salesGroupVOList?.get(0)?.saleId.intOrZero(), doubleOrZero(this.salesGroupVOList?.get(0)?.orderList?.get(0)?.totalAmount), 90, "", true, onResult = { type ->
                    if(type == 1 || type == 2){
                        refresh()
                    }
                }).show() //支付
            }
        }

        return orderAdapter
    }



    fun showCancel(order: OrderGroup) {
        // The dialog's callback value is forwarded unchanged as the second argument of
        // applyRefund.
        OrderCancelDialog(this@OrderListStFragment.requireActivity()) {
            //取消订单
           baseViewModel.doRequest({
                CollectApi.INSTANCE.applyRefund(order.orderGroupId.toString(), it)
            }) { resp ->
                // Success is judged by isSuccess, not by non-empty content.
                if(resp.isSuccess()){
                    ToastUtils.showTextToast("操作成功")
                    refresh()
                }else
                    ToastUtils.showTextToast("操作失败")
            }

        }.show()
    }

    fun showPay(order: OrderGroup) {
        // Pays for the whole group using its payment field and the sale id of the first sales
        // group.
        PayDialog(requireActivity(), baseViewModel, order.orderGroupId.toString(), order.salesGroupVOList?.get(0)?.saleId.intOrZero(), doubleOrZero(order.payment), onResult = { type ->
            if(type == 1 || type == 2){
                refresh()
            }
        }).show() //支付
    }

    fun sureShouHuo(orderId: String) {
        // Calls deleteOrder with the single order id; on failure the server's message is shown
        // instead of a fixed text.
        baseViewModel.doRequest({ CollectApi.INSTANCE.deleteOrder(orderId) }) {
            if (it.isSuccess()) {
                ToastUtils.showTextToast("操作成功")
                refresh()
            }else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    fun againBuy(order: OrderGroup) {
        baseViewModel.doRequest({
            // Sends the ids of every order in the first sales group only, or null when the group
            // has no sales groups.
            CollectApi.INSTANCE.submitOrders(order.salesGroupVOList?.firstOrNull()?.orderList?.map { it.id })
        }) { resp ->
            if(resp.isSuccess()) {
                ToastUtils.showTextToast("加入购物车成功")
                // Posted as a sticky event, so subscribers that register after this point still
                // receive the latest CartResult.
                EventBus.getDefault().postSticky(CartResult(1))
            }else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }

    companion object {
        /**
         * A null status leaves arguments unset; any other value is stored under "status", the key
         * initView reads.
         */
        fun newInstance(status: Int?) = OrderListStFragment().apply {
            status?.let {
                val bundle = Bundle()
                bundle.putInt("status", it)
                arguments = bundle
            }
        }
    }
}
