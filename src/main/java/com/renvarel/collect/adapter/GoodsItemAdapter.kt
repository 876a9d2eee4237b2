/*
 * Binds goods cards: picture frame with activity type, name, specification with unit,
 * manufacturer, current price and a struck-through old price. The price area branches on hasPrice.
 * With a price it shows the value from PriceFormatter, plus a special-price icon when
 * isSpecialPrice holds. Without one it shows getNoPriceContent. The old price needs both
 * PriceFormatter.activePriceOfGoods and hasPrice to be visible.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.joinWithParentheses
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setRmbPrefixText
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setStrikeThrough
import app.binding.GoodsCardBinding

class GoodsItemAdapter : BaseQuickAdapter<GoodsItemStBean, GoodsItemAdapter.GoodsItemViewHolder>() {

    override fun onBindViewHolder(holder: GoodsItemViewHolder, position: Int, item: GoodsItemStBean?) {
        // 商品图片框
        val frameView = holder.mBinding.goodsFrame
        // showActive receives hasPrice(), which is null when the item itself is null.
        frameView.setData(item?.pictureUrl ?: "", item?.activityVO?.activityType, cornerRadius = 8f, showActive = item?.hasPrice())

        // 商品名称
        holder.mBinding.detailText.text = item?.name.orDash()
        // 商品规格
        holder.mBinding.countText.text = joinWithParentheses(item?.specification, item?.unit)
        // 生产厂家
        holder.mBinding.nameText.text = item?.manufacturer.orDash()
        // 金额文本
        val amountView = holder.mBinding.amountText
        // Comparing with true treats a null item as having no price and smart-casts item to
        // non-null inside the branch.
        if (item?.hasPrice() == true) {
            if (item.isSpecialPrice()) {
                setLeftDrawable(R.mipmap.ic_te, 23f, 14f, amountView)
            } else {
                // Each branch calls setLeftDrawable, so a recycled card that showed the 23×14
                // special-price icon has its drawable set again.
                setLeftDrawable(0, 0f, 0f, amountView)
            }
            // Only the price description from the pair is used; the label part is discarded.
            val (_, priceDesc) = PriceFormatter.priceLabelAndValueOfGoods(item)
            priceDesc.setPriceWithCurrency(13, 13, amountView)
        } else {
            amountView.text = item?.getNoPriceContent()
            setLeftDrawable(0, 0f, 0f, amountView)
        }

        // 划线价
        val priceView = holder.mBinding.priceText
        val (showOld, oldLabelStyled) = PriceFormatter.activePriceOfGoods(item)
        priceView.visibility = if (showOld && item?.hasPrice() == true) View.VISIBLE else View.GONE
        // Text and strike-through are applied even when the view is hidden, so its state is
        // rewritten on every bind.
        setRmbPrefixText(PriceFormatter.formatMoneyLabel(oldLabelStyled), priceView)
        priceView.setStrikeThrough()
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): GoodsItemViewHolder {
        return GoodsItemViewHolder(parent)
    }

    // ── ViewHolder ────────────────────────────────────────────────────────────

    class GoodsItemViewHolder(
        parent: ViewGroup,
        val mBinding: GoodsCardBinding = GoodsCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(mBinding.root)
}
