/*
 * Renders filter options as text chips whose look follows each item's checked flag. Each row gets
 * its own binding-backed holder. On bind, the label is taken from alias, then name, then left
 * blank. Font weight, text colour and background then switch between a selected and an unselected
 * style.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.MultipleChoiceFilterItemStBean
import app.binding.BoldTextItemBinding

class BoldTextAdapter : BaseQuickAdapter<MultipleChoiceFilterItemStBean, BoldTextAdapter.BoldTextViewHolder>() {

    /**
     * Holds the inflated item binding. Inflating with attachToRoot false lets RecyclerView attach
     * the row itself.
     */
    inner class BoldTextViewHolder(
        parent: ViewGroup,
        val binding: BoldTextItemBinding = BoldTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BoldTextViewHolder {
        return BoldTextViewHolder(parent = parent)
    }

    override fun onBindViewHolder(
        holder: BoldTextViewHolder,
        position: Int,
        item: MultipleChoiceFilterItemStBean?
    ) {
        val textView = holder.binding.text
        textView.text = item?.alias ?: item?.name ?: ""
        // A null item, or a checked value of null or false, takes the unselected branch. Both
        // branches set all three style properties because holders are reused, and a skipped one
        // would keep the previous row's style.
        if (item?.checked == true) {
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorWhite))
            textView.setBackgroundResource(R.drawable.bg_bold_text_item_selected)
        } else {
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorMainText))
            textView.setBackgroundResource(R.drawable.bg_bold_text_item)
        }
    }
}
