/*
 * Fixes how amounts become Chinese capital numerals and how timestamp strings are formatted.
 */
package com.renvarel.collect.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.TimeZone

class AmountAndDateRulesTest {
    @Test
    fun chineseAmountDropsDecimalsAndCollapsesZeros() {
        assertEquals("壹佰零伍", ChineseAmountConverter.toChineseAmount("105.9"))
        assertEquals("壹拾万", ChineseAmountConverter.toChineseAmount("100000"))
        assertEquals("壹亿零壹", ChineseAmountConverter.toChineseAmount("100000001"))
    }

    @Test
    fun timestampFormatting() {
        // With the default zone set to Asia/Shanghai, 1717113600000 ms (2024-05-31 00:00 UTC)
        // falls on 2024-05-31 08:00 local time. The setting stays for the rest of the process.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        assertEquals("2024-05-31", DateUtils2.formatTimestamp("1717113600000", "yyyy-MM-dd"))
        // Zero yields an empty string, while text that is not a number comes back unchanged.
        assertEquals("", DateUtils2.formatTimestamp("0", "yyyy-MM-dd"))
        assertEquals("n/a", DateUtils2.formatTimestamp("n/a", "yyyy-MM-dd"))
        assertEquals("2024", DateUtils2.formatDate(Date(1717113600000), "yyyy"))
    }
}
