/*
 * Renders each OrderItem as an order card with a status label, a settlement label, creation time,
 * price, refund and freight. Below those come a nested goods list, the action buttons shown for
 * the order's status, and an optional logistics line. The goods area is a fresh OrderAdapter on
 * every bind that holds only this item. It reports item clicks to onAction with code 1 and
 * btn_action clicks with code 2, while iv_copy copies the order id.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderItem
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.copyToClipboardWithToast
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.longOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.toBigDecimalOrZero
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as onClick
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import java.math.BigDecimal

class OrderAdapter3(
    private val onAction: ((Int, OrderItem) -> Unit)?
) : BaseQuickAdapter<OrderItem, CommonViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_goods_all, parent)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: OrderItem?) {
        holder.setText(R.id.content_args, item?.name)
        // Status 5 gets colour #929BAB at normal weight. Every other status, including a null
        // item, gets #FF6633 in bold.
        val stateTv = holder.getView(R.id.tv_state) as TextView
        if (item?.status == 5) {
            stateTv.text = item?.getStatusText()
            stateTv.setTextColor(Color.parseColor("#929BAB"))
            stateTv.setBold(false)
        } else {
            stateTv.text = item?.getStatusText()
            stateTv.setTextColor(Color.parseColor("#FF6633"))
            stateTv.setBold(true)
        }

        //货到付款、账期付款的结清状态
        val buhuoTv = holder.getView(R.id.tv_buhuo) as TextView
        // The settlement label shows only when status is not 5 and paymentMethod is 40 or 70.
        // Within those, settleStatus 1 picks the settled text and colour, and any other value,
        // null included, picks the unsettled one.
        if (item?.status != 5) {
            if (item?.paymentMethod == 40) {
                buhuoTv.visibility = View.VISIBLE
                if (item?.settleStatus != 1) {
                    buhuoTv.text = "货到付款未结清"
                    buhuoTv.setTextColor(Color.parseColor("#FF6633"))
                } else {
                    buhuoTv.text = "货到付款已结清"
                    buhuoTv.setTextColor(Color.parseColor("#929BAB"))
                }
            } else if (item?.paymentMethod == 70) {
                buhuoTv.visibility = View.VISIBLE
                if (item?.settleStatus != 1) {
                    buhuoTv.text = "账期付款未结清"
                    buhuoTv.setTextColor(Color.parseColor("#FF6633"))
                } else {
                    buhuoTv.text = "账期付款已结清"
                    buhuoTv.setTextColor(Color.parseColor("#929BAB"))
                }
            } else {
                buhuoTv.visibility = View.GONE
            }
        } else {
            buhuoTv.visibility = View.GONE
        }

        // A null createTime goes through longOrZero, and that result is turned to text before
        // DateUtils2.formatTimestamp formats it.
        holder.setText(R.id.tv_time,
            DateUtils2.formatTimestamp(longOrZero(item?.createTime).toString(), "yyyy-MM-dd HH:mm:ss"))


        (item?.paymentAmount).toString().setPriceWithCurrency(16, 16, holder.getView(R.id.tv_price) as TextView)

        // The refund text is always set, then hidden when refundAmount, converted with
        // toBigDecimalOrZero, is not above zero. BigDecimal's <= uses compareTo, so 0.00 is hidden
        // just like 0.
        holder.setText(R.id.tv_refund_time, "退款" + context.getString(R.string.merchant_info_41, PriceFormatter.adaptMoney2(item?.refundAmount)))
        // 如果退款金额小于等于0 则不要显示
        holder.setGone(R.id.tv_refund_time, item?.refundAmount.toBigDecimalOrZero() <= BigDecimal.ZERO)

        // The else branch clears the freight text, which a recycled card would otherwise carry
        // over from an earlier order. For example, freightAmount 0 or null shows an empty string.
        if (doubleOrZero(item?.freightAmount) > 0) {
            holder.setText(R.id.tv_order_freight, "(含运费 ¥${item?.freightAmount})")
        } else {
            holder.setText(R.id.tv_order_freight, "")
        }
        val rvProducts = holder.getView(R.id.rv_products) as RecyclerView
        // A new sub-adapter and new listeners are built on every bind. The nested list holds just
        // this order, or nothing for a null item, so position i in the callbacks indexes that
        // one-element list.
        val subAdapter = OrderAdapter()
        val nextData = mutableListOf<OrderItem>()
        if (item!=null) {
            nextData.add(item)
        }

        subAdapter.submitList(nextData)
        subAdapter.setOnItemClickListener { adapter, view, i ->
            val itemIso = subAdapter.getItem(i);
            itemIso?.let { onAction?.invoke(1, it)}
        }
        subAdapter.addOnItemChildClickListener(R.id.btn_action) { adapter, view, i ->
            val itemIso = subAdapter.getItem(i);
            itemIso?.let { onAction?.invoke(2, it)}
        }
        // The copy action is registered through the library helper imported as onClick. It passes
        // the clipboard label orderId and the toast hint.
        subAdapter.onClick(R.id.iv_copy){ adapter, view, i ->
            val itemIso = subAdapter.getItem(i);
            itemIso?.id.copyToClipboardWithToast(label = "orderId",context = context,hint = "复制成功")
        }
        rvProducts.adapter = subAdapter

        //处理取消订单事件等相关逻辑
        val status = item?.status
        // Only status 0 shows tv_pay and tv_confirm_get and hides tv_processing. Every other
        // status, null included, reaches one of three identical branches that hide both buttons
        // and show tv_processing. tv_cancel_state is shown in all cases.
        if (status == null || status != 0) {
            if (status == 1 || status == 7) {
                holder.setGone(R.id.tv_cancel_state, false)
                holder.setGone(R.id.tv_pay, true)
                holder.setGone(R.id.tv_confirm_get, true)
                holder.setGone(R.id.tv_processing, false)
            } else if (status == 2 || status == 3 || status == 4) {
                holder.setGone(R.id.tv_cancel_state, false)
                holder.setGone(R.id.tv_pay, true)
                holder.setGone(R.id.tv_confirm_get, true)
                holder.setGone(R.id.tv_processing, false)
            } else {
                holder.setGone(R.id.tv_cancel_state, false)
                holder.setGone(R.id.tv_pay, true)
                holder.setGone(R.id.tv_confirm_get, true)
                holder.setGone(R.id.tv_processing, false)
            }
        } else {
            holder.setGone(R.id.tv_cancel_state, false)
            holder.setGone(R.id.tv_pay, false)
            holder.setGone(R.id.tv_confirm_get, false)
            holder.setGone(R.id.tv_processing, true)
        }
        // tv_finish_order appears only for paymentMethod 90 with settleStatus 0.
        if (item?.paymentMethod == 90) {
            if (item?.settleStatus == 0) {
                holder.setGone(R.id.tv_finish_order, false)
            } else {
                holder.setGone(R.id.tv_finish_order, true)
            }
        } else {
            holder.setGone(R.id.tv_finish_order, true)
        }
        // tv_cancel stays visible only for status 2, and a null item hides it.
        holder.setGone(R.id.tv_cancel, item?.status != 2)
        setRightDrawable(R.mipmap.go_more_orange, 14f, 14f, holder.getView(R.id.tv_cancel_state) as TextView)

        //当只有第三方配送的时候才显示物流信息
        val firstShowText = item?.getFirstLogistics() // 当前物流信息
        val statusRange = IntRange(2, 4)
        val currentStatus = item?.status
        // Logistics apply only to statuses 2, 3 and 4 with deliveryService 2. For example, status
        // 3 with deliveryService 2 enters the inner branch, while status 5 falls through to hide
        // line.
        if (currentStatus != null && currentStatus in statusRange) {
            // 第三方配送
            if (item?.deliveryService == 2) {
                holder.setGone(R.id.line, false)
                // setGone(line, false) first clears GONE, then setVisible picks VISIBLE or
                // INVISIBLE. So with no logistics text the line keeps its space but is not drawn.
                if (firstShowText.isNullOrEmpty()) {
                    holder.setText(R.id.tv_three_speed_info, "物流信息：暂无物流信息")
                    holder.setGone(R.id.tv_express_num, true) // 隐藏物流单号
                    holder.setVisible(R.id.line, false)
                } else {
                    holder.setText(R.id.tv_three_speed_info, firstShowText)
                    holder.setGone(R.id.tv_express_num, false) // 显示物流单号
                    holder.setVisible(R.id.line, true) //显示物流体
                }
                // Returning here skips the final hide of line, which every other path reaches.
                return
            }
        }

        holder.setGone(R.id.line, true)
    }
}
