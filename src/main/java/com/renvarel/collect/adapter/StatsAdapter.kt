/*
 * Lists StoreStBean entries with a username, an enterprise name and a selection marker. Missing
 * text fields go through orDash instead of leaving the view empty, and the marker appears only
 * when the selection value is 1.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import app.binding.StatsItemBinding

class StatsAdapter : BaseQuickAdapter<StoreStBean, StatsAdapter.StatsViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): StatsViewHolder {
        return StatsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int, item: StoreStBean?) {

        holder.mBinding.viewSelected.apply {
            // intOrZero maps a null item or null selection to 0, which hides the marker; any value
            // other than 1, such as 2, hides it too.
            isVisible = item?.selection.intOrZero() == 1
        }
        holder.mBinding.tvUsername.apply {
            // A null item or null username still reaches orDash, so the view always gets text.
            text = item?.username.orDash()
        }
        holder.mBinding.tvEnterprise.apply {
            text = item?.enterprise.orDash()
        }
    }

    inner class StatsViewHolder(parent: ViewGroup, val mBinding: StatsItemBinding =StatsItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(mBinding.root)
}
