/*
 * Mutable holder for a user's profile, credit and address data, with every field nullable and
 * defaulting to null.
 */
package com.renvarel.collect.bean

import java.util.ArrayList

/**
 * userName and username are two separate properties with separate values, and credit amounts are
 * kept as strings. creditTypeSource is typed as java.util.ArrayList, so a read-only Kotlin List
 * cannot be assigned to it.
 */
data class UserMineInfoStBean(
    var id: Int? = null,
    var userId: String? = null,
    var enterprise: String? = null,
    var userName: String? = null,
    var username: String? = null,
    var creditType: String? = null,
    var applyStatus: String? = null,
    var creditLine:String? = null,
    var availableCredit: String? = null,
    var repayCredit: String? = null,
    var overdueCredit: String? = null,
    var empowerStatus: String? = null,
    var jump: String? = null,
    var createTime: String? = null,
    var platformCode: String? = null,
    var creditTypeSource:ArrayList<Int>? = null,
    var selection: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null,
    var businessId: Int? = null,
    var perfect: Int? = null,
    var hotline: String? = null,
)
