/*
 * Renders a tab strip on top of SelectableAdapter, using each Pair's second value as the tab
 * label. The tab at currentIndex is bold with color_FF6633 and shows its indicator. Every other
 * tab is regular weight with color_091229, and its indicator is set through setVisibleOrInvisible
 * with false. The Int in first is not read here.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabItemBinding2
import com.renvarel.collect.R
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setVisibleOrInvisible

class TabAdapter2 : SelectableAdapter<Pair<Int?, String>, TabAdapter2.TabViewHolder>() {

    override fun onBindViewHolder(
        holder: TabViewHolder,
        position: Int,
        item: Pair<Int?, String>?
    ) {
        holder.mBinding.apply {
            // A null item shows an empty label.
            tvTitle.text = item?.second.orEmpty()
            // Both branches set weight and colour, so a recycled holder never keeps the selected
            // style from another position.
            if (position == currentIndex) {
                tvTitle.setBold(true)
                tvTitle.setTextColor(getColorById(R.color.color_FF6633))
            } else {
                tvTitle.setBold(false)
                tvTitle.setTextColor(getColorById(R.color.color_091229))
            }
            // The indicator follows the same currentIndex test as the text style, so the label and
            // the indicator change together.
            indicator.setVisibleOrInvisible(position == currentIndex)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TabViewHolder {
        return TabViewHolder(parent)
    }


    inner class TabViewHolder(
        parent: ViewGroup,
        val mBinding: TabItemBinding2 = TabItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)
}
