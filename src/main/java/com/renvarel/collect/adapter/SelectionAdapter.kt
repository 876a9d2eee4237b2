/*
 * Shows each string as a row with a check icon in the item_order_cancel_reason layout, drawing the
 * icon's state from the selectedPositions set.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class SelectionAdapter : BaseQuickAdapter<String, CommonViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_cancel_reason, parent)
    }

    // 保持选中状态
    val selectedPositions = HashSet<Int>()

    /**
     * selectedPositions is keyed by adapter position, not by string. A change to the set or to the
     * list only shows once the affected rows are rebound, for example through notifyItemChanged.
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: String?) {
        holder.setText(R.id.phoneNumberEt, item)
        val itemIv: ImageView = holder.getView(R.id.itemIv)
        if (selectedPositions.contains(position)) {
            itemIv.setImageResource(R.drawable.ic_check_on)
        } else {
            itemIv.setImageResource(R.drawable.ic_check_off)
        }
    }
}
