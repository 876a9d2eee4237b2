/*
 * Shows a nested list of cart goods; CartListAdapter uses it for a row's ineffective goods. Each
 * row is bound through CartListAdapter.bindGoodsItem with formGift set to true, which locks the
 * quantity controls.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.GoodsCart
import app.binding.CartGoodsItemBinding

class CartGoodsAdapter(
    private val adapter: CartListAdapter
): BaseQuickAdapter<GoodsCart, CartListAdapter.CartGoodsHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CartListAdapter.CartGoodsHolder {
        val binding = CartGoodsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // CartGoodsHolder is an inner class, so it is built on the passed adapter instance and
        // given the binding inflated above.
        return adapter.CartGoodsHolder(parent, binding)
    }

    override fun onBindViewHolder(holder: CartListAdapter.CartGoodsHolder, position: Int, item: GoodsCart?) {
        CartListAdapter.bindGoodsItem(cartListAdapter = adapter, holder = holder, position = position, formGift = true, data = item)
    }
}
