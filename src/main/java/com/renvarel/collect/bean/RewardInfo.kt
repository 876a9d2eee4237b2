/*
 * Holds display text, icon, name and number for one reward, all nullable.
 */
package com.renvarel.collect.bean

data class RewardInfo(
    var receiveTip: String? = null,
    var rewardFlag: Int? = null,
    var rewardIcon: String? = null,
    var rewardName: String? = null,
    var rewardNumber: String? = null,
    var useTip: String? = null,
)
