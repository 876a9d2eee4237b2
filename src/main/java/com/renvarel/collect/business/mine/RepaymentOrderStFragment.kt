/*
 * Shows a paged list of repayment orders from a ViewModel that is shared with the host activity.
 * loadData requests a page using the ViewModel's filter. The orderList observer passes each
 * response to the base list handling, and an error event with code "REPAYMENT_REFRESH" reloads the
 * list. While tab 0 is selected, a header adapter with a fixed notice sits above the rows. A click
 * on a row's repayment button opens a pay dialog, or a refund prompt, depending on the order's
 * payment method, and a successful payment refreshes the list.
 */
package com.renvarel.collect.business.mine

import com.chad.library.adapter.base.util.addOnDebouncedChildClick as setOnDebouncedChildClick
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.CallbackAdapter
import com.renvarel.collect.adapter.RepaymentOrderAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.bean.OrderGoods
import com.renvarel.collect.business.order.OrderDetailStActivity
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.dialog.PromptDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.RepaymentOrderViewModel

class RepaymentOrderStFragment : BaseListFragment<OrderBean>() {

    /**
     * Scoping to requireActivity() shares one instance with the other fragments of the same
     * activity, so they share its filter and tab state. The lazy delegate defers the lookup until
     * first use, after the fragment is attached.
     */
    private val viewModel: RepaymentOrderViewModel by lazy {
        ViewModelProvider(requireActivity())[RepaymentOrderViewModel::class.java]
    }
    /**
     * Records whether headerAdapter is currently in adapterHelper, so the header is added at most
     * once and removed only while present.
     */
    private var headerShown = false

    companion object {
        fun newInstance(): RepaymentOrderStFragment = RepaymentOrderStFragment()
    }

    override fun initView() {
        super.initView()
        viewModel.error.observe(this) { event ->
            if (event.code == "REPAYMENT_REFRESH") {
                refresh()
            }
        }

        viewModel.orderList.observe(this) { resp ->
            handleListResponse(resp)
        }
        val headerAdapter = CallbackAdapter<String>(R.layout.item_repayment_notice) { holder, _, item ->
            holder.setText(R.id.header_label, item)
        }
        viewModel.selectedTab.observe(this) { tab ->
            if (tab == 0) {
                // Selecting tab 0 again only resubmits the notice text and does not add a second
                // header.
                if (!headerShown) {
                    addAdapterToHelper(headerAdapter)
                    headerShown = true
                }
                headerAdapter.submitList(listOf("系统每月5日出账，已出账订单产生退款，请联系客服线下处理"))
            } else if (headerShown) {
                adapterHelper.removeAdapter(headerAdapter)
                headerShown = false
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<OrderBean, out RecyclerView.ViewHolder> {
        return RepaymentOrderAdapter().apply {
            setOnDebouncedChildClick(R.id.repayment_day) { _, _, position ->
                val item = items[position]
                // The payment method string is mapped to a pay type: 40 gives 40, 70 gives 71, and
                // 120 gives 121 after a server check. Any other value, including one that parses
                // to 0, does nothing.
                if (parseIntOrZero(item.paymentMethod) == 40) {
                    showPayDialog(item, 40)
                } else if (parseIntOrZero(item.paymentMethod) == 70) {
                    showPayDialog(item, 71)
                } else if (parseIntOrZero(item.paymentMethod) == 120) {
                    // For method 120 the server is queried first. If it reports interception, the
                    // refund prompt is shown instead of the pay dialog, and a failed request shows
                    // its message as a toast.
                    viewModel.doRequest({
                        ApiRepository.getSubmittedOrderInfo(item.id ?: "", 2)
                    }) {
                        if (it.isSuccess) {
                            if (it.content?.interception == true) {
                                showRefundDialog()
                            } else {
                                showPayDialog(item, 121)
                            }
                        } else {
                            ToastUtils.postTextToast(it.message)
                        }

                    }
                }
            }
            setOnDebouncedChildClick(R.id.detail) { adapter, _, position ->
                val item = adapter.getItem(position) as OrderBean?
                if (item != null) {
                    val goods = mutableListOf<OrderGoods>()
                    goods.clear()
                    item.goodsPictureVOList?.forEach {
                        goods.add(
                            OrderGoods(
                                parseIntOrZero(it.type),
                                it.pictureUrl,
                                it.thumbnail
                            )
                        )
                    }
                    // A null order id is passed as an empty string.
                    OrderDetailStActivity.start2(
                        requireContext(),
                        item.id ?: ""
                    )
                }

            }
        }
    }

    override fun loadData() {
        // pageNum and isFirstPage come from BaseListFragment, so paging state stays in the base
        // class.
        viewModel.getRepaymentOrderList(viewModel.filter, pageNum, isFirstPage)
    }

    private fun showRefundDialog() {
        activity?.let { PromptDialog(it, 2).show() }
    }

    private fun showPayDialog(item: OrderBean, payType: Int) {
        // amount is the order's residual repayment, or 0 when missing. businessId is supplierId
        // converted with toInt, or 0 when supplierId is null.
        PayDialog(
            activity = requireActivity(),
            viewModel = baseViewModel,
            orderGroupId = item.orderGroupId ?: "",
            businessId = intOrZero(item.supplierId?.toInt()),
            amount = doubleOrZero(item.residualRepayment),
            orderType = payType,
            onResult = {
                if (it == 1 || it == 2) {
                    // Only results 1 and 2 reload the list. Any other result leaves the current
                    // rows unchanged.
                    refresh()
                }
            }
        ).show()
    }
}
