/*
 * Holds one contract record as mutable, nullable fields that all default to null. Only
 * examineStatus is numeric; dates, quota and period are Strings.
 */
package com.renvarel.collect.bean

import java.io.Serializable

data class ContractStBean(
    var businessName: String? = null,
    var salesmanName: String? = null,
    var salesmanId: String? = null,
    var examineStatus: Int? = null,
    var serialNumber: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var quota: String? = null,
    var maxPeriodDays: String? = null,
    var refuseReson: String? = null,
    var signatureTime: String? = null,
    var contractNumber: String? = null,
    var url: String? = null,
) : Serializable
