package com.renvarel.collect.utils

import com.blankj.utilcode.util.RegexUtils
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.bean.isComplete
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the settings forms rest on: phone numbers (receiving phone, contact, new phone) and VAT titles. */
class SettingsFormRulesTest {
    @Test
    fun phoneRules() {
        // The receiving phone: RegexUtils' exact mobile pattern.
        assertTrue(RegexUtils.isMobileExact("13900000006"))
        assertFalse(RegexUtils.isMobileExact("12900000006"))
        assertFalse(RegexUtils.isMobileExact("1390000000"))
        // The contact editor and the new-phone form: 11 characters starting with 1.
        assertTrue("12900000006".isMobileNumber())
        assertFalse("1390000000".isMobileNumber())
        assertFalse(null.isMobileNumber())
        assertEquals("138****0008", "13800000008".maskPhoneNumber())
    }

    @Test
    fun vatTitleNeedsEveryField() {
        val vat = InvoiceStBean(billType = 2, taxId = "91320106MA1XK00066", depositaryBank = "南京银行", accountOpening = "6222000000000006",
            companyName = "新康大药房", companyAddress = "中山北路66号", contactNumber = "02583000006")
        assertTrue(vat.isComplete())
        assertFalse(vat.copy(contactNumber = "").isComplete())
        assertFalse(vat.copy(billType = 0).isComplete())
    }
}
