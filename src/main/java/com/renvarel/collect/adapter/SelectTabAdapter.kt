/*
 * Draws a row of tabs from pairs whose second part is the label; the first part is not read here.
 * The selected position comes from SelectableAdapter's currentIndex: that tab gets white text and
 * a visible line, and every other tab gets white_80 text and a hidden line.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.getDimensionById
import com.renvarel.collect.utils.setRoundedCorners
import com.renvarel.collect.utils.setVisibleOrInvisible
import com.pingan.bank.kyb_sdk.R
import app.binding.TabItemBinding

class SelectTabAdapter : SelectableAdapter<Pair<Int?, String>, SelectTabAdapter.TabViewHolder>() {


    override fun onBindViewHolder(
        viewHolder: TabViewHolder,
        position: Int,
        item: Pair<Int?, String>?
    ) {

        val tvTab = viewHolder.mBinding.tvTab
        tvTab.text = item?.second ?: ""
        // Selection is matched by position, so when currentIndex changes both the old and new
        // positions must be rebound for their colour and line to update.
        if (position == currentIndex) {
            tvTab.setTextColor(getColorById(R.color.white))
        } else {
            tvTab.setTextColor(getColorById(R.color.white_80))
        }

        val lineView = viewHolder.mBinding.viewLine
        // The corner radius is reapplied on every bind from the select_tab_line_radius dimension.
        lineView.setRoundedCorners(getDimensionById(R.dimen.select_tab_line_radius))
        lineView.setVisibleOrInvisible(currentIndex == position)
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(parent)
    }

    class TabViewHolder(parent: ViewGroup,
        val mBinding: TabItemBinding = TabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(mBinding.root)


}
