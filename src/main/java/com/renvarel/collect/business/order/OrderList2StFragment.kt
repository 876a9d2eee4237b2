/*
 * Shows a paged list of order groups for the status given at creation and routes each row's button
 * taps to actions. loadData fetches the page for that status and hands the response to the base
 * list handling. The list is reloaded after a successful receipt confirmation, after the pay
 * dialog reports status 1 or 2, or when the activity-level view model emits "refresh_order_list"
 * once a first load has happened. Row child-click ids are wired to top-level handlers that read
 * the tapped item and either call back into the fragment or open other screens. Two lazily built
 * popups offer the same menu actions, one shown above the button and one below it.
 */
package com.renvarel.collect.business.order

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.CollectApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.OrderAdapter3
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.bean.OrderItem
import com.renvarel.collect.business.order.certification.OrderGoodsStActivity
import com.renvarel.collect.business.order.invoice.InvoiceMainStActivity
import com.renvarel.collect.business.order.logistics.OrderLogisticsStActivity
import com.renvarel.collect.business.order.waybill.WaybillMainStActivity
import com.renvarel.collect.dialog.MenuPopup
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.view.HeaderEditTxtLayoutManager
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import org.greenrobot.eventbus.EventBus

class OrderList2StFragment : BaseListFragment<OrderItem>() {

    /**
     * Set only in initView from the "status" argument and sent with every page request, so it must
     * be set before the first loadData call.
     */
    var status = 0
        private set

    // 使用 lazy 委托，在第一次被访问时才创建实例
    // 菜单类型：1 开票信息，2 运单，3 物料凭证
    val mPopDown by lazy {
        // run makes the activity the receiver, so this inside the lambda is the activity, and the
        // popup is null when no activity is attached. The lazy delegate keeps whichever value the
        // first access produced.
        activity?.run {
            MenuPopup(this, 1) { type, orderId ->
                when (type) {
                    1 -> {
                        // 启动“开票信息”Activity
                        InvoiceMainStActivity.start(requireContext(), orderId)
                    }

                    2 -> {
                        WaybillMainStActivity.start(requireContext(), orderId)
                    }

                    3 -> {
                        // The single tapped id is wrapped in a list because this screen is started
                        // with a list of order ids.
                        OrderGoodsStActivity.start(this, arrayListOf(orderId))
                    }
                }
            }
        }
    }

    /**
     * Handles the same menu types with the same targets as mPopDown and differs only in the second
     * constructor argument. It is used only for the last row.
     */
    val mPopUp by lazy {
        activity?.run {
            MenuPopup(this, 2) { type, orderId ->
                when (type) {
                    1 -> {
                        // 启动“开票信息”Activity
                        InvoiceMainStActivity.start(requireContext(), orderId)
                    }

                    2 -> {
                        WaybillMainStActivity.start(requireContext(), orderId)
                    }

                    3 -> {
                        OrderGoodsStActivity.start(this, arrayListOf(orderId))
                    }
                }
            }
        }
    }

    val mManageViewModel: DateFilterViewModel by lazy {
        // Uses the hosting activity rather than this fragment as the owner, and needs an attached
        // activity at its first access.
        obtainViewModel(requireActivity(), DateFilterViewModel::class.java)
    }
    companion object {
        fun newInstance(status: Int?) : OrderList2StFragment {
            return OrderList2StFragment().apply {
                status?.let {
                    arguments = Bundle().apply {
                        putInt("status", it)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // newInstance sets no arguments when it receives a null status, and in that case the value
        // passed to intOrZero is null.
        status = arguments?.getInt("status").intOrZero()
        // 仅读取事件，不做处理
        baseViewModel.error.observe(this) {
            it.code
        }
        mManageViewModel?.error?.observe(this) {
            // The loaded check keeps the refresh event from starting a reload before this fragment
            // has done its first load.
            if (it.code == "refresh_order_list" && loaded) {
                refresh()
            }
        }
    }

    override fun loadData() {
        val viewModel = baseViewModel
        viewModel.doRequest({
            // pageNum comes from the base list class, so the same call serves both the first page
            // and load-more pages.
            CollectApi.INSTANCE.fetchOrderGroups(pageNum, status)
        }, isFirstPage, {
            // Posts the event on baseViewModel.error before handing over the list. This fragment's
            // own observer on that LiveData does not act on it.
            viewModel.error.value = MultipleHandleEvent("show_order_filter")
            handleListResponse(it)
        })
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return HeaderEditTxtLayoutManager(binding.list.context)
    }

    override fun createAdapter(): BaseQuickAdapter<OrderItem, CommonViewHolder> {
        val adapter = OrderAdapter3{ type, order ->
            when (type) {
                1 -> {
                    // Both branches open the same detail screen. A null orderGroupId is passed as
                    // an empty string.
                    OrderDetailStActivity.start2(requireContext(), order.orderGroupId ?: "")

                }

                else -> {
                    OrderDetailStActivity.start2(requireContext(), order.orderGroupId ?: "")
                }
            }
        }

        // Each child id maps to a handler below: the state text opens the menu popup,
        // tv_processing re-adds the order to the cart, tv_cancel confirms receipt,
        // tv_three_speed_info opens logistics and tv_finish_order opens the pay dialog.
        adapter.addOnItemChildClickListener(R.id.tv_cancel_state) { quickAdapter, view, position ->
            onPopupItemClick(adapter, this, quickAdapter, view, position)
        }
        adapter.addOnItemChildClickListener(R.id.tv_processing) { quickAdapter, view, position ->
            onAgainBuyClick(adapter, this, quickAdapter, view, position)
        }
        adapter.addOnItemChildClickListener(R.id.tv_cancel) { quickAdapter, view, position ->
            onConfirmReceiptClick(adapter, this, quickAdapter, view, position)
        }
        adapter.addOnItemChildClickListener(R.id.tv_three_speed_info) { quickAdapter, view, position ->
            onLogisticsClick(adapter, this, quickAdapter, view, position)
        }
        adapter.addOnItemChildClickListener(R.id.tv_finish_order) { quickAdapter, view, position ->
            onPayClick(adapter, this, quickAdapter, view, position)
        }
        return adapter
    }

    override val isLoadMoreEnabled: Boolean get() = true

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first row gets a top gap and every row gets a bottom gap, so
                // neighbouring cards are separated by one margin rather than two. NO_POSITION (-1)
                // counts as a non-first row.
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = resources.getDimension(R.dimen.card_margin_lr).toInt()
                } else {
                    outRect.top = 0
                }
                outRect.bottom = resources.getDimension(R.dimen.card_margin_lr).toInt()
            }
        }
    }

    fun againBuy(orderGroupId: List<String>) {
        baseViewModel.doRequest({
            CollectApi.INSTANCE.submitOrders(orderGroupId)
        }, isFirstPage, {
            if (it.isSuccess()) {
                ToastUtils.showTextToast("加入购物车成功")
                // The event is sticky, so EventBus still delivers it to subscribers that register
                // after it is posted.
                EventBus.getDefault().postSticky(CartResult(1))
            } else {
                ToastUtils.showTextToast(it.message)
            }
        })
    }

    fun sureShouHuo(orderId: String) {
        baseViewModel.doRequest({
            // Receipt confirmation calls deleteOrder. On success the whole list reloads so the row
            // leaves its current status group.
            CollectApi.INSTANCE.deleteOrder(orderId)
        }) {
            if (it.isSuccess()) {
                ToastUtils.showTextToast("操作成功")
                refresh()
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }
}

private fun onPayClick(
    adapter: OrderAdapter3,
    fragment: OrderList2StFragment,
    quickAdapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    adapter.getItem(position)?.let {
        PayDialog(fragment.requireActivity(), fragment.baseViewModel,
            it.orderGroupId.orEmpty(), it.supplierId.intOrZero(),
            doubleOrZero(it.totalAmount), 90,
            "", true) { payStatus ->
            if (payStatus == 1 || payStatus == 2) {
                fragment.refresh()
            }
        }.show()
    }
}

private fun onPopupItemClick(
    adapter: OrderAdapter3,
    fragment: OrderList2StFragment,
    quickAdapter: BaseQuickAdapter<*, *>,
    v: View,
    position: Int
) {
    // Switches the arrow to its unfolded icon. The dismiss listeners set below switch it back.
    setRightDrawable(R.mipmap.img_unfold, 14f, 14f, v as TextView)
    // 最后一项向上弹出，其余向下弹出
    if (position == adapter.itemCount - 1) {
        val status = adapter.getItem(position)?.status.intOrZero()
        fragment.mPopUp?.setPayload(adapter.getItem(position)?.orderGroupId ?: "")
        fragment.mPopUp?.updateMenuVisibility(status, adapter.getItem(position)?.theInvoiceNumber)
        val locations = IntArray(2)
        v.getLocationOnScreen(locations)
        val x = locations[0] - fragment.resources.getDimension(R.dimen.card_margin_lr).toInt()
        // The popup is raised by 120 dp for statuses 2, 3 and 4 and by 40 dp otherwise. For
        // example, if the button's screen y is 1500 and dpToPx returns 360 for 120f, then y =
        // 1140.
        val y = locations[1] - ScreenUtils.dpToPx(fragment.requireContext(), when(status) {
            2, 3, 4 -> 120f
            else -> 40f
        })

        // The listener is replaced on every show because one popup instance serves all rows, and
        // the arrow to restore belongs to the row tapped now.
        fragment.mPopUp?.setOnDismissListener {
            v.restoreTopButtonBg()
        }
        fragment.mPopUp?.showAtLocation(v, Gravity.NO_GRAVITY, x, y)
    } else {
        fragment.mPopDown?.setPayload(adapter.getItem(position)?.orderGroupId ?: "")
        val status = adapter.getItem(position)?.status.intOrZero()
        fragment.mPopDown?.updateMenuVisibility(status, adapter.getItem(position)?.theInvoiceNumber)
        fragment.mPopDown?.setOnDismissListener {
            v.restoreBottomButtonBg()
        }
        // The negative offsets move the popup left by card_margin_lr and up by card_margin_tb from
        // its default spot under the button.
        fragment.mPopDown?.showAsDropDown(v, -fragment.resources.getDimension(R.dimen.card_margin_lr).toInt(),
            -fragment.resources.getDimension(R.dimen.card_margin_tb).toInt())
    }
}

/**
 * This has the same body as restoreBottomButtonBg. Both reset the fold icon at 14 by 14.
 */
private fun TextView.restoreTopButtonBg() {
    setRightDrawable(R.mipmap.img_fold, 14f,  14f, this)
}

private fun TextView.restoreBottomButtonBg() {
    setRightDrawable(R.mipmap.img_fold, 14f,  14f, this)
}

private fun onAgainBuyClick(
    adapter: OrderAdapter3,
    fragment: OrderList2StFragment,
    quickAdapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    // Rows without an orderGroupId are skipped. Otherwise the id is sent as a one-element list.
    adapter.getItem(position)?.let { item ->
        item.orderGroupId?.let { fragment.againBuy(mutableListOf(it)) }
    }
}

private fun onConfirmReceiptClick(
    adapter: OrderAdapter3,
    fragment: OrderList2StFragment,
    quickAdapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    // Unlike the again-buy and logistics handlers, a missing orderGroupId does not skip the
    // request. It is replaced by orEmpty and still sent.
    adapter.getItem(position)?.let { item ->
        fragment.sureShouHuo(item.orderGroupId.orEmpty())
    }
}

private fun onLogisticsClick(
    adapter: OrderAdapter3,
    fragment: OrderList2StFragment,
    quickAdapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    // Logistics opens only when the row has an orderGroupId, and nothing happens otherwise.
    adapter.getItem(position)?.let { item ->
        item.orderGroupId?.let {
            OrderLogisticsStActivity.start(fragment.requireContext(), it)
        }
    }
}
