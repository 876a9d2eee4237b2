/*
 * Binds a list of Triple values into rows of an icon and a label. Only two elements are read: the
 * second, passed through intOrZero as the drawable resource id, and the third, used as the label
 * text. A null label or null item gives blank text.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.utils.intOrZero
import app.binding.IconLabelBinding

class IconTextAdapter : BaseQuickAdapter<Triple<Int?, Int?, String?>, IconTextAdapter.ImageTextViewHolder>() {

    inner class ImageTextViewHolder(
        parent: ViewGroup,
        val binding: IconLabelBinding = IconLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ImageTextViewHolder {
        return ImageTextViewHolder(parent = parent)
    }

    override fun onBindViewHolder(
        holder: ImageTextViewHolder,
        position: Int,
        item: Triple<Int?, Int?, String?>?
    ) {
        val iconView = holder.binding.icon
        // The image is set on every bind, so a reused row never keeps the previous row's icon.
        iconView.setImageResource(item?.second.intOrZero())

        val labelTextView = holder.binding.labelText
        labelTextView.text = item?.third ?: ""
    }
}
