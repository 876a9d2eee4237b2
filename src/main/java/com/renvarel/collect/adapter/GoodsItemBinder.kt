/*
 * Fills one goods row from a GoodsItemStBean: picture frame, name, tag list, specification,
 * manufacturer, expiry date, and then one of two price layouts chosen by hasPrice(). Every view is
 * looked up with a nullable findViewById and a safe call, so a layout that lacks some of these ids
 * still binds the views it does have. bindItemBinding passes its binding's root to bindItemView,
 * so binding-based callers run the same binding steps.
 */
package com.renvarel.collect.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.GoodsTagUtils
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.joinWithParentheses
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setRewardText
import com.renvarel.collect.utils.setRmbPrefixText
import com.renvarel.collect.utils.setStrikeThrough
import com.renvarel.collect.view.GoodsFrameView
import app.binding.GoodsItemBinding

fun bindItemView(itemView: View, it: GoodsItemStBean) {
    // A null pictureUrl is passed as an empty string, and the activity badge is only asked to show
    // when the item has a price.
    itemView.findViewById<GoodsFrameView?>(R.id.goods_frame)?.setData(
        it.pictureUrl ?: "",
        it.activityVO?.activityType,
        activeUrl = it.mobileSubscript,
        showActive = it.hasPrice()
    )
    itemView.findViewById<TextView?>(R.id.tv_name)?.text = it.name ?: ""
    itemView.findViewById<RecyclerView?>(R.id.rv_tag)?.let { tagList ->
        GoodsTagUtils.bindTagList(tagList, it)
    }
    itemView.findViewById<TextView?>(R.id.tv_specifications)?.text = joinWithParentheses(it.specification, it.unit)
    itemView.findViewById<TextView?>(R.id.tv_manu)?.text = it.manufacturer.orDash()
    itemView.findViewById<TextView?>(R.id.tv_expirationDate)?.apply {
        // A null expirationDate is passed as an empty string, and orDash supplies the fallback
        // text when the formatted result is missing.
        text = DateUtils2.formatTimestamp(it.expirationDate ?: "", "yyyy-MM-dd").orDash()
        // nearTerm is a nullable Boolean, so null counts as not near term; the else branch resets
        // the colour so a reused row does not keep the warning red.
        if (it.nearTerm == true) {
            setTextColor(getColorById(R.color.warn_red1))
        } else {
            setTextColor(getColorById(R.color.text2))
        }
    }
    itemView.findViewById<ImageView?>(R.id.icon_nearTerm)?.apply {
        // This follows the same nearTerm test as the date colour, and each case sets its own icon
        // for reused rows.
        if (it.nearTerm == true) {
            setImageResource(R.mipmap.icon_nearterm)
        } else{
            setImageResource(R.mipmap.icon_noterm)
        }
    }
    itemView.findViewById<View?>(R.id.view_airPrice_box)?.run {
        // The special price box depends only on isSpecialPrice(), outside the hasPrice() branches.
        isVisible = it.isSpecialPrice()
    }

    if (it.hasPrice()) {//有价格
        itemView.findViewById<ImageView?>(R.id.icon_isshow)?.apply {
            setImageResource(R.mipmap.icon_price_1)
        }
        // Only the second value of pair is used below, while pairActivePrice.first decides whether
        // the struck-through original price shows and pairActivePrice.second supplies its amount.
        val pair = PriceFormatter.priceLabelAndValueOfGoods(it)
        val pairActivePrice = PriceFormatter.activePriceOfGoods(it)
        itemView.findViewById<View?>(R.id.layout_priceBox)?.apply {
            visibility = View.VISIBLE
        }
        itemView.findViewById<TextView?>(R.id.tv_priceValue)?.run {
            pair.second.setPriceWithCurrency(13, 13, this)
        }
        itemView.findViewById<TextView?>(R.id.tv_orignalPriceLabel)?.run {
            isVisible = pairActivePrice.first
            setRmbPrefixText(PriceFormatter.formatMoneyLabel(pairActivePrice.second), this)
            // The strike-through is applied on every bind, even when the label is hidden.
            setStrikeThrough()
        }
        // The market price is hidden when adaptMoney2 formats it the same way it formats null (for
        // example when marketPrice is null), and the small divider line takes the same visibility.
        val marketPriceVisibility = if (PriceFormatter.adaptMoney2(it.marketPrice) == PriceFormatter.adaptMoney2(null)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        itemView.findViewById<TextView?>(R.id.tv_marketPrice)?.run {
            setRmbPrefixText(PriceFormatter.formatMoneyLabel(it.marketPrice), this)
            visibility = marketPriceVisibility
        }
        itemView.findViewById<View?>(R.id.view_lineSmall)?.visibility = marketPriceVisibility
        itemView.findViewById<TextView?>(R.id.tv_pricecontent)?.run {
            // The no-price text is hidden here and shown in the other branch, so the two branches
            // never leave both visible on a reused row.
            isVisible = false
        }
    } else{
        itemView.findViewById<ImageView?>(R.id.icon_isshow)?.apply {
            // Without a price, the icon is icon_price_1 only when isshow equals 5, and
            // icon_noprice_1 for any other value, including null.
            if (it.isshow != 5){
                setImageResource(R.mipmap.icon_noprice_1)
            }else{
                setImageResource(R.mipmap.icon_price_1)
            }
        }
        itemView.findViewById<View?>(R.id.layout_priceBox)?.apply {
            visibility = View.GONE
        }
        // This text takes the place of the price box, which the line above hides.
        val priceContent = it.getNoPriceContent()
        itemView.findViewById<TextView?>(R.id.tv_pricecontent)?.run {
            text = priceContent
            visibility = View.VISIBLE
        }
    }
    // Reward text is set after both price branches, so it is bound whether or not the item has a
    // price.
    itemView.findViewById<TextView?>(R.id.tv_tags)?.run {
        setRewardText(it.rewardFlag, it.rewardNumber, it.rewardName, this)
    }
}

fun bindItemBinding(mBinding: GoodsItemBinding, it: GoodsItemStBean){
    bindItemView(mBinding.root, it)
}
