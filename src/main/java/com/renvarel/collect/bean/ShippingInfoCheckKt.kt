/*
 * Checks whether an invoice carries every field needed for billType 2.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.intOrZero

fun InvoiceStBean.isComplete(): Boolean {
    // 仅当 billType 为 2 且各项信息均不为空时返回 true
    if (intOrZero(billType) == 2) {
        return !taxId.isNullOrEmpty() && !depositaryBank.isNullOrEmpty() && !accountOpening.isNullOrEmpty() && !companyName.isNullOrEmpty() && !companyAddress.isNullOrEmpty() && !contactNumber.isNullOrEmpty()
    }

    // Any other bill type counts as incomplete, whatever its fields hold.
    return false
}
