/*
 * Lists Waybill items in item_waybill_list rows, each showing its shipment number after a fixed
 * label in tv_content.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.Waybill
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class OutboundOrderAdapter: BaseQuickAdapter<Waybill, CommonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_waybill_list, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        position: Int,
        item: Waybill?
    ) {
        // Kotlin string concatenation turns a null item or shipmentNumber into the text "null"
        // after the label.
        holder.setText(R.id.tv_content, "出库单：" + item?.shipmentNumber)
    }
}
