/*
 * Fills a RecyclerView list with repayment bill rows through the BaseQuickAdapter base class.
 * onCreateViewHolder inflates a new LinearStyledTextBinding for each holder, and onBindViewHolder
 * copies the item's fields into that binding's text views. Missing values show as a dash, or as an
 * empty string for the status description. Dates go through DateUtils2 with a year-month-day
 * pattern, and amounts go through PriceFormatter.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pingan.pabrlib.R
import com.renvarel.collect.bean.RepaymentBillItem
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.isPositiveAmount
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setVisibleOrGone
import app.binding.LinearStyledTextBinding

class BillAdapter : BaseQuickAdapter<RepaymentBillItem, BillAdapter.BillHolder>() {


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BillHolder, position: Int, item: RepaymentBillItem?) {
        holder.mBinding.run {
            textThird.text = orDash(DateUtils2.formatTimestamp(item?.billDate ?: "", "yyyy-MM-dd"))
            // billStatus is read as 0 when null, so textFifth is visible only for status 0 or 3;
            // every other status makes it GONE.
            textFifth.setVisibleOrGone(item?.billStatus.intOrZero() == 0 || item?.billStatus.intOrZero() == 3)
            textEighth.text = item?.getBillStatusDesc() ?: ""
            textSecond.text = "账单编号：" + orDash(item?.id)
            textSeventh.text =
                "还款日期：" + orDash(DateUtils2.formatTimestamp(item?.repayTime ?: "", "yyyy-MM-dd"))
            textFirst.text = "账期单位：" + orDash(item?.businessName)
            styledText.text = PriceFormatter.adaptMoney2(item?.billAmount)
            // The paid text is set on every bind, but the next line may keep it hidden.
            textFourth.text =
                "已支付" + getFormattedStringById(
                    R.string.repayment_half,
                    PriceFormatter.adaptMoney2(item?.repaymentAmount)
                )
            // The paid line stays gone unless repaymentAmount passes isPositiveAmount, so a null
            // amount or a zero amount shows nothing.
            textFourth.setVisibleOrGone(item?.repaymentAmount.isPositiveAmount())
        }
    }

    /**
     * Each holder inflates its own binding without attaching it to the parent, because
     * RecyclerView attaches item views itself.
     */
    inner class BillHolder(parent: ViewGroup,val mBinding: LinearStyledTextBinding = LinearStyledTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BillHolder {
        return BillHolder(parent)
    }
}
