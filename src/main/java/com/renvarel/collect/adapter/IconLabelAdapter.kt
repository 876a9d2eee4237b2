/*
 * Shows a list of icon-and-label pairs. For each pair, the first value becomes the image resource
 * and the second becomes the label text, using a view-binding holder.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.utils.intOrZero
import app.binding.ItemLabelBinding

class IconLabelAdapter : BaseQuickAdapter<Pair<Int, String>, IconLabelAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    /**
     * The binding is inflated in a default argument from the parent's context without attaching to
     * the parent, so the holder's root view is the binding root.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val mBinding: ItemLabelBinding = ItemLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Pair<Int, String>?) {
        with(holder.mBinding) {
            // A null item still binds: the label falls back to an empty string and the icon to
            // intOrZero of a null id.
            ivIcon.setImageResource(
                item?.first.intOrZero()
            )
            tvLabel.text = item?.second ?: ""
        }
    }
}
