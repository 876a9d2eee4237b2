/*
 * Adapter that inflates item_cart_notice for each string item and writes the string into
 * tv_address.
 */
package com.renvarel.collect.business.order

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * 购物车列表头部地址
 */
class HeaderAdapter : BaseQuickAdapter<String, CommonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder( R.layout.item_cart_notice, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        position: Int,
        item: String?
    ) {
        val tvAddress = R.id.tv_address
        // A null item hides the text view; an empty string keeps it visible but blank.
        holder.setVisible(tvAddress,item != null)
        holder.setText(tvAddress,item)
    }

}
