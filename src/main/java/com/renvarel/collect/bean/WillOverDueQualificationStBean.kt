package com.renvarel.collect.bean

/**
 * <p>@description:即将过期资质</p >
 */
data class WillOverDueQualificationStBean(
    val qualificationExpiryDate: String? = null,//资质过期时间
    val qualificationName: String? = null,//资质名字
)
