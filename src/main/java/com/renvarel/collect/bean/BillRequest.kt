/*
 * Carries optional paging and filter values for a bill query, all held as nullable strings, with
 * only salesmanId reassignable after construction.
 */
package com.renvarel.collect.bean

data class BillRequest (
    val page: String? = null,
    val size: String? = null,
    var salesmanId: String? = null,
    val businessId: String? = null,
    val contractNumber: String? = null,
    val serialNumber: String? = null,
    val examineStatus: String? = null
) {
    /**
     * Prints every field under the label BillReq, with nulls shown as the text null.
     */
    override fun toString(): String {
        return "BillReq(page=$page, size=$size, salesmanId=$salesmanId, businessId=$businessId" +
                ", contractNumber=$contractNumber, serialNumber=$serialNumber, examineStatus=$examineStatus)"
    }
}
