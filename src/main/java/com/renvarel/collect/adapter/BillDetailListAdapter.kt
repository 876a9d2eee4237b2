/*
 * Binds one order per row of a bill detail list: order id, goods pictures, delivery status text,
 * paid amount, refund amount and item count. The goods pictures go into a nested RecyclerView
 * through a CallbackAdapter built on each bind. The item is nullable, so every field is read with
 * ?. and falls back to a dash, an empty string or zero.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsPictureBean
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.utils.OrderTextUtils
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.view.DinProStyleTextView
import com.renvarel.collect.view.GoodsFrameView
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class BillDetailListAdapter : BaseQuickAdapter<OrderBean, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: OrderBean?) {
        // 订单编号
        holder.setText(R.id.tv_order_id, "订单编号:${orDash(item?.id)}")

        val rvGoods = holder.getView<RecyclerView>(R.id.rv_goods)
        // A new picture adapter is created on every bind and replaces the previous one, so a
        // recycled row never keeps another order's pictures; a null pictureUrl is passed as "".
        val goodsAdapter = CallbackAdapter<GoodsPictureBean>(R.layout.item_iva) { itemHolder, _, bean ->
            val ivaGoods = itemHolder.getView<GoodsFrameView>(R.id.goodsFrame)
            ivaGoods.setData(bean?.pictureUrl ?: "", 0)
        }
        goodsAdapter.submitList(item?.goodsPictureVOList)
        rvGoods.adapter = goodsAdapter

        // 状态文本
        holder.setText(R.id.tv_state_text, OrderTextUtils.deliveryStatusText(item?.status))

        // 实付金额
        val priceView = holder.getView<DinProStyleTextView>(R.id.paidAmount)
        val paidAmount = item?.paymentAmount
        paidAmount.toString().setPriceWithCurrency(14, 14, priceView)

        // 是否显示退款
        holder.setVisible(R.id.ll_return_money, true)

        // 分割线显示
        holder.setVisible(R.id.view3, item?.refundAmount == 0.0)

        // 退款金额
        holder.setText(R.id.tv_refund_money, "¥${item?.refundAmount ?: 0.0}")

        // 商品数量
        val countView = holder.getView<TextView>(R.id.count)
        // A count that parseIntOrZero cannot turn into a number shows as "共0件商品>>".
        countView.text = "共${parseIntOrZero(item?.count)}件商品>>"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(R.layout.item_bill_detail, parent)
    }
}
