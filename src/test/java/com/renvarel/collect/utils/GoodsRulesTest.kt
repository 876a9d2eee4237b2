/*
 * Checks the rules the goods screens use for purchase quantity, price display and tags by calling
 * the utility objects directly.
 */
package com.renvarel.collect.utils

import android.graphics.Color
import com.renvarel.collect.bean.GoodsBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsRulesTest {
    @Test
    fun quantityStepsByMultipleAndStaysWithinMinimumLimitAndStock() {
        // 7 with multiple 5 rounds down to 5, then steps to 10 or 0
        assertEquals(10, PurchaseQuantityUtils.parseRoundedStep(true, "7", 1, 5))
        assertEquals(0, PurchaseQuantityUtils.parseRoundedStep(false, "7", 1, 5))
        // For unreadable input with minimum 2 and multiple 1, stepping up must give 3, one step
        // above the minimum.
        assertEquals(3, PurchaseQuantityUtils.parseRoundedStep(true, "x", 2, 1))
        // minimum 2, limit 10 (isMax 0 = the limit applies), stock 8
        assertEquals(2, PurchaseQuantityUtils.clampQuantity("0", 2, 10, 0, 8, false))
        // 9 lies within the minimum and the limit but above stock 8, so stock caps it at 8.
        assertEquals(8, PurchaseQuantityUtils.clampQuantity("9", 2, 10, 0, 8, false))
        // With stock 99, 12 is cut to the limit of 10.
        assertEquals(10, PurchaseQuantityUtils.clampQuantity("12", 2, 10, 0, 99, false))
        // With isMax 1 the limit is not applied, so 12 stands.
        assertEquals(12, PurchaseQuantityUtils.clampQuantity("12", 2, 10, 1, 99, false))
        // A limit of 0 applies no limit, yet 60000 is still cut to 50000 even though stock is
        // 99999.
        assertEquals(50000, PurchaseQuantityUtils.clampQuantity("60000", 1, 0, 0, 99999, false))
        // Reaching the limit already counts as over it when isMax is 0, and reaching the stock
        // does too.
        assertTrue(PurchaseQuantityUtils.isOverLimit(10, 10, 0, 99))
        assertFalse(PurchaseQuantityUtils.isOverLimit(10, 10, 1, 99))
        assertTrue(PurchaseQuantityUtils.isOverLimit(8, 0, 0, 8))
        // Stepping down from 1 with multiple 5 stays at 1, and stepping up from 5 with multiple 5
        // stays at 5.
        assertEquals(1, PurchaseQuantityUtils.adjustStep(false, 1, 5))
        assertEquals(5, PurchaseQuantityUtils.adjustStep(true, 5, 5))
    }

    @Test
    fun priceShowsSellingOrActivityPriceElseAwaitsAdjustment() {
        // resolvePrice returns a label and a two-decimal price. A zero selling price gives the
        // 价格待调整 label and no price; type 1 uses the activity price, or the same label when it is
        // missing.
        assertEquals("" to "12.50", PriceFormatter.resolvePrice(0, "12.5", null, null, null))
        assertEquals("价格待调整" to "", PriceFormatter.resolvePrice(0, "0", null, null, null))
        assertEquals("活动价" to "9.90", PriceFormatter.resolvePrice(1, "12.5", "9.9", null, null))
        assertEquals("价格待调整" to "", PriceFormatter.resolvePrice(1, "12.5", null, null, null))
        val onSale = GoodsBaseInfo(preferentialType = 1, sellingPrice = "12.5", activityPrice = "9.9")
        // For type 1, activePriceOf reports true together with the selling price 12.50, not the
        // activity price.
        assertEquals(true to "12.50", PriceFormatter.activePriceOf(onSale))
        assertEquals(false to "", PriceFormatter.activePriceOf(GoodsBaseInfo(preferentialType = 0, sellingPrice = "12.5")))
    }

    @Test
    fun tagsListFixedLabelsFirstThenBusinessTagsInTheirColour() {
        // Fixed labels come first, then the business tags; the unparseable colour "bad" falls back
        // to #FF9900.
        val tags = GoodsTagUtils.buildTags(true, true, listOf("新品" to "#1F71FF", "热卖" to "bad"), true, true)
        assertEquals(listOf("自营仓", "国家码", "集", "近效期", "新品", "热卖"), tags.map { it.first })
        assertEquals(getColorById(com.renvarel.collect.R.color.text_222222), tags[0].third)
        assertEquals(Color.parseColor("#1F71FF"), tags[4].third)
        assertEquals(Color.parseColor("#FF9900"), tags[5].third)
        // With only the second flag set, just the "集" label is left.
        assertEquals(listOf("集"), GoodsTagUtils.buildTags(false, true).map { it.first })
    }
}
