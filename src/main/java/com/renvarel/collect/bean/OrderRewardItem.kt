/*
 * Holds one reward entry tied to an order, with every field nullable. getTypeDesc turns the
 * numeric type code into a fixed Chinese label for display, and toString dumps every field.
 */
package com.renvarel.collect.bean

data class OrderRewardItem (
    val id: Int? = null,
    val actualIssueNumber: String? = null,
    val delayTime: String? = null,
    val failReason: String? = null,
    val issueNode: String? = null,
    val issueNumber: String? = null,
    val issueStatus: Int? = null,
    val orderId: String? = null,
    val relationId: String? = null,
    val rewardName: String? = null,
    val serialNumber: String? = null,
    val status: Int? = null,
    val statusStr: String? = null,
    val tradeTime: String? = null,
    val type: Int? = null
) {
    /**
     * Maps type codes 1 to 4 to their labels; for example, type 2 yields the refund deduction
     * label.
     */
    fun getTypeDesc(): String {
        // Starting from the empty string means a null type, or any other code such as 0 or 5,
        // returns an empty string rather than null.
        var desc = ""
        if (type != null) {
            if (type == 1){
                desc = "下单发放"
            }else if (type == 2){
                desc = "退款扣减"
            }else if (type == 3){
                desc = "退货扣减"
            }else if (type == 4){
                desc = "冲货扣减"
            }
        }
        return desc
    }

    /**
     * Renders all fifteen fields under the label OrderRewardItemStBean, with null values shown as
     * the text null.
     */
    override fun toString(): String {
        return "OrderRewardItemStBean(id=$id, actualIssueNumber=$actualIssueNumber, delayTime=$delayTime" +
                ", failReason=$failReason, issueNode=$issueNode, issueNumber=$issueNumber" +
                ", issueStatus=$issueStatus, orderId=$orderId, relationId=$relationId" +
                ", rewardName=$rewardName, serialNumber=$serialNumber, status=$status" +
                ", statusStr=$statusStr, tradeTime=$tradeTime, type=$type)"
    }
}
