/*
 * Shows a paged list of repayment bills beneath a one-item credit summary header. Both sources are
 * loaded together through the activity-scoped MineBillViewModel. Tapping a bill row opens its
 * detail screen. Tapping a bill's pay view first asks the server whether the order is intercepted,
 * then shows either a prompt that leads to the detail screen or a payment dialog whose result can
 * refresh the list.
 */
package com.renvarel.collect.business.mine.bill

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.BillAdapter
import com.renvarel.collect.adapter.RepaymentStatusAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.CreditSummary
import com.renvarel.collect.bean.RepaymentBillItem
import com.renvarel.collect.business.mine.RepaymentOrderStActivity
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.dialog.PromptDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.parseDoubleOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.MineBillViewModel
import listeners.bindChildClick
import com.chad.library.adapter.base.util.setOnDebouncedItemClick as bindItemClick

class KongGangBillListStFragment : BaseListFragment<RepaymentBillItem>() {

    companion object Factory {
        fun newInstance(): KongGangBillListStFragment {
            return KongGangBillListStFragment()
        }
    }

    /**
     * Scoped to the host activity so the state is shared with it; it is nullable, which is why
     * every use goes through ?. or a null check.
     */
    private val vm by lazy { getActivityViewModel(MineBillViewModel::class.java) }

    /**
     * Seeded with one empty CreditSummary so the header row renders before any response arrives;
     * loadData later replaces that single item.
     */
    private val mHeaderAdapter by lazy {
        val headerAdapter: RepaymentStatusAdapter = RepaymentStatusAdapter()
        val listOf = mutableListOf<CreditSummary>()
        listOf.add(CreditSummary())
        headerAdapter.submitList(listOf)

        // The freeze and overdue views show the same fixed toast; only the bill-record view
        // navigates.
        headerAdapter.bindChildClick<CreditSummary>(R.id.llFreeze) { _, _, _ ->
            ToastUtils.showTextToast("处理完成后恢复额度，预计3个工作日内完成")
        }
        headerAdapter.bindChildClick<CreditSummary>(R.id.llOverdue) { _, _, _ ->
            ToastUtils.showTextToast("处理完成后恢复额度，预计3个工作日内完成")
        }
        headerAdapter.bindChildClick<CreditSummary>(R.id.tvBillRecord) { _, _, _ ->
            RepaymentOrderStActivity.start(headerAdapter.context)
        }
        headerAdapter
    }

    override fun initView() {
        super.initView()
        addAdapterToHelper(mHeaderAdapter)
        // Fires on every scroll; canScrollVertically(-1) is false only when the list is at its
        // top.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Report whether the list can still scroll up
                vm?.billingLoading?.value = recyclerView.canScrollVertically(-1)
            }
        })
    }

    override fun loadData() {
        // Both requests feed one callback, so the list and the header update together; isFirstPage
        // goes along with the pair.
        vm?.doRequest2({
            ApiRepository.queryAddresses(pageNum)
        }, {
            ApiRepository.getSettlementInfo()
        }, isFirstPage, { resp1, resp2 ->
            handleListResponse(resp1)
            resp2.content?.let {
                mHeaderAdapter.submitList(listOf(it))
            } ?: run {
                mHeaderAdapter.submitList(listOf(CreditSummary()))
            }
        })
    }

    private fun showInterceptionDialog(businessId:String,billId: String) {
        activity?.let { act ->
            val dialog = PromptDialog(act, 1) {
                KongGangBillDetailStActivity.start(act, businessId, billId)
            }
            dialog.show()
        }

    }

    override fun createAdapter(): BaseQuickAdapter<RepaymentBillItem, *> {
        val adapter = BillAdapter()
        fun showPayDialog(item: RepaymentBillItem) {
            // Bails out because requireActivity would throw once detached and vm!! needs a value.
            if (activity == null || vm == null){
                return
            }
            PayDialog(
                requireActivity(), vm!!, "", parseIntOrZero(item.businessId), parseDoubleOrZero(
                    item.billAmount
                ), 120, item.id ?: "",
                onResult = {
                    if (it == 1 || it == 2) {
                        refresh()
                    }
                }).show()
        }

        // Ask the server whether the bill is intercepted before paying
        fun getOrderIntercept(item: RepaymentBillItem) {
            vm?.doRequest({
                ApiRepository.getSubmittedOrderInfo(item.id ?: "", 1)
            }) { resp ->
                if (resp.isSuccess) {
                    // A null interception flag is treated like false, so the payment dialog still
                    // opens.
                    resp.content?.interception?.let {
                        if (it) {
                            showInterceptionDialog(item.businessId?:"", item.id ?: "")
                        } else {
                            showPayDialog(item)
                        }
                    } ?: run {
                        showPayDialog(item)
                    }
                } else {
                    // On failure only the server message is shown and neither dialog opens.
                    ToastUtils.showTextToast(resp.message)
                }
            }
        }

        // The pay view on a row starts the interception check rather than paying directly.
        adapter.bindChildClick<RepaymentBillItem>(R.id.linearStyledTextTextFifth) { _, _, position ->
            adapter.getItem(position)?.let { item ->
                if (vm != null) {
                    getOrderIntercept(item)
                }
            }
        }

        // Tapping the row itself opens the detail screen; null ids are passed as empty strings.
        adapter.bindItemClick { _, _, position ->
            adapter.getItem(position)?.let { item ->
                KongGangBillDetailStActivity.start(
                    adapter.context,
                    item.businessId ?: "",
                    item.id ?: ""
                )
            }
        }
        return adapter
    }
}
