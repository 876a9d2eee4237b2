/*
 * Shows a paged list of reconciliation bills under a header that displays the unpaid total, and
 * lets the user open a bill's details or pay it. Its data comes from the activity-scoped
 * MineBillViewModel that the hosting MineBillStActivity also uses. loadData asks the view model
 * for the unpaid total and a page of payments. The observers set up in initView pass those results
 * to the header and to handleListResponse. Scrolling writes a flag into the same view model, which
 * the activity reads to show or hide its overlay.
 */
package com.renvarel.collect.business.mine.bill

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.BillAdapter2
import com.renvarel.collect.adapter.TextAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.OrderReq
import com.renvarel.collect.bean.ReconciliationBill
import com.renvarel.collect.business.mine.RepaymentOrderStActivity
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.MineBillViewModel
import com.chad.library.adapter.base.util.addOnDebouncedChildClick

class MineBillListStFragment : BaseListFragment<ReconciliationBill>() {
    companion object {
        fun newInstance() = MineBillListStFragment()
    }

    /**
     * Built lazily on first use. Its button opens RepaymentOrderStActivity using the adapter's own
     * context.
     */
    private val mHeaderAdapter: TextAdapter by lazy {
        TextAdapter().also {
            it.addOnDebouncedChildClick(R.id.btnClick) { _, _, _ ->
                RepaymentOrderStActivity.start(it.context)
            }
        }
    }
    /**
     * Declared nullable, so every use below goes through ?. and does nothing when no view model is
     * returned.
     */
    private val vm: MineBillViewModel? by lazy { getActivityViewModel(MineBillViewModel::class.java) }
    override fun createAdapter(): BaseQuickAdapter<ReconciliationBill, out RecyclerView.ViewHolder> {
        return BillAdapter2().also {
            it.setOnItemClickListener { _, _, p ->
                val item=it.items[p]
                // The bill's id fills both groupId and reconciliationId. The other fields are
                // copied one to one from the tapped item.
                BillDetailStActivity.start(requireContext(), OrderReq().also { bean->
                    bean.id=item.userId
                    bean.salesPersonId=item.salesmanId
                    bean.groupId=item.id
                    bean.status=item.repayStatus
                    bean.orderGroupIdList=item.orderGroupIdList
                    bean.reconciliationId=item.id
                    bean.businessId=item.businessId
                })
            }
            // The business id is parsed to an int, falling back to 0 when it cannot be parsed. The
            // amount becomes a double, falling back to 0. A null bill id is passed as an empty
            // string.
            it.addOnDebouncedChildClick(R.id.btnPay) { _, _, p ->
                val item=it.items[p]
                // a result of 1 or 2 means the payment went through, so the list is reloaded
                PayDialog(requireActivity(),baseViewModel,"",item.businessId.parseIntOrZero(),doubleOrZero(item.reconciliationAccountAmount),70 ,item.id ?: "") { result ->
                    if (result==1||result==2){
                        refresh()
                    }
                }.show()

            }
        }
    }
    override fun initView() {
        super.initView()
        addAdapterToHelper(mHeaderAdapter)
        binding.list.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // true whenever the list is scrolled away from its top. The activity shows
                // overlayView from this flag while page 0 is selected.
                val ard=recyclerView.canScrollVertically(-1)
                vm?.paymentLoading?.value=ard

            }
        })
        // Both observers are bound to this fragment's lifecycle, so they stop delivering once it
        // is destroyed.
        vm?.unPaymentAmount?.observe(this){
            mHeaderAdapter.setValue(PriceFormatter.adaptMoney2(it))
        }
        vm?.paymentResult?.observe(this){
            handleListResponse(it)
        }

    }

    override fun loadData() {
        vm?.queryUnPayment()
        // Uses the paymentFilter that MineBillStActivity built from its businessId extra, together
        // with the base class's current pageNum.
        vm?.let { it.getPayment(pageNum, it.paymentFilter) }
    }
}
