/*
 * Shows one repayment bill card from a KongGangBillDetailStBean: due date, billing period, bill,
 * order, refund, repayment and penalty amounts formatted by adaptMoney2, and two icon labels.
 * getItemCount is fixed at 1, so the card is the only row whatever the list holds. Every field is
 * read through safe calls, so a null item binds with orDash and adaptMoney2(null) output.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.KongGangBillDetailStBean
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.isPositiveAmount
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setRightDrawable
import databinding.RepayInfoBinding

class RepayInfoAdapter: BaseQuickAdapter<KongGangBillDetailStBean, RepayInfoAdapter.RepayInfoHolder>() {
    inner class RepayInfoHolder(parent: ViewGroup, val mBinding: RepayInfoBinding = RepayInfoBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(mBinding.root){
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RepayInfoHolder,
        position: Int,
        item: KongGangBillDetailStBean?) {
        // orDash supplies fallback text for a missing repayTime before the fixed label is
        // appended.
        holder.mBinding.tvRepayDeadline.text = item?.repayTime.orDash() + "前应还 (元)"
        holder.mBinding.tvBillingPeriod.text = "入账周期 " + item?.startTime.orDash() + '-' + item?.endTime.orDash()
        holder.mBinding.tvBillAmount.text = PriceFormatter.adaptMoney2(item?.billAmount)
        // The repay button is enabled only when isPositiveAmount reports a positive bill amount,
        // which includes a null amount being treated by that helper.
        holder.mBinding.btnRepay.isEnabled = item?.billAmount.isPositiveAmount()
        // The order amount always gets a '-' prefix, whatever its value.
        holder.mBinding.tvOrderAmount.text = '-' + PriceFormatter.adaptMoney2(item?.orderAmount)
        // Only a positive refund gets a '+' prefix, while zero, negative or null amounts are shown
        // exactly as adaptMoney2 formats them.
        holder.mBinding.tvRefundAmount.text = if (item?.refundAmount.isPositiveAmount()) '+' + PriceFormatter.adaptMoney2(item?.refundAmount)
        else PriceFormatter.adaptMoney2(item?.refundAmount)
        holder.mBinding.tvRepaymentAmount.text = PriceFormatter.adaptMoney2(item?.repaymentAmount)
        // Both drawables are set again on each bind, with 16f passed as width and height.
        setRightDrawable(R.mipmap.icon_info_1, 16f, 16f, holder.mBinding.liquidatedDamages)
        holder.mBinding.tvPenaltyAmount.text = PriceFormatter.adaptMoney2(item?.penaltyAmount)
        setLeftDrawable(R.mipmap.icon_warn, 16f, 16f, holder.mBinding.tvTip)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RepayInfoAdapter.RepayInfoHolder = RepayInfoHolder(parent)

    /**
     * This ignores the size of items, so the adapter reports a single row even for an empty list.
     */
    override fun getItemCount(items: List<KongGangBillDetailStBean>): Int {
        return 1
    }
}
