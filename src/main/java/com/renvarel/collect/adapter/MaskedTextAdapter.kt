/*
 * Draws a fixed row of six boxes from the text property. Each box holds either an asterisk or the
 * real character at its index, and boxes past the end of the text stay blank. The masked
 * constructor flag chooses between asterisks and real characters, and assigning text redraws every
 * box.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.binding.CaptionBinding

internal class MaskedTextAdapter(private val masked: Boolean = true) :
    BaseQuickAdapter<String, MaskedTextAdapter.MaskedTextHolder>() {
    var text: String = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MaskedTextHolder(parent: ViewGroup, val mBinding: CaptionBinding = CaptionBinding.inflate(LayoutInflater.from(parent.context), parent, false) ) :
        RecyclerView.ViewHolder(mBinding.root)
    /**
     * The item argument is not read; content comes only from text and masked.
     */
    protected override fun onBindViewHolder(holder: MaskedTextHolder, position: Int, item: String?) {
        try {
            val tv_text = holder.mBinding.captionText
            // With text "123" and masked true, boxes 0 to 2 show "*" and boxes 3 to 5 are empty;
            // with masked false, the first three show 1, 2 and 3.
            tv_text.text = if (position < text.length) {
                if (masked) {
                    "*"
                } else {
                    text[position].toString()
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Always shows a fixed number of character boxes
    override fun getItemCount(items: List<String>):Int{
        // This ignores the size of items. A text longer than six characters is accepted, but only
        // its first six positions are ever bound.
        return 6
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MaskedTextHolder {
        return MaskedTextHolder(parent)
    }

}
