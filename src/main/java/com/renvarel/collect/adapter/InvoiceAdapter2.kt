/*
 * Renders invoice entries through QuickViewHolder's id-based setters. The default flag drives the
 * selection marker and the tvRight label, and billType picks the heading and empty-state message.
 * Company name and tax ID are always written through orDash.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.utils.orDash
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * Invoice rows built on the shared item_billing_information layout.
 */
class InvoiceAdapter2 : BaseQuickAdapter<InvoiceStBean, CommonViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(R.layout.item_billing_information, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        position: Int,
        item: InvoiceStBean?
    ) {
        // Only isDefault == 1 counts as default; a null item or any other value clears it. Both
        // branches set both views because recycled holders otherwise keep the previous row's
        // state.
        val clSelect: Boolean = item?.isDefault == 1
        if (clSelect) {
            holder.apply {
                setSelected(R.id.img_select1, true)
                setVisible(R.id.tvRight,true)
            }
        } else {
            holder.apply {
                setSelected(R.id.img_select1, false)
                setVisible(R.id.tvRight, false)
            }
        }
        // Only billType 0, 1 and 2 have branches. For null or any other value, tv_invoice_type and
        // tv_invoice_msg are not written on this bind.
        when (item?.billType) {
            0 -> {
                holder.setText(R.id.tv_invoice_type, "普通发票")
                holder.setText(R.id.tv_invoice_msg, "您还没有填写普通发票信息")
            }

            1 -> {
                holder.setText(R.id.tv_invoice_type, "纸质发票")
                holder.setText(R.id.tv_invoice_msg, "您还没有填写纸质发票信息")

            }

            2 -> {
                holder.setText(R.id.tv_invoice_type, "增值税专用发票")
                holder.setText(R.id.tv_invoice_msg, "您还没有填写增值税专用发票信息")
            }

        }
        holder.setText(R.id.tv_head_company, orDash(item?.companyName))
        holder.setText(R.id.tvIdentification, orDash(item?.taxId))
    }


}
