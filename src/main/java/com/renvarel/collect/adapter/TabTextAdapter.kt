/*
 * Shows text tabs from Pair items in item_order_manage_tab rows. Only the Pair's second value is
 * displayed, and the selected tab comes from SelectableAdapter's currentIndex.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.renvarel.collect.R
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class TabTextAdapter : SelectableAdapter<Pair<Int, String>, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: Pair<Int, String>?) {
        val tvTab = holder.getView<TextView>(R.id.tvTab)
        tvTab.text = item?.second ?: ""
        if (currentIndex == position) {
            // The size is 16 in both branches, so selection changes only the typeface and the
            // colour.
            tvTab.textSize = 16f
            tvTab.setTypeface(Typeface.DEFAULT_BOLD)
            tvTab.setTextColor(Color.parseColor("#FF6633"))
        } else {
            tvTab.textSize = 16f
            tvTab.setTypeface(Typeface.DEFAULT)
            tvTab.setTextColor(Color.parseColor("#091229"))
        }
        // The divider line is hidden under the selected tab and shown under the others.
        holder.setVisible(R.id.viewLine, currentIndex != position)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_manage_tab, parent)
    }

}
