/*
 * Fills one order card per PayDayDueDetailStBean with the order number, status, goods count,
 * payable amount, up to three goods pictures and a refund line. Each bind builds a new
 * GridLayoutManager and a new nested GoodsImageAdapter for the card's picture grid, so nothing in
 * that grid carries over from an earlier bind. A null item or null field still binds, falling back
 * to empty text or zero.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.PayDayDueDetailStBean
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseFloatOrZero
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.view.GoodsFrameView
import app.binding.OrderCardBinding
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class OrderCardAdapter : BaseQuickAdapter<PayDayDueDetailStBean, OrderCardAdapter.OrderCardViewHolder>() {

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: OrderCardViewHolder, position: Int, item: PayDayDueDetailStBean?) {
        val binding = holder.binding

        val context = context
        // With a null item the format string is still applied, using an empty order id.
        binding.tvOrderNo.text = context.getString(R.string.order_no_format, item?.orderId ?: "")
        binding.tvStatus.text = item?.statusText ?: ""
        // intOrZero turns a missing goods list into 0, giving "共0种商品>>".
        binding.tvGoodsCount.text = "共${item?.goodsInfoList?.size.intOrZero()}种商品>>"

        item?.payableAmount.setPriceWithCurrency(13, 13, binding.tvAmount)
        val recyclerView = binding.rvGoods
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        val adapter = GoodsImageAdapter()


        val goodsList = mutableListOf<String>()
        // A goods entry with a null picture url becomes an empty string, so each goods entry still
        // has a picture slot.
        item?.goodsInfoList?.forEach { goodsList.add(it.pictureUrl ?: "") }

        // At most three goods pictures are shown per order card
        if (goodsList.size > 3) {
            // For example, five goods show pictures 0 to 2 while the count text above still says
            // 5.
            adapter.submitList(goodsList.subList(0, 3))
        } else {
            adapter.submitList(goodsList)
        }

        recyclerView.adapter = adapter

        // Forward touches on the picture grid to the card itself
        recyclerView.setOnTouchListener { v, event ->
            holder.itemView.onTouchEvent(event)
            false
        }

        binding.tvFreight.text = "(含运费)"

        val tvRefund = binding.tvRefund
        tvRefund.text = "退款：¥${PriceFormatter.adaptMoney2(item?.refundAmount)}"
        // The refund text is always set, but the line is only visible when parseFloatOrZero gives
        // more than 0, so a zero refund keeps it hidden.
        tvRefund.isVisible = item?.refundAmount.parseFloatOrZero() > 0f

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OrderCardViewHolder {
        return OrderCardViewHolder(parent)
    }


    class OrderCardViewHolder(
        parent: ViewGroup,
        val binding: OrderCardBinding = OrderCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    inner class GoodsImageAdapter :
        BaseQuickAdapter<String, CommonViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            return CommonViewHolder(R.layout.item_pay_day_due_img_frame, parent)
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: String?) {
            // A null picture url is passed to GoodsFrameView as an empty string.
            holder.getView<GoodsFrameView>(R.id.goodsFrameView).setData(item ?: "")
        }
    }

    companion object
}
