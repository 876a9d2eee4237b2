/*
 * Holds one repayment bill for a business, with dates and amounts kept as nullable strings and the
 * status as a nullable integer code. getBillStatusDesc converts that code into a Chinese status
 * label for display, and toString dumps every field.
 */
package com.renvarel.collect.bean

data class RepaymentBillItem (
    val id: String? = null,
    val businessId: String? = null,
    val businessName: String? = null,
    val billDate: String? = null,
    val billAmount: String? = null,
    val billStatus: Int? = null,
    val repaymentDate: String? = null,
    val repayTime: String? = null,
    val actualRepayTime: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val orderAmount: String? = null,
    val refundAmount: String? = null,
    val repaymentAmount: String? = null,
    val penaltyAmount: String? = null
) {
    /**
     * Maps status codes 0 to 3 to labels: unsettled, settled, partly settled and processing; for
     * example, billStatus 2 gives the partly settled label.
     */
    fun getBillStatusDesc(): String {
        var desc = ""
        // A null status, or a code outside 0 to 3 such as 4 or -1, leaves the result as the empty
        // string.
        if (billStatus != null) {
            if (billStatus == 0) {
                desc = "未结清"
            }else if (billStatus == 1){
                desc = "已结清"
            }else if (billStatus == 2){
                desc = "部分结清"
            }else if (billStatus == 3){
                desc = "处理中"
            }
        }
        return desc
    }

    /**
     * Prints all fifteen fields under the label KongGangBillItemStBean; amounts appear exactly as
     * stored, since they are strings.
     */
    override fun toString(): String {
        return "KongGangBillItemStBean(id=$id, businessId=$businessId, businessName=$businessName" +
                ", billDate=$billDate, billAmount=$billAmount, billStatus=$billStatus" +
                ", repaymentDate=$repaymentDate, repayTime=$repayTime, actualRepayTime=$actualRepayTime" +
                ", startTime=$startTime, endTime=$endTime, orderAmount=$orderAmount" +
                ", refundAmount=$refundAmount, repaymentAmount=$repaymentAmount, penaltyAmount=$penaltyAmount)"
    }
}
