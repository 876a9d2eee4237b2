/*
 * Binds order rows from item_order_goods. Each bind sets the after-sales entry, delivery text,
 * order id and item count, and shows up to three goods thumbnails. Unless compactMode is on, it
 * also sets a payment-settlement badge and a status label whose colour and weight depend on
 * whether status is 5. compactMode is a mutable flag read on every bind, so changing it affects
 * only rows bound afterwards.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderItem
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setVisibleOrGone
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import kotlin.ranges.IntRange as StatusRange

class OrderAdapter2(
    var compactMode: Boolean,
) : BaseQuickAdapter<OrderItem, CommonViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_goods, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        position: Int,
        item: OrderItem?
    ) {
        val afterSalesStatus = item?.erpAfterSalesStatus.intOrZero()
        // ito_qa is hidden only when the after-sales status reads as 1.
        holder.setVisible(R.id.ito_qa, afterSalesStatus != 1)

        val tv_order_send_status = holder.getView<TextView>(R.id.tv_order_send_status)
        tv_order_send_status.text = item?.deliveryServiceStr ?: ""
        // A missing deliveryServiceStr gives empty text, which makes the view GONE so it leaves no
        // blank gap.
        tv_order_send_status.setVisibleOrGone(!tv_order_send_status.text.isNullOrEmpty())

        // item?.id.toString() uses Kotlin's nullable toString, so a missing id is shown as the
        // text null.
        holder.setText(R.id.tv_order_num, item?.id.toString())

        holder.setText(
            R.id.tv_all_count,
            "共${item?.count}件商品" + ">>"
        )
        // In compact mode only the background overlay is switched on. cash_on_delivery and
        // status_text are not touched, so they keep whatever an earlier non-compact bind set on
        // this holder.
        if (compactMode) {
            holder.setVisible(R.id.view_order_compact_bg, true)
        } else {
            holder.setVisible(R.id.view_order_compact_bg, false)
            val paymentStatus = item?.status.intOrZero()
            val cash_on_delivery = holder.getView<TextView>(R.id.cash_on_delivery)
            // Status 5 always hides the badge. Otherwise paymentMethod 40 (cash on delivery) and
            // 70 (account-period payment) show it, with text and colour chosen by settleStatus:
            // exactly 1 means settled (#929BAB), and anything else, including null, means
            // unsettled (#FF6633). All other methods hide it. For example, method 70 with
            // settleStatus 0 shows the unsettled account-period text in #FF6633.
            if (paymentStatus == 5) {
                cash_on_delivery.visibility = View.GONE
            } else {
                if (item?.paymentMethod == 40) {
                    cash_on_delivery.visibility = View.VISIBLE
                    if (item?.settleStatus != 1) {
                        cash_on_delivery.text = "货到付款未结清"
                        cash_on_delivery.setTextColor(Color.parseColor("#FF6633"))
                    } else {
                        cash_on_delivery.text = "货到付款已结清"
                        cash_on_delivery.setTextColor(Color.parseColor("#929BAB"))
                    }

                } else if (item?.paymentMethod == 70) {
                    cash_on_delivery.visibility = View.VISIBLE
                    if (item?.settleStatus != 1) {

                        cash_on_delivery.text = "账期付款未结清"
                        cash_on_delivery.setTextColor(Color.parseColor("#FF6633"))
                    } else {
                        cash_on_delivery.text = "账期付款已结清"
                        cash_on_delivery.setTextColor(Color.parseColor("#929BAB"))
                    }
                } else {
                    cash_on_delivery.visibility = View.GONE
                }
            }




            val tvOrderSendStatus = holder.getView<TextView>(R.id.status_text)

            // Both branches set the same getStatusText value and differ only in style. Status 5 is
            // drawn in #929BAB and not bold; every other status is drawn in #FF6633 and bold.
            if (paymentStatus == 5) {
                tvOrderSendStatus.text = item?.getStatusText()
                tvOrderSendStatus.setTextColor(Color.parseColor("#929BAB"))
                tvOrderSendStatus.setBold(false)
            } else {
                tvOrderSendStatus.text = item?.getStatusText()
                tvOrderSendStatus.setTextColor(Color.parseColor("#FF6633"))
                tvOrderSendStatus.setBold(true)
            }
        }



        // Thumbnails fill iv_test1, iv_test2 and iv_test3 in list order. A list of two pictures,
        // for example, shows the first two slots and hides the third. Each slot is shown or hidden
        // on every bind so a recycled row never keeps a stale image.
        if (item?.goodsPictureVOList?.size.intOrZero() > 0) {
            holder.setVisible(R.id.iv_test1, true)
            ImgLoadUtil.loadImage(
                item?.goodsPictureVOList?.get(0)?.pictureUrl,
                holder.getView<ImageView>(R.id.iv_test1)
            )
        } else {
            holder.setVisible(R.id.iv_test1, false)
        }


        if (item?.goodsPictureVOList?.size.intOrZero() > 1) {
            holder.setVisible(R.id.iv_test2, true)
            ImgLoadUtil.loadImage(
                item?.goodsPictureVOList?.get(1)?.pictureUrl,
                holder.getView<ImageView>(R.id.iv_test2)
            )
        } else {
            holder.setVisible(R.id.iv_test2, false)
        }


        if (item?.goodsPictureVOList?.size.intOrZero() > 2) {
            holder.setVisible(R.id.iv_test3, true)
            ImgLoadUtil.loadImage(
                item?.goodsPictureVOList?.get(2)?.pictureUrl,
                holder.getView<ImageView>(R.id.iv_test3)
            )
        } else {
            holder.setVisible(R.id.iv_test3, false)
        }

        val firstLogistics = item?.getFirstLogistics()
        val status = item?.status
        if (status != null && StatusRange(2, 4).contains(status)) {
            val orderNeedTrack = item?.deliveryService == 2
            if (orderNeedTrack) {
                holder.setVisible(R.id.clWl, true)
            } else {
                holder.setVisible(R.id.clWl, true)
            }
        } else {
            holder.setVisible(R.id.clWl, true)
        }
    }


}
