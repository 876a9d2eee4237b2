/*
 * Lists the waybills of one order and sends a tap on an entry to WaybillDetailStActivity. loadData
 * reads the "orderId" entry that WaybillMainStActivity.initView writes into
 * DateFilterViewModel.dateRange.parms, using a view model that the fragment obtains through its
 * host activity. It then passes the response content to dispatchList from BaseListFragment. A
 * tapped entry with no PDF link opens a ConfirmDialog2 instead of the detail screen.
 */
package com.renvarel.collect.business.order.waybill

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.CollectApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.OutboundOrderAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.Waybill
import com.renvarel.collect.dialog.ConfirmDialog2
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class WaybillListStFragment : BaseListFragment<Waybill>() {

    companion object Factory {
        fun newInstance(): WaybillListStFragment {
            return WaybillListStFragment()
        }
    }

    /**
     * lazy runs only once, so if the fragment has no activity on first access, null is kept and
     * loadData never sends a request.
     */
    val mViewModel: DateFilterViewModel? by lazy { activity?.let { obtainViewModel(it, DateFilterViewModel::class.java) } }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                // Only the first item gets a top margin, while every item gets a bottom margin, so
                // adjacent cards are one margin apart, not two. For example, items 0 and 1 lay out
                // as margin, card 0, margin, card 1, margin.
                if (parent.getChildLayoutPosition(view) == 0) outRect.top = resources.getDimension(R.dimen.standard_size_15).toInt() else outRect.top = 0
                outRect.left = resources.getDimension(R.dimen.standard_size_15).toInt()
                outRect.right = resources.getDimension(R.dimen.standard_size_15).toInt()
                outRect.bottom = resources.getDimension(R.dimen.standard_size_15).toInt()
            }
        }
    }

    private fun onItemClick(adapter: OutboundOrderAdapter, position: Int) {
        // A null item and a null or empty pdf both lead to the failure dialog.
        val pdf = adapter.getItem(position)?.pdf

        if (pdf.isNullOrEmpty()) {
            // 显示加载失败的消息
            loadFail()
        } else {
            // A missing shipment number becomes "", which the detail screen treats as empty when
            // the user copies it.
            val shipmentNumber = adapter.getItem(position)?.shipmentNumber ?: ""
            WaybillDetailStActivity.start(requireContext(), pdf, shipmentNumber)
        }
    }
    fun loadFail() {
        ConfirmDialog2(
            requireActivity(),
            "查询失败",
            "查询失败，随货同行单生成中，\n请于3小时后重试",
            "返回",
            { }
        ).show()
    }
    override fun refresh() {
        super.refresh()
    }

    override fun loadData() {
        mViewModel?.let { viewModel ->
            val orderId = viewModel.dateRange.parms["orderId"] as? String
            // An orderId of "" still passes this null check, and only a missing or non-String
            // entry skips the request.
            if (orderId != null) {
                viewModel.doRequest({ CollectApi.INSTANCE.fetchCategoryGoods(orderId) }, isFirstPage) { resp ->
                    dispatchList(resp.content)
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Waybill, CommonViewHolder> {
        val adapter = OutboundOrderAdapter()
        // The listener calls onItemClick with the adapter captured here, so getItem reads from the
        // same list that was tapped.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(adapter, position)
        }
        return adapter
    }

}
