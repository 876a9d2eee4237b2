/*
 * Shows string pairs as selectable tabs on top of SelectableAdapter, which provides currentIndex
 * and selectIndex. Each row displays the pair's second value. The row at currentIndex is drawn in
 * bold black with its indicator visible, and every other row is regular grey with its indicator
 * invisible.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pingan.pabrlib.R
import databinding.ChoiceItemBinding

class ChoiceAdapter : SelectableAdapter<Pair<String, String>, ChoiceAdapter.ChoiceHolder>() {
    /**
     * select only forwards to selectIndex, so how currentIndex changes and which rows refresh is
     * decided in SelectableAdapter.
     */
    fun select(position: Int) = selectIndex(position)

    protected override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChoiceHolder {
        return ChoiceHolder(parent)
    }

    inner class ChoiceHolder(parent: ViewGroup, val mBinding: ChoiceItemBinding = ChoiceItemBinding.inflate(LayoutInflater.from( parent.context),parent, false)) :
        RecyclerView.ViewHolder(mBinding.root)

    protected override fun onBindViewHolder(holder: ChoiceHolder, position: Int, item: Pair<String , String>?) {
         holder.mBinding.run {
             val textView = textView
             // The pair's first value is never displayed; a null item shows an empty label.
             textView.text = item?.second ?: ""
             if (position == currentIndex) {
                 textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
                 textView.typeface = Typeface.DEFAULT_BOLD
             } else {
                 textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_808080))
                 textView.typeface = Typeface.DEFAULT
             }
             // INVISIBLE keeps the indicator's space in the layout, so selecting a row does not
             // change the row's size.
             indicator.visibility = if (position == currentIndex) View.VISIBLE else View.INVISIBLE
         }

    }
}
