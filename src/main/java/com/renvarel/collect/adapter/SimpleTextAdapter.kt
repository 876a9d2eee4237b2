/*
 * Shows each string in the tv_info_key view of an item_text_simple row, one row per item.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pingan.pabrlib.R
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

internal class SimpleTextAdapter : BaseQuickAdapter<String, CommonViewHolder>() {
    protected override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: String?) {
        // The item is passed on as it is, with no dash fallback and no empty fallback, unlike the
        // other adapters here.
        holder.setText(R.id.tv_info_key, item)
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        // The layout comes from the LAYOUT_ID constant, so every row uses the same view type.
        return CommonViewHolder(LAYOUT_ID, parent)
    }
    companion object {
        private const val LAYOUT_ID = R.layout.item_text_simple
    }
}
