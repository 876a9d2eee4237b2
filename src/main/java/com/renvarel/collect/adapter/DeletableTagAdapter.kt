/*
 * Shows a list of strings as tags, with one inflated binding per holder; the text comes from the
 * item, and the background and the icon are chosen purely by row position.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.setVisibleOrGone

class DeletableTagAdapter : BaseQuickAdapter<String, DeletableTagAdapter.DeletableTagHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DeletableTagHolder {
        return DeletableTagHolder(parent)
    }

    override fun onBindViewHolder(holder: DeletableTagHolder, position: Int, item: String?) {
        holder.mBinding.text.text = item ?: ""
        // Position alone decides the style, not the string. Position 9 gets a solid blue
        // background with no icon, position 11 blue with the icon shown, and every other position
        // the stroked drawable with no icon, so a list of fewer than ten items only shows the
        // default. Each branch sets both background and icon because a recycled holder keeps
        // whatever its previous position set.
        when (position) {
            9 -> {
                holder.mBinding.text.setBackgroundColor(getColorById(R.color.color_theme_main_blue))
                holder.mBinding.icon.setVisibleOrGone(false)
            }

            11 -> {
                holder.mBinding.text.setBackgroundColor(getColorById(R.color.color_theme_main_blue))
                holder.mBinding.icon.setVisibleOrGone(true)
            }

            else -> {
                holder.mBinding.text.setBackgroundResource(R.drawable.drawable_blue_stroke_bg_corner_7)
                holder.mBinding.icon.setVisibleOrGone(false)
            }
        }
    }

    inner class DeletableTagHolder(
        parent: ViewGroup,
        val mBinding: ImageTextBinding = ImageTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

}
