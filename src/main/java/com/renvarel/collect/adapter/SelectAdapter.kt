/*
 * A SelectableAdapter over strings whose rows show only a divider marking the current selection.
 * The string item is not bound to any view here.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleViewBinding

class SelectAdapter : SelectableAdapter<String, SelectAdapter.SelectViewHolder>() {
    override fun onBindViewHolder(
        holder: SelectViewHolder,
        position: Int,
        item: String?
    ) {
        // currentIndex comes from SelectableAdapter. INVISIBLE, unlike GONE, keeps the divider's
        // layout space, so the row keeps the same height whether it is selected or not.
        holder.mBinding.divider.visibility = if (position == currentIndex) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SelectViewHolder {
        return SelectViewHolder(parent)
    }

    inner class SelectViewHolder(
        parent: ViewGroup,
        val mBinding: SingleViewBinding = SingleViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)
}
