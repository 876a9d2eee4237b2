/*
 * Carries the three repayment debt amounts as strings, not numbers, and each one may be null.
 */
package com.renvarel.collect.bean

// 本期还款(元)/保理款(元)/总欠款(元)
data class RepaymentBillInfo(
    var accountingPeriodDebt: String? = null,
    var factoringDebt: String? = null,
    var totalDebt: String? = null
) {
    /**
     * The output is labelled RepaymentBillInfoStBean.
     */
    override fun toString(): String {
        return "RepaymentBillInfoStBean(accountingPeriodDebt=$accountingPeriodDebt, factoringDebt=$factoringDebt, totalDebt=$totalDebt)"
    }
}
