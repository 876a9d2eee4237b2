/*
 * Formats money strings to two truncated decimals and derives a price label and value from a goods
 * item's preferential type, selling price and activity price. The two item-specific helpers unpack
 * fields into resolvePrice. The active-price checks compare its label with the localized
 * active-price string.
 */
package com.renvarel.collect.utils

import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.bean.GoodsBaseInfo
import com.renvarel.collect.bean.GoodsItemStBean
import java.math.BigDecimal
import java.math.RoundingMode

object PriceFormatter {
    fun adaptMoney2(moneyStr: String?): String {
        return try {
            val amount = BigDecimal(if (moneyStr.isNullOrEmpty()) "0" else moneyStr)
            // RoundingMode.DOWN truncates toward zero: 12.345 gives 12.34 and -1.239 gives -1.23.
            // Null or empty input gives 0.00, and so does unparsable text through the catch.
            amount.setScale(2, RoundingMode.DOWN).toPlainString()
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }
    }

    fun formatMoneyLabel(input: String?): String {
        return MyApp.getInstance().getString(R.string.money_label_format, adaptMoney2(input))
    }

    fun activePriceOf(item: GoodsBaseInfo?): Pair<Boolean, String> {
        if (item == null) return false to ""
        // A true result is paired with the item's selling price, not the activity price that
        // resolvePrice returned.
        return if (priceLabelAndValueOf(item).first == MyApp.getInstance().getString(R.string.active_price)) {
            true to adaptMoney2(item.sellingPrice)
        } else {
            false to ""
        }
    }

    fun activePriceOfGoods(item: GoodsItemStBean?): Pair<Boolean, String> {
        if (item == null) return false to ""
        return if (priceLabelAndValueOfGoods(item).first == MyApp.getInstance().getString(R.string.active_price)) {
            true to adaptMoney2(item.sellingPrice)
        } else {
            false to ""
        }
    }

    fun priceLabelAndValueOf(item: GoodsBaseInfo?): Pair<String, String> {
        if (item == null) return "" to ""
        return resolvePrice(
            item.preferentialType,
            item.sellingPrice,
            item.activityPrice,
            item.whitePreferential,
            item.whitePrice
        )
    }

    fun priceLabelAndValueOfGoods(item: GoodsItemStBean?): Pair<String, String> {
        if (item == null) return "" to ""
        return resolvePrice(
            item.preferentialType,
            item.sellingPrice,
            item.activityPrice,
            item.whitePreferential,
            item.whitePrice
        )
    }

    /**
     * 返回 (价格标签, 价格)；whitePreferential 与 whitePrice 目前不参与计算
     */
    fun resolvePrice(
        preferentialType: Int?,
        sellingPrice: String?,
        activityPrice: String?,
        whitePreferential: Int?,
        whitePrice: String?
    ): Pair<String, String> {
        val priceValue: String
        val priceType: String

        // Type 0 uses the selling price, and any other type, including null, uses the activity
        // price.
        if (preferentialType == 0) {
            val selling = sellingPrice?.toFloatOrNull() ?: 0f
            // Prices below 0.01 get the price-adjustment label and an empty value, including null
            // or unparsable prices, which are read as 0.
            if (selling < 0.01f) {
                priceType = MyApp.getInstance().getString(R.string.price_adjustment)
                priceValue = ""
            } else {
                priceType = ""
                priceValue = adaptMoney2(sellingPrice)
            }
        } else {
            val activity = activityPrice?.toFloatOrNull() ?: 0f
            // Example: type 1 with activity price 9.999 gives the active-price label and 9.99.
            if (activity >= 0.01f) {
                priceType = MyApp.getInstance().getString(R.string.active_price)
                priceValue = adaptMoney2(activityPrice)
            } else {
                priceType = MyApp.getInstance().getString(R.string.price_adjustment)
                priceValue = ""
            }
        }

        return priceType to priceValue
    }
}
