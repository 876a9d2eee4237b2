/*
 * Holds one reconciliation bill with paging fields, date parts, amounts, repayment state and
 * linked order groups, every property nullable and defaulting to null.
 */
package com.renvarel.collect.bean

import java.util.ArrayList

/**
 * Only reconciliationAccountAmount is a Double and repayStatus an Int; the other amounts and ids
 * stay strings, so arithmetic on them needs parsing first. orderGroupIdList is a val, but its
 * ArrayList stays mutable, and changing its contents changes equals and hashCode.
 */
data class ReconciliationBill(
    val page: String? = null,
    val size: String? = null,
    val id: String? = null,
    val businessId: String? = null,
    val businessName: String? = null,
    val userId: String? = null,
    val reconciliationAccountYear: String? = null,
    val reconciliationAccountMonth: String? = null,
    val reconciliationAccountDay: String? = null,
    val reconciliationAccount: String? = null,
    val reconciliationAccountAmount: Double? = null,
    val originalAccountAmount: String? = null,
    val payAmount: String? = null,
    val repayStatus: Int? = null,
    val repayTime: String? = null,
    val salesmanId: String? = null,
    val salesmanMobile: String? = null,
    val createTime: String? = null,
    val orderGroupIdList: ArrayList<String>? = null,
    val contractNumber: String? = null,
    val serialNumber: String? = null,
    val examineStatus: String? = null
) {
    /**
     * Lists every constructor property in declaration order under the label BillStBean.
     */
    override fun toString(): String =
        "BillStBean(page=$page, size=$size, id=$id, businessId=$businessId, businessName=$businessName, " +
            "userId=$userId, reconciliationAccountYear=$reconciliationAccountYear, " +
            "reconciliationAccountMonth=$reconciliationAccountMonth, " +
            "reconciliationAccountDay=$reconciliationAccountDay, reconciliationAccount=$reconciliationAccount, " +
            "reconciliationAccountAmount=$reconciliationAccountAmount, " +
            "originalAccountAmount=$originalAccountAmount, payAmount=$payAmount, repayStatus=$repayStatus, " +
            "repayTime=$repayTime, salesmanId=$salesmanId, salesmanMobile=$salesmanMobile, " +
            "createTime=$createTime, orderGroupIdList=$orderGroupIdList, contractNumber=$contractNumber, " +
            "serialNumber=$serialNumber, examineStatus=$examineStatus)"
}
