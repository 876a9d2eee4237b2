/*
 * Binds repayment order rows: creation time, order id, delivery status, a warehouse tag,
 * settlement sections, name, status description, a copy button, paid, outstanding and refund
 * amounts, item count and goods pictures. All binding sits inside orderBean?.apply, so a null item
 * sets nothing and the recycled row keeps its previous content. The tag depends on an
 * erpAfterSalesStatus prefix of "1". The three unsettled views depend on a settleStatus prefix of
 * "0". Money values pass through doubleOrZero, so null amounts show as 0.0.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsPictureBean
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.OrderTextUtils
import com.renvarel.collect.utils.copyToClipboard
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.view.DinProStyleTextView
import com.renvarel.collect.view.GoodsFrameView
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class RepaymentOrderAdapter : BaseQuickAdapter<OrderBean, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, orderBean: OrderBean?) {
        orderBean?.apply {
            // A null createTime is passed as ""; the formatted text, with pattern yyyy-MM-dd
            // HH:mm, then goes through orDash.
            holder.setText(
                R.id.tv_order_creat_time, orDash(DateUtils2.formatTimestamp(createTime ?: "", "yyyy-MM-dd HH:mm"))
            )
            holder.setText(R.id.tv_order_id, "订单号：${orDash(id)}")
            holder.setText(R.id.paidStatus, OrderTextUtils.deliveryStatusText(status))

            // 设置标签样式
            val tvTag = holder.getView<TextView>(R.id.tv_tag)
            // A status such as "10" gets the "冲" tag with white text. Null or any other prefix
            // gets the "自营仓" style. Both branches set the background, text and color, so a
            // recycled row is fully restyled.
            if (erpAfterSalesStatus?.startsWith("1") == true) {
                tvTag.background = ContextCompat.getDrawable(tvTag.context, R.drawable.daicang)
                tvTag.text = "冲"
                tvTag.setTextColor(ContextCompat.getColor(tvTag.context, com.pingan.bank.kyb_sdk.R.color.white))
            } else {
                tvTag.background = ContextCompat.getDrawable(tvTag.context, R.drawable.zicang)
                tvTag.text = "自营仓"
                tvTag.setTextColor(ContextCompat.getColor(tvTag.context, R.color.blue_090B58))
            }

            // The same settleStatus "0" (unsettled) prefix test also controls layout_expend_bottom and
            // layout_settlement. A null status hides all three.
            holder.setVisible(R.id.noRepay, settleStatus?.startsWith("0") == true)

            holder.setText(R.id.name, orDash(name))
            // Joins the text for paymentMethod and the settlement text for settleStatus with no
            // separator between them.
            holder.setText(R.id.desc, "${OrderTextUtils.orderStatusText(paymentMethod)}${OrderTextUtils.settlementText(settleStatus)}")
            //复制订单号
            val copy = holder.getView<View>(R.id.tv_copy)
            copy.setThrottledClick {
                // Copies the order id, or an empty string when it is null. setThrottledClick limits
                // repeated taps.
                (id ?: "").copyToClipboard("orderId", context)
            }

            holder.setVisible(R.id.layout_expend_bottom, settleStatus?.startsWith("0") == true)
            holder.setVisible(R.id.layout_settlement, settleStatus?.startsWith("0") == true)

            // The reconciliation field chooses the out-of-stock text.
            holder.setText(R.id.outStocking, OrderTextUtils.outStockText(this.reconciliation))

            val paidAmount = holder.getView<DinProStyleTextView>(R.id.tv_paid_amount)

            // A null paymentAmount becomes 0.0 and is formatted from the string "0.0". The
            // outstanding amount below uses size 16 instead of 14.
            doubleOrZero(paymentAmount).toString().setPriceWithCurrency(14, 14, paidAmount)


            val waitRepayAmount = holder.getView<DinProStyleTextView>(R.id.waitRepay)

            doubleOrZero(residualRepayment).toString().setPriceWithCurrency(16, 16, waitRepayAmount)
            // The refund label is visible only for a refund above zero, though its text is always
            // set: 3.5 gives "退款￥3.5".
            holder.setVisible(R.id.tv_refund_money, doubleOrZero(refundAmount) > 0)
            holder.setText(R.id.tv_refund_money, "退款￥${doubleOrZero(refundAmount)}")

            // A count that parseIntOrZero cannot read shows as "共0件商品>>".
            holder.setText(R.id.count, "共${parseIntOrZero(count)}件商品>>")

            val rvGoods = holder.getView<RecyclerView>(R.id.rv_goods)
            // The lambda parameter named position is the GoodsPictureBean item, not an index. A
            // fresh adapter is built per bind so pictures never carry over between rows.
            val goodsAdapter =
                CallbackAdapter<GoodsPictureBean>(R.layout.item_iva) { mHolder, _, position ->
                    val ivaGoods: GoodsFrameView = mHolder.getView(R.id.goodsFrame)
                    ivaGoods.setData(position?.pictureUrl ?: "", 0)
                }
            goodsAdapter.submitList(this.goodsPictureVOList)
            rvGoods.adapter = goodsAdapter

        }
    }


    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_repayment_order, parent)
    }
}
