/*
 * Shows one credit summary card from a CreditSummary: five amounts formatted by adaptMoney2, info
 * icons on the two in-progress labels and an arrow on tvAllWaitOrder. getItemCount is fixed at 1,
 * so only this card is shown whatever the list holds.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.CreditSummary
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.setRightDrawable
import databinding.RepaymentStatusBinding

class RepaymentStatusAdapter: BaseQuickAdapter<CreditSummary, RepaymentStatusAdapter.RepaymentStatusHolder>() {
    inner class RepaymentStatusHolder(parent: ViewGroup, val mBinding: RepaymentStatusBinding = RepaymentStatusBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(mBinding.root){
    }

    override fun onBindViewHolder(
        holder: RepaymentStatusHolder,
        position: Int,
        item: CreditSummary?) {
        // Every amount is read through a safe call, so a null item shows the adaptMoney2(null)
        // output in all five fields.
        holder.mBinding.tvFactoringDebt.text = PriceFormatter.adaptMoney2(item?.factoringDebt)
        holder.mBinding.tvCreditLine.text = PriceFormatter.adaptMoney2(item?.creditLine)
        holder.mBinding.tvAvailableCredit.text = PriceFormatter.adaptMoney2(item?.availableCredit)
        holder.mBinding.tvRepaymentDoingAmount.text = PriceFormatter.adaptMoney2(item?.repaymentProcessingDebt)
        holder.mBinding.tvRefundDoingAmount.text = PriceFormatter.adaptMoney2(item?.refundProcessingDebt)
        // The icons are set again on each bind, with 16f passed as width and height.
        setRightDrawable(R.mipmap.icon_info_1, 16f, 16f, holder.mBinding.repaymentDoing)
        setRightDrawable(R.mipmap.icon_info_1, 16f, 16f, holder.mBinding.refundDoing)
        setRightDrawable(R.mipmap.icon_arrow_right_1, 16f, 16f, holder.mBinding.tvAllWaitOrder)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RepaymentStatusHolder = RepaymentStatusHolder(parent)

    /**
     * This ignores the list size, so exactly one row is reported even for an empty list.
     */
    override fun getItemCount(items: List<CreditSummary>): Int = 1

}
