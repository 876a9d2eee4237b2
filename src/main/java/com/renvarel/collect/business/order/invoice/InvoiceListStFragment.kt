/*
 * Lists the invoices of one order and opens the detail page for a tapped entry. loadData fetches
 * the list for the orderId found in the parms of the DateFilterViewModel obtained for the hosting
 * activity, and hands the result to dispatchCodeList. The adapter's click listener either starts
 * InvoiceDetailStActivity with the entry's billPicture URL or shows a failure dialog when that URL
 * is empty.
 */
package com.renvarel.collect.business.order.invoice

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.CollectApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.InvoiceAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.InvoiceInfo
import com.renvarel.collect.dialog.ConfirmDialog2
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * 电子发票列表
 *
 */
class InvoiceListStFragment : BaseListFragment<InvoiceInfo>() {

    companion object {
        fun newInstance(): InvoiceListStFragment {
            return InvoiceListStFragment()
        }
    }

    /**
     * This is resolved once, on first access. If the fragment has no activity at that moment, the
     * lazy value stays null and loadData returns early from then on.
     */
    private val viewModel by lazy {
        this.activity?.let { obtainViewModel(it, DateFilterViewModel::class.java) }
    }

    override fun loadData() {
        val viewModel = this.viewModel ?: return
        // No request is made when orderId is absent or not a String. An empty string still
        // triggers a request.
        val orderId = viewModel.dateRange.parms["orderId"] as? String
        if (orderId != null) {
            viewModel.doRequest(
                { CollectApi.INSTANCE.fetchSkuList(orderId) },
                isFirstPage
            ) {
                dispatchCodeList(it.code ?: "", it.content)
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<InvoiceInfo, CommonViewHolder> {
        return InvoiceAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (this.getItem(position)?.billPicture.isNullOrEmpty()) {
                    showLoadFailDialog()
                } else {
                    InvoiceDetailStActivity.start(
                        requireContext(),
                        this.getItem(position)?.billPicture ?: "",
                        "发票${position + 1}.pdf"
                    )
                }
            }
        }
    }
    override fun createItemDecoration()= object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the first row gets a top margin. Because every row has a bottom margin, the gap
            // between rows is one margin, not two.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = resources.getDimension(R.dimen.margin).toInt()
            } else {
                outRect.top = 0
            }
            outRect.left = resources.getDimension(R.dimen.margin).toInt()
            outRect.right = resources.getDimension(R.dimen.margin).toInt()
            outRect.bottom = resources.getDimension(R.dimen.margin).toInt()
        }
    }

    /**
     * 查询失败的弹框
     */
    private fun showLoadFailDialog() {
        ConfirmDialog2(
            requireActivity(),
            "查询失败",
            "查询失败，电子发票生成中，\n请于3小时后重试",
            "返回"
        ) {

        }.show()
    }

}
