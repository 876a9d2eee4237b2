/*
 * Shows the orders of one bill below a header that holds the bill detail, using the activity's
 * BillDetailViewModel, whose request carries the bill and business ids. The first page fetches the
 * detail and the first list page together, stores billAmount and fills the header; later pages
 * fetch only the list. Tapping pay first checks the submitted order info. An intercepted result
 * leads to a prompt that switches the request to the returned ids and reloads. Otherwise PayDialog
 * opens with the stored amount.
 */
package com.renvarel.collect.business.mine.bill

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.BillDetailListAdapter
import com.renvarel.collect.adapter.RepayInfoAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.KongGangBillDetailStBean
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.business.order.OrderDetailStActivity
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.dialog.PromptDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.parseDoubleOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.BillDetailViewModel
import com.chad.library.adapter.base.util.setOnDebouncedItemClick as click
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as clickChild

class KongGangBillDetailStFragment : BaseListFragment<OrderBean>() {
    companion object Factory {
        fun create() = KongGangBillDetailStFragment()
    }

    /**
     * The view model is resolved lazily from the host activity and typed nullable, so every use
     * below goes through ?. or the guard in showPayDialog.
     */
    val billViewModel: BillDetailViewModel? by lazy { getActivityViewModel(BillDetailViewModel::class.java) }

    override fun createAdapter(): BaseQuickAdapter<OrderBean, out RecyclerView.ViewHolder> {
        return BillDetailListAdapter().apply {
            // click is the debounced item-click alias. A null item is skipped, and a null order id
            // is passed as an empty string.
            click { _, _, position ->
                getItem(position)?.let {
                    OrderDetailStActivity.start2(context, it.id.orEmpty())
                }
            }
        }
    }

    /**
     * The header is built lazily, so its child-click handlers are registered once, when initView
     * first touches it.
     */
    private val headerAdapter: RepayInfoAdapter by lazy {
        RepayInfoAdapter().apply {
            clickChild(R.id.tv_pay) { _, _, _ ->
                billViewModel?.let { model ->
                    model.doRequest({
                        ApiRepository.getSubmittedOrderInfo(model.request.reconciliationId.orEmpty(), 1)
                    }) {
                        // takeIf keeps the content only when interception is exactly true. Null
                        // content, or an interception that is false or null, falls through the
                        // elvis to showPayDialog.
                        if (it.isSuccess) {
                            // An intercepted bill is replaced by the one returned from the check
                            it.content?.takeIf {
                                it.interception == true
                            }?.let {
                                showInterceptionDialog(it.businessId.orEmpty(), it.id.orEmpty())
                            } ?: showPayDialog()
                        } else {
                            ToastUtils.showTextToast(it.message)
                        }
                    }
                }
            }

            clickChild(R.id.tv_right_title) { _, _, _ ->
                ToastUtils.showTextToast("逾期未还款，白条利息需由客户自行承担")
            }
        }
    }

    override fun initView() {
        super.initView()
        // The header adapter is added after the base setup in super.initView.
        addAdapterToHelper(headerAdapter)
    }

    override fun loadData() {
        billViewModel?.apply {
            // The first page requests the bill detail for the header together with the list page;
            // later pages load only the list.
            if (isFirstPage) {
                doRequest2({
                    ApiRepository.getOrderDetail(request.reconciliationId.orEmpty())
                }, {
                    ApiRepository.queryOrderList(pageNum, request)
                }, isFirstPage) { resp1: BaseResp<KongGangBillDetailStBean>, resp2: BaseResp<ListResp<OrderBean>> ->
                    billAmount = resp1.content?.billAmount
                    resp1.content?.let {
                        // The header always holds one item and is replaced on each first-page
                        // load. It keeps its previous item when the detail content is null.
                        headerAdapter.submitList(mutableListOf(it))
                    }
                    handleListResponse(resp2)
                }
            } else {
                doRequest({
                    ApiRepository.queryOrderList(pageNum, request)
                }, isFirstPage, ::handleListResponse)
            }
        }
    }

    /**
     * The callback changes the request ids before calling refresh, so the reload uses the returned
     * bill.
     */
    fun showInterceptionDialog(businessId: String, billId: String) {
        activity?.let {
            PromptDialog(it, 1, callback = {
                billViewModel?.request?.apply {
                    this.businessId = businessId
                    this.reconciliationId = billId
                }
                refresh()
            }).show()
        }
    }


    private fun showPayDialog() {
        // This early return is what makes the later !! on billViewModel hold.
        if (activity == null || billViewModel == null) {
            return;
        }
        PayDialog(
            activity = requireActivity(),
            viewModel = billViewModel!!,
            orderGroupId = "",
            businessId = billViewModel!!.request.businessId.parseIntOrZero(),
            amount = billViewModel!!.billAmount.parseDoubleOrZero(),
            orderType = 120,
            reconciliationId = billViewModel!!.request.reconciliationId.orEmpty(),
            onResult = { result ->
                if (result == 1 || result == 2) {
                    // Only results 1 and 2 trigger a reload. Any other result leaves the screen
                    // unchanged.
                    refresh()
                }
            },
        ).show()

    }

}
