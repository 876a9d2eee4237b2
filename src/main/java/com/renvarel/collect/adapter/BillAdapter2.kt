/*
 * Shows each ReconciliationBill as an item_mine_bill row, created in onCreateViewHolder and filled
 * in onBindViewHolder. Every text passes through orDash. Two views are shown or hidden from the
 * bean's repayStatus and payAmount, and both are set on every bind, so a recycled row is fully
 * reset.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.ReconciliationBill
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.OrderTextUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.toBigDecimalOrZero
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import java.math.BigDecimal

class BillAdapter2 : BaseQuickAdapter<ReconciliationBill, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, pos: Int, bean: ReconciliationBill?) {
        // A null bean or null account time becomes an empty string before formatTimestamp, so the
        // title still goes through orDash.
        holder.setText(R.id.tvTitle, orDash(DateUtils2.formatTimestamp(bean?.reconciliationAccount ?: "", "yyyy-MM-dd")))
        val repayStatus = intOrZero(bean?.repayStatus)
        // The overdue icon shows only for repayStatus 1. It is set on every bind, so a recycled
        // row loses it when the new bill has another status.
        holder.setVisible(R.id.imgOverdue, repayStatus == 1)
        // Kotlin's toString on a null repayStatus yields the text "null", which is what
        // settlementText then receives.
        holder.setText(R.id.status, OrderTextUtils.settlementText(bean?.repayStatus.toString()))
        holder.setText(R.id.tvId, "账单编号：${orDash(bean?.id)}")
        holder.setText(R.id.tvDate, "还款日期：${orDash(DateUtils2.formatTimestamp(bean?.repayTime ?: "", "yyyy-MM-dd"))}")
        holder.setText(R.id.tvCompany, "账期单位：${orDash(bean?.businessName)}")
        holder.setText(R.id.order_price_tv, orDash(bean?.originalAccountAmount?.toString()))
        holder.setText(R.id.tvPaid, "已支付${orDash(bean?.payAmount)}")
        // compareTo is used instead of equals because BigDecimal equals depends on scale, so
        // "0.00" would not equal ZERO. Paid text shows when payAmount is above zero, or when
        // repayStatus is 1.
        holder.setVisible(R.id.tvPaid, toBigDecimalOrZero(bean?.payAmount).compareTo(BigDecimal.ZERO) > 0 || repayStatus == 1)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(R.layout.item_mine_bill, parent)
    }

}
