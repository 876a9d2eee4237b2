/*
 * Displays one value in a single row whatever list was submitted. The row count is fixed at 1, and
 * each bind shows the text property instead of the item. Callers update the value with setValue,
 * which redraws only when the value changes.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintDinTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.utils.orDash

class TextAdapter : BaseQuickAdapter<String, TextAdapter.TextViewHolder>() {
    /**
     * Every bind reads this property, but assigning it directly skips the refresh that setValue
     * performs.
     */
    var text: String = ""

    override fun onBindViewHolder(holder: TextViewHolder, position: Int, item: String?) {
        // The item argument is ignored, and the shown text always goes through orDash.
        holder.mBinding.dinTextView.text = text.orDash()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TextViewHolder {
        return TextViewHolder(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setValue(value: String) {
        // An equal value returns early, so repeated calls with the same string cause no redraw.
        if (value != text) {
            text = value
            // A full refresh suits here, since the single row depends on no list position.
            notifyDataSetChanged()
        }
    }

    // Always shows a single row, whatever the list holds
    override fun getItemCount(items: List<String>): Int {
        return 1
    }

    inner class TextViewHolder(
        parent: ViewGroup,
        val mBinding: ConstraintDinTextBinding = ConstraintDinTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)
}
