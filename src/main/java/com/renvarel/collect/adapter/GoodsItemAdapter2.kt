/*
 * Shows a list of GoodsItemStBean rows, each drawn from a view inflated through GoodsItemBinding2.
 * The library adapter calls onCreateViewHolder for a new holder, then onBindViewHolder hands that
 * holder's root view and the item to bindItemView.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.GoodsItemStBean
import app.binding.GoodsItemBinding2

class GoodsItemAdapter2 : BaseQuickAdapter<GoodsItemStBean, GoodsItemAdapter2.GoodsItemViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GoodsItemViewHolder {
        return GoodsItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GoodsItemViewHolder, position: Int, item: GoodsItemStBean?) {
        // A null item skips binding, so a recycled row keeps whatever content it showed before.
        item?.let {
            bindItemView(holder.itemView, it)
        }
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the root
     * itself; as an inner class the holder also keeps a reference to this adapter.
     */
    inner class GoodsItemViewHolder(
        parent: ViewGroup,
        val mBinding: GoodsItemBinding2 = GoodsItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

}
