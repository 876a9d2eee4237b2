/*
 * Fixes how adaptMoney2 renders amounts: cut, not rounded, to two places, and "0.00" for null or
 * text that is not a number.
 */
package com.renvarel.collect.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterRulesTest {
    @Test
    fun amountsTruncateToTwoPlacesAndUnreadableAmountsShowZero() {
        assertEquals("12.34", PriceFormatter.adaptMoney2("12.349"))
        assertEquals("183.00", PriceFormatter.adaptMoney2("183.0"))
        // -1.005 gives -1.00, so negative amounts are cut toward zero as well.
        assertEquals("-1.00", PriceFormatter.adaptMoney2("-1.005"))
        assertEquals("0.00", PriceFormatter.adaptMoney2(null))
        assertEquals("0.00", PriceFormatter.adaptMoney2("12,5"))
    }
}
