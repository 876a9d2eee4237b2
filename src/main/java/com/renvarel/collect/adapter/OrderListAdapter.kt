/*
 * Binds one order card per OrderGroup, and nearly every choice comes from the first sales group
 * and its first order. isSingleGroup is computed once and reused: it decides whether the status
 * labels appear, is passed to the nested OrderAdapter2 built over that group's orders, and gates
 * the logistics line. Clicks in the nested list go to actionListener with a code (1 for a row
 * click, 2 for the confirm-goods button), together with the card's group and the clicked order;
 * copying an order id is handled here. Visibilities are set on each branch, so a recycled holder
 * never keeps the previous card's state.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as addOnDebouncedChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderGroup
import com.renvarel.collect.bean.OrderItem
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.copyToClipboardWithToast
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.longOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.toBigDecimalOrZero
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import java.math.BigDecimal

/**
 * actionListener is nullable; when it is absent, nested clicks are ignored through the safe call.
 */
class OrderListAdapter(private val actionListener: ((Int, OrderGroup?, OrderItem?) -> Unit)?) :
    BaseQuickAdapter<OrderGroup, CommonViewHolder>() {
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: OrderGroup?) {
        val shopInfo = item?.salesGroupVOList?.get(0)
        holder.setText(R.id.text_shop_name, shopInfo?.name)
        val firstGroup = (shopInfo?.orderList?.get(0))
        // 状态为 0 或 5，或第一组订单少于 2 个时按单组处理
        val isSingleGroup = (firstGroup?.status == 0 ||
                firstGroup?.status == 5 || shopInfo?.orderList?.size.intOrZero() < 2)
        // For example, a first order with status 3 in a group of two orders gives false, so both
        // status labels are hidden. The same status with only one order gives true.
        if (isSingleGroup) {
            holder.setGone(R.id.text_order_status_desc, false)
            (holder.getView(R.id.text_order_status_desc) as TextView).apply {
                // 设置状态文本
                text = firstGroup?.getStatusText()

                // Status 5 uses the #929BAB colour without bold; any other status uses #FF6633 in
                // bold.
                when (firstGroup?.status) {
                    5 -> {
                        setTextColor(Color.parseColor("#929BAB"))
                        setBold(false)
                    }

                    else -> {
                        setTextColor(Color.parseColor("#FF6633"))
                        setBold(true)
                    }
                }
            }
            (holder.getView(R.id.text_order_status_desc_2) as TextView).apply {
                // The second label is hidden for status 5. Otherwise only payment methods 40 and
                // 70 show it, and each picks its settled or unsettled text and colour by whether
                // settleStatus equals 1. Any other method hides it.
                if (firstGroup?.status == 5) {
                    visibility = View.GONE
                } else {
                    when (item?.paymentMethod) {
                        40 -> {
                            visibility = View.VISIBLE
                            if (item.settleStatus == 1) {
                                text = "货到付款已结清"
                                setTextColor(Color.parseColor("#929BAB"))
                            } else {
                                text = "货到付款未结清"
                                setTextColor(Color.parseColor("#FF6633"))
                            }
                        }

                        70 -> {
                            visibility = View.VISIBLE
                            if (item.settleStatus == 1) {
                                text = "账期付款已结清"
                                setTextColor(Color.parseColor("#929BAB"))
                            } else {
                                text = "账期付款未结清"
                                setTextColor(Color.parseColor("#FF6633"))
                            }
                        }

                        else -> {
                            visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            holder.setGone(R.id.text_order_status_desc, true)
            holder.setGone(R.id.text_order_status_desc_2, true)
        }
        // createTime passes through longOrZero and toString before it is formatted with the
        // yyyy-MM-dd HH:mm:ss pattern.
        holder.setText(
            R.id.tv_order_create_time,
            DateUtils2.formatTimestamp(longOrZero(item?.createTime).toString(), "yyyy-MM-dd HH:mm:ss")
        )
        val priceText = item?.payment.toString()
        priceText.setPriceWithCurrency(16, 16, holder.getView(R.id.tv_order_total_price) as TextView)
        // The tip is cleared when freightMoney is not above zero, so a recycled row does not keep
        // another order's freight note.
        if (doubleOrZero(item?.freightMoney) > 0.0) {
            holder.setText(R.id.tv_order_listitem_tip, "(含运费 ¥${item?.freightMoney})")
        } else {
            holder.setText(R.id.tv_order_listitem_tip, "")
        }
        val refundFee = item?.refuseAmount
        holder.setText(
            R.id.tv_refund_fee,
            "退款" + "${context.getString(R.string.text_refund_fee, PriceFormatter.adaptMoney2(refundFee))}"
        )
        // The refund text is always set, but the view is hidden unless the amount converts to a
        // value above zero; for example, 0 or 0.00 hides it.
        holder.setGone(R.id.tv_refund_fee, refundFee.toBigDecimalOrZero() <= BigDecimal.ZERO)
        (holder.getView(R.id.rv_orders) as RecyclerView).apply {
            // A new OrderAdapter2 is created and attached on every bind and lists only the first
            // sales group's orders. The listeners inside read the clicked order with getItem(pos)
            // from this nested adapter.
            val orderAdapter = OrderAdapter2(isSingleGroup).apply {
                submitList(item?.salesGroupVOList?.get(0)?.orderList)
                setOnItemClickListener { adapterItem, view, pos ->
                    actionListener?.invoke(
                        1, item, getItem(pos)
                    )
                }
                addOnItemChildClickListener(R.id.tv_confirm_goods) { qadapter, view, pos ->
                    actionListener?.invoke(
                        2, item, getItem(pos)
                    )
                }
                // Copy clicks are debounced and put the clicked order's id on the clipboard under
                // the label orderId, then show a toast.
                addOnDebouncedChildClickListener(R.id.text_copy) { adapter, view, position ->
                    val textToCopy = getItem(position)
                    textToCopy?.id.copyToClipboardWithToast("orderId", context, "复制成功")
                }
            }
            adapter = orderAdapter
        }
        // 按第一组第一个订单的状态设置底部按钮
        val firstOrderStatus = item?.salesGroupVOList?.get(0)?.orderList?.get(0)?.status
        val haveRefundButton = firstOrderStatus == 1 || firstOrderStatus == 7
        // Only status 0 shows the pay button and hides the bottom operations bar. Every other
        // status, including the refund and 2–4 branches, ends with the same set of visibilities.
        if (firstOrderStatus == 0) {
            holder.setGone(R.id.text_cancel_apply_refund, false)
            holder.setGone(R.id.text_apply_refund, false)
            holder.setGone(R.id.text_pay, false)
            holder.setGone(R.id.ll_bottom_operations, true)
        } else if (haveRefundButton) {
            holder.setGone(R.id.text_cancel_apply_refund, false)
            holder.setGone(R.id.text_apply_refund, true)
            holder.setGone(R.id.text_pay, true)
            holder.setGone(R.id.ll_bottom_operations, false)
        } else if (firstOrderStatus == 2 || firstOrderStatus == 3 || firstOrderStatus == 4) {
            holder.setGone(R.id.text_cancel_apply_refund, false)
            holder.setGone(R.id.text_apply_refund, true)
            holder.setGone(R.id.text_pay, true)
            holder.setGone(R.id.ll_bottom_operations, false)
        } else {
            holder.setGone(R.id.text_cancel_apply_refund, false)
            holder.setGone(R.id.text_apply_refund, true)
            holder.setGone(R.id.text_pay, true)
            holder.setGone(R.id.ll_bottom_operations, false)
        }

        // 第一组第一个订单的 payMethod 是否为 90
        val isFirstOrderQueuePurchase =
            item?.salesGroupVOList?.get(0)?.orderList?.get(0)?.paymentMethod == 90

        // The check-order button is shown only when the first order uses payment method 90 and its
        // settleStatus is 0; a null settleStatus hides it.
        if (isFirstOrderQueuePurchase) {
            val settleStatus = item?.salesGroupVOList?.get(0)?.orderList?.get(0)?.settleStatus
            // settleStatus 为 0 时才显示
            if (settleStatus == 0) {
                holder.setGone(R.id.text_check_order, false)
            } else {
                holder.setGone(R.id.text_check_order, true)
            }
        } else {
            holder.setGone(R.id.text_check_order, true)
        }

        // The buy-again button is hidden on every card regardless of status.
        holder.setGone(R.id.text_buy_again, true)
        // Sets the ic_refund_text drawable at 14 by 14 on the right side of
        // text_cancel_apply_refund on each bind.
        setRightDrawable(R.drawable.ic_refund_text, 14f, 14f, holder.getView(R.id.text_cancel_apply_refund) as TextView)
        if (isSingleGroup) {
            val orderLogistics = item?.salesGroupVOList?.get(0)?.orderList?.get(0)?.getFirstLogistics()
            // The range is inclusive, so statuses 2, 3 and 4 qualify.
            val range = IntRange(2, 4)

            // 检查订单状态是否在 2-4 之间
            val orderStatus = item?.salesGroupVOList?.get(0)?.orderList?.get(0)?.status

            if (orderStatus != null && range.contains(orderStatus)) {
                val flowMode = item?.salesGroupVOList?.get(0)?.orderList?.get(0)?.deliveryService

                // The logistics row appears only for a single group whose first order has a status
                // from 2 to 4 and deliveryService 2. If getFirstLogistics gives null or empty, the
                // row shows a placeholder, hides the arrow and is disabled; otherwise it shows
                // that text and the arrow and is enabled. Every other path hides the wrapper.
                if (flowMode == 2) {
                    holder.setGone(R.id.ll_logistics_info_wrapper, false)
                    if (orderLogistics.isNullOrEmpty()) {
                        holder.setText(
                            R.id.tv_order_logistic_info, "物流信息：暂无物流信息"
                        )
                        holder.setGone(R.id.iv_logistics_arrow, true)
                        holder.setEnabled(R.id.ll_logistics_info_wrapper, false)
                    } else {
                        holder.setText(
                            R.id.tv_order_logistic_info, orderLogistics
                        )
                        holder.setGone(R.id.iv_logistics_arrow, false)
                        holder.setEnabled(R.id.ll_logistics_info_wrapper, true)
                    }
                } else {
                    holder.setGone(R.id.ll_logistics_info_wrapper, true)
                }
            } else {
                holder.setGone(R.id.ll_logistics_info_wrapper, true)
            }
        } else {
            holder.setGone(R.id.ll_logistics_info_wrapper, true)

        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_manager, parent)
    }
}
