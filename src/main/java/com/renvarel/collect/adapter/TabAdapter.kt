/*
 * Binds GoodsCategoryTree items as tabs. The tab at currentIndex, inherited from
 * SelectableAdapter, gets bold white text on one background; every other tab gets plain dark text
 * on another.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTabBinding
import com.renvarel.collect.bean.GoodsCategoryTree
import com.renvarel.collect.utils.setBold
import com.pingan.bank.kyb_sdk.R

class TabAdapter : SelectableAdapter<GoodsCategoryTree, TabAdapter.TabHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TabHolder {
        return TabHolder(parent)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int, item: GoodsCategoryTree?) {
        val tv = holder.mBinding.tvTab
        // A null item or null categoryName shows an empty tab label.
        tv.text = item?.categoryName ?: ""

        // Selection is compared by position, not by item, so the highlight follows whatever index
        // currentIndex holds. Both branches reset bold, color and background, so a recycled tab
        // drops its old state.
        if (position == currentIndex) {
            tv.setBold(true)
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.white))
            tv.setBackgroundResource(R.drawable.bg_ff6633_corner_16)
        } else {
            tv.setBold(false)
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_091229))
            tv.setBackgroundResource(R.drawable.bg_f4f4f7_corner_16)
        }
    }

    // ViewHolder
    inner class TabHolder(
        parent: ViewGroup,
        val mBinding: ItemTabBinding = ItemTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)
}
