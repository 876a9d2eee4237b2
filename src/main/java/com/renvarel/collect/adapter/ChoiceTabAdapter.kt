/*
 * Binds GoodsCategoryTree names into ChoiceItemBinding rows and styles each row by where it sits
 * relative to currentIndex from SelectableAdapter. The selected row, the row just above it and the
 * row just below it each get their own backgrounds. Every other row gets the plain tab colours.
 * Every branch sets all of its views, so recycled rows never keep old styling.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsCategoryTree
import com.renvarel.collect.utils.setBold
import app.binding.ChoiceItemBinding

class ChoiceTabAdapter : SelectableAdapter<GoodsCategoryTree, ChoiceTabAdapter.ChoiceViewHolder>() {

    /**
     * The binding is inflated with attachToParent false because RecyclerView attaches the row view
     * itself.
     */
    inner class ChoiceViewHolder(parent: ViewGroup, val mBinding: ChoiceItemBinding = ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int, item: GoodsCategoryTree?) {
        holder.mBinding.run {
            // Only the two neighbours get a white root. With currentIndex 3, rows 2 and 4 are
            // white, while row 3 and all the rest use choice_tab_bg.
            if (currentIndex - 1 == position || currentIndex + 1 == position) {
                root.setBackgroundColor(ContextCompat.getColor(context, com.pingan.bank.kyb_sdk.R.color.white))
            } else {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.choice_tab_bg))
            }
            // In that example, row 2 gets top_right_bg and row 3 gets a white viewBg. Row 4, like
            // every other row, gets forepart.
            if (currentIndex - 1 == position) {
                viewBg.setBackgroundResource(R.drawable.top_right_bg)
            } else if (currentIndex == position) {
                viewBg.setBackgroundColor(ContextCompat.getColor(context, com.pingan.bank.kyb_sdk.R.color.white))
            } else {
                viewBg.setBackgroundResource(R.drawable.forepart)
            }
            if (currentIndex == position) {
                viewIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.orange))
            } else {
                viewIndicator.setBackgroundColor(ContextCompat.getColor(context, com.pingan.bank.kyb_sdk.R.color.white))
            }
            tvName.text = item?.categoryName ?: ""
            if (currentIndex == position) {
                tvName.textSize = 15f
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.orange))
                tvName.setBold(true)
            } else {
                tvName.textSize = 14f
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.text_color))
                tvName.setBold(false)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ChoiceViewHolder {
        return ChoiceViewHolder(parent)
    }


}
