/*
 * Binds Triple items to a caption row. The third value is the caption text, the first is a
 * drawable resource id shown on top through setTopDrawable, and the second is passed as both of
 * that call's float arguments.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CaptionItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.utils.floatOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setTopDrawable

class MeasureAdapter : BaseQuickAdapter<Triple<Int, Float, String>, MeasureAdapter.MeasureViewHolder>() {


    override fun onBindViewHolder(
        holder: MeasureViewHolder,
        position: Int,
        item: Triple<Int, Float, String>?
    ) {
        holder.mBinding.captionText.apply {
            // A null item or a null string shows an empty caption.
            text = item?.third.orEmpty()
            // For a null item, intOrZero and floatOrZero supply the id and float arguments. The
            // same second value fills both float slots, so they always match.
            setTopDrawable(item?.first.intOrZero(), floatOrZero(item?.second), floatOrZero(item?.second), this)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MeasureViewHolder {
        return MeasureViewHolder(parent)
    }

    inner class MeasureViewHolder(
        parent: ViewGroup,
        val mBinding: CaptionItemBinding = CaptionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

}
