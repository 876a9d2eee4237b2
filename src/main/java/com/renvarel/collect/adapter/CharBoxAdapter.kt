/*
 * Draws a row of single-character boxes for entered text. The adapter's text property supplies
 * each box's content instead of the list items. Assigning text redraws every box, and each box
 * shows the character at its own index.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pingan.pabrlib.R
import app.binding.ConstraintSingleTextBinding

class CharBoxAdapter : BaseQuickAdapter<String, CharBoxAdapter.CharBoxHolder>() {
    var text: String = ""
        set(value) {
            field = value
            // Every row is refreshed because each box's background depends on the length of the
            // whole text, not only on its own character.
            notifyDataSetChanged()
        }

    inner class CharBoxHolder(parent: ViewGroup,val mBinding: ConstraintSingleTextBinding = ConstraintSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent,false) ) :
        RecyclerView.ViewHolder(mBinding.root)

    /**
     * The item argument is not read here. The number of boxes comes from the adapter's item list,
     * and text only fills them.
     */
    override fun onBindViewHolder(holder: CharBoxHolder, position: Int, item: String?) {

        try {
            val tv_text = holder.mBinding.textView
            text.run {
                // getOrNull returns null past the end, so boxes beyond the typed text are blank.
                val s = getOrNull(position)?.toString() ?: ""
                tv_text.text = s
                // The box right after the last entered character is highlighted
                if (position == text.length)
                    // With text "42", position 2 gets box_space, while positions 0, 1 and any
                    // later boxes get box_border.
                    tv_text.setBackgroundResource(R.drawable.box_space)
                else
                    tv_text.setBackgroundResource(R.drawable.box_border)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CharBoxHolder {
        return CharBoxHolder(parent)
    }
}
