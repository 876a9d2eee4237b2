/*
 * Draws a row of parcel tabs for a LogisticsItem list in item_logistics_tab rows. Each label comes
 * only from the position, and the selected tab is read from SelectableAdapter's currentIndex.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.bean.LogisticsItem
import com.renvarel.collect.utils.setBold
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ParcelIndexAdapter : SelectableAdapter<LogisticsItem, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: LogisticsItem?) {
        val tvParcel = holder.getView<TextView>(R.id.tvParcel)
        // Labels are 1-based, so position 0 shows 包裹1. The item's own fields are not read.
        tvParcel.text = "包裹${position + 1}"
        if (currentIndex == position) {
            tvParcel.setTextColor(Color.parseColor("#FF6633"))
            tvParcel.setBold(true)
        } else {
            tvParcel.setTextColor(Color.parseColor("#091229"))
            tvParcel.setBold(false)
        }
        // The divider is hidden under the selected tab and shown under all the others.
        holder.setVisible(R.id.viewLine, currentIndex != position)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_logistics_tab, parent)
    }

}
