package com.renvarel.collect.bean

/**
 * <p>@description:我的奖励-奖励配置项</p >
 */
data class RewardConfigStBean(
    val receiveTip: String? = null,//领取说明
    val rewardName: String? = null,//奖励名称
    val rewardNumber: String? = null,//奖励数值
    val rewardIcon: String? = null,//奖励图标
)
