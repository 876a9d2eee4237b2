/*
 * Binds OrderItem rows for the order manager list. Each row shows an after-sale label, a delivery
 * service text, the id, the goods count and up to three goods thumbnails. Each thumbnail slot is
 * shown only when the picture list has an entry at that index, and is hidden otherwise.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderItem
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setVisibleOrGone
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class OrderAdapter :
    BaseQuickAdapter<OrderItem, CommonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_manager_item, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        position: Int,
        item: OrderItem?
    ) {
        // tvAfterSale shows only when erpAfterSalesStatus is exactly 1, and any other value hides
        // it.
        holder.setGone(
            R.id.tvAfterSale,
            item?.erpAfterSalesStatus.intOrZero() != 1
        )
        holder.getView<TextView>(R.id.tvAfterSaleStatus).apply {
            text = item?.deliveryServiceStr.orEmpty()
            // Visibility follows the text just set, so an empty or missing deliveryServiceStr
            // collapses the view.
            setVisibleOrGone(!text.isNullOrEmpty())
        }
        holder.setText(R.id.tvPrice, item?.id.toString())
        holder.setText(R.id.tvGoodsCount, "共${item?.count}件商品>>")
        // Each of the three blocks checks the list size against its own index. A list of size 2,
        // for example, shows pic1 and pic2 and hides pic3.
        item?.goodsPictureVOList.let { list ->
            if (list?.size.intOrZero() > 0) {
                // The slot is shown again before loading, because a recycled row may have hidden
                // it for an earlier item.
                holder.setGone(R.id.pic1, false)
                ImgLoadUtil.loadImage(
                    list?.get(0)?.pictureUrl,
                    holder.getView(R.id.pic1)
                )
            } else {
                // Hiding is needed here because rows are recycled, and this slot may still show an
                // image from a previous item.
                holder.setGone(R.id.pic1, true)
            }
        }
        item?.goodsPictureVOList.let { list ->
            if (list?.size.intOrZero() > 1) {
                holder.setGone(R.id.pic2, false)
                ImgLoadUtil.loadImage(
                    list?.get(1)?.pictureUrl,
                    holder.getView(R.id.pic2)
                )
            } else {
                holder.setGone(R.id.pic2, true)
            }
        }
        item?.goodsPictureVOList.let { list ->
            if (list?.size.intOrZero() > 2) {
                holder.setGone(R.id.pic3, false)
                ImgLoadUtil.loadImage(
                    list?.get(2)?.pictureUrl,
                    holder.getView(R.id.pic3)
                )
            } else {
                holder.setGone(R.id.pic3, true)
            }
        }

    }
}
