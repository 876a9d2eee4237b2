/*
 * Carries one order's reward record: a numeric status with its display text, the reward's name and
 * icon, and tip strings. It has no logic beyond the generated data-class members and a custom
 * toString.
 */
package com.renvarel.collect.bean

/**
 * summary : 订单的奖品信息
 */
data class OrderRewardInfo(
        var deductNumber: String? = null,
        var delayTime: String? = null,
        var issueNumber: String? = null,
        var orderId: String? = null,
        var receiveTip: String? = null,
        var rewardIcon: String? = null,
        var rewardName: String? = null,
        var status: Int? = null,
        var statusStr: String? = null,
        var useTip: String? = null
) {
    /**
     * Replaces the generated toString and prints all ten fields under the OrderRewardInfoStBean
     * label.
     */
    override fun toString(): String {
        return "OrderRewardInfoStBean(" +
                "deductNumber=$deductNumber" +
                ", delayTime=$delayTime" +
                ", issueNumber=$issueNumber" +
                ", orderId=$orderId" +
                ", receiveTip=$receiveTip" +
                ", rewardIcon=$rewardIcon" +
                ", rewardName=$rewardName" +
                ", status=$status" +
                ", statusStr=$statusStr" +
                ", useTip=$useTip" +
                ")"
    }
}
