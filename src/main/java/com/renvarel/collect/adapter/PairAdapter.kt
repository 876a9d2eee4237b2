/*
 * Shows label and value pairs as rows, with the pair's first value in tvTitle and its second in
 * tvValue, each passed through orDash.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PairItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.utils.orDash

class PairAdapter : BaseQuickAdapter<Pair<String?, String?>, PairAdapter.PairViewHolder>() {

    override fun onBindViewHolder(
        holder: PairViewHolder,
        position: Int,
        item: Pair<String?, String?>?
    ) {
        // The safe calls let a null item or either null half reach orDash, so each side is handled
        // on its own.
        holder.mBinding.apply {
            tvTitle.text = item?.first.orDash()
            tvValue.text = item?.second.orDash()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): PairViewHolder {
        return PairViewHolder(parent)
    }

    /**
     * The binding is inflated in a default argument without attaching it to parent, which leaves
     * attaching to the RecyclerView.
     */
    inner class PairViewHolder(
        parent: ViewGroup,
        val mBinding: PairItemBinding = PairItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)
}
