/*
 * Fills one contract row from a ContractStBean. First it sets a status label, with its colour and
 * text chosen from examineStatus. Then it fills the title, contract number, period, quota and
 * dates, and passes each nullable value through orDash. Timestamps are formatted as yyyy-MM-dd by
 * DateUtils2, and a null time is passed in as an empty string. The refusal-reason row is shown
 * only when refuseReson has text.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.orDash
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * No holder class is defined here; the library's QuickViewHolder, aliased as CommonViewHolder,
 * looks up views by id at bind time.
 */
class ContractAdapter2 : BaseQuickAdapter<ContractStBean, CommonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonViewHolder {
        // Each holder inflates item_contract into the parent.
        return CommonViewHolder(R.layout.item_contract, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder, position: Int, bean: ContractStBean?
    ) {
        val state =holder.getView<TextView>(R.id.tv_status)
        // Only examineStatus 0 to 4 are styled. Any other value, or a null bean, clears the text
        // of tv_status so a recycled view shows nothing from its last item.
        when(bean?.examineStatus){

            // Statuses 2 and 3 share tag_color, so only the label text tells them apart.
            0->{
                state.setTextColor( ContextCompat.getColor(state.context,R.color.tag_wait_color))
                state.text = "待审核"
            }1->{
                state.setTextColor( ContextCompat.getColor(state.context,R.color.blue_4A8EFB))
                state.text = "合同签署成功"
            }2->{
                state.setTextColor( ContextCompat.getColor(state.context,R.color.tag_color))
                state.text = "已拒绝"
            }3->{
                state.setTextColor( ContextCompat.getColor(state.context,R.color.tag_color))
                state.text = "合同已终止"
            }4->{
                state.setTextColor( ContextCompat.getColor(state.context,R.color.gray_b4))
                state.text = "合同已过期"
            }
            else->{
                state.text = ""
            }
        }
        holder.setText(R.id.tv_title,bean?.businessName.orDash())
        // A member call binds tighter than +, so orDash applies only to the contract number and
        // the prefix is always kept.
        holder.setText(R.id.tv_1,"合同编号："+bean?.contractNumber.orDash())
        // The leading "" forces string concatenation, and the day suffix is added even when
        // maxPeriodDays is missing.
        holder.setText(R.id.tv_2,""+bean?.maxPeriodDays.orDash()+"天")
        holder.setText(R.id.tv_3,""+bean?.quota.orDash()+"元")
        // Start and end dates are each formatted and dashed on their own, so one missing date does
        // not hide the other.
        holder.setText(
            R.id.tv_5,
            (DateUtils2.formatTimestamp(bean?.startTime?:"", "yyyy-MM-dd")
                .orDash() + " 至 " + DateUtils2.formatTimestamp(bean?.endTime?:"", "yyyy-MM-dd")
                .orDash())
        )
        holder.setText(R.id.tv_4,DateUtils2.formatTimestamp(bean?.signatureTime?:"", "yyyy-MM-dd").orDash())
        holder.setText(R.id.tv_6,"拒绝原因："+bean?.refuseReson.orDash())
        // The text is set before the visibility, and visibility is reset on every bind, so a
        // recycled row that had a reason is hidden again for a bean without one.
        holder.setGone(R.id.tv_6,bean?.refuseReson.isNullOrEmpty())

    }
}
