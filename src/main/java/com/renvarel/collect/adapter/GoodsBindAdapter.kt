/*
 * Goods list adapter that applies the shared bindItemBinding to each row's GoodsItemBinding and
 * then lets an optional onItemBound hook adjust that same binding.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.GoodsItemStBean

class GoodsBindAdapter(
    val onItemBound: ((GoodsItemBinding, GoodsItemStBean?) -> Unit)? = null
) : BaseQuickAdapter<GoodsItemStBean, GoodsBindAdapter.GoodsBindHolder>() {

    inner class GoodsBindHolder(
        parent: ViewGroup,
        val mBinding: GoodsItemBinding = GoodsItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
    ) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): GoodsBindHolder {
        return GoodsBindHolder(parent)
    }

    override fun onBindViewHolder(holder: GoodsBindHolder, position: Int, item: GoodsItemStBean?) {
        // A null item skips both steps and leaves the recycled row's previous content in place.
        // onItemBound runs after bindItemBinding, so anything it sets overrides the shared
        // binding.
        item?.let {
            bindItemBinding(holder.mBinding, item)
            onItemBound?.invoke(holder.mBinding, item)
        }
    }

}
