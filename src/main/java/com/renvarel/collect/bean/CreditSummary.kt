/*
 * Carries five credit amounts as nullable strings, each defaulting to null so any subset may be
 * given.
 */
package com.renvarel.collect.bean

data class CreditSummary(
    val factoringDebt: String? = null,
    val creditLine: String? = null,
    val availableCredit: String? = null,
    val repaymentProcessingDebt: String? = null,
    val refundProcessingDebt: String? = null
) {
    /**
     * Output is labelled KongGangBillStBean, not CreditSummary.
     */
    override fun toString(): String =
        "KongGangBillStBean(factoringDebt=$factoringDebt, creditLine=$creditLine, availableCredit=$availableCredit, " +
            "repaymentProcessingDebt=$repaymentProcessingDebt, refundProcessingDebt=$refundProcessingDebt)"
}
