/*
 * Shows invoices with the waybill list row layout, labelling each row only by its ordinal.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.InvoiceInfo
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class InvoiceAdapter :
    BaseQuickAdapter<InvoiceInfo, CommonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_waybill_list, parent)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: InvoiceInfo?) {
        // The item itself is not read and the title comes from the 1-based position, so position 0
        // shows 发票1 and position 2 shows 发票3.
        holder.setText(R.id.title, "发票${position + 1}")
    }


}
