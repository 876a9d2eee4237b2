/*
 * Renders OrderRewardTab names as tag chips in StatusTagItemBinding rows. The checked state is
 * read from each item's check flag, not from an adapter index. To change which tag is highlighted,
 * update those flags in the data and rebind the rows.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderRewardTab
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setBold
import app.binding.StatusTagItemBinding

class StatusTagAdapter :
    BaseQuickAdapter<OrderRewardTab, StatusTagAdapter.StatusTagViewHolder>() {

    inner class StatusTagViewHolder(
        parent: ViewGroup,
        val mBinding: StatusTagItemBinding = StatusTagItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: StatusTagViewHolder, position: Int, item: OrderRewardTab?) {
        holder.mBinding.run {
            // The text is set through orDash even for a null item, so a reused row never keeps the
            // previous name.
            tvName.setText(orDash(item?.name))
            // A null item or a null check counts as unchecked. Both branches set the weight,
            // colour and background.
            if (item?.check == true) {
                tvName.setBold(true)
                tvName.setTextColor(getColorById(R.color.right_order_checked_color))
                tvName.setBackgroundResource(R.drawable.right_order_checked_bg)
            } else {
                tvName.setBold(false)
                tvName.setTextColor(getColorById(R.color.deep_grey))
                tvName.setBackgroundResource(R.drawable.right_order_unchecked_bg)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): StatusTagViewHolder {
        return StatusTagViewHolder(parent)
    }

}
