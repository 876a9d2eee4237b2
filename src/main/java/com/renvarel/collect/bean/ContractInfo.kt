/*
 * Holds one contract record as a mutable data class whose properties are all nullable and default
 * to null, so an instance can be created with no arguments and filled in later. Equality, hashing
 * and copy come from the data class and cover every constructor property, while toString is
 * written by hand.
 */
package com.renvarel.collect.bean

/**
 * Every property is a var, so equals and hashCode change when a field is set; don't mutate an
 * instance while it is a key in a hash set or map.
 */
data class ContractInfo(
    var id: Int? = null
    , var examineId: Int? = null
    , var contractType: Int? = null
    , var serialNumber: String? = null
    , var startTime: String? = null
    , var endTime: String? = null
    , var settlementMethods: List<String>? = null
    , var settlementMethod: String? = null
    , var otherSettlement: String? = null
    , var reconciliationDate: Int? = null
    , var feedbackBillDays: Int? = null
    , var feedbackDeadline: Int? = null
    , var settlementDate: Int? = null
    , var leastOrderAmount: String? = null
    , var bigLeastOrderAmount: String? = null
    , var monthLeastOrderAmount: String? = null
    , var bigMonthLeastOrderAmount: String? = null
    , var quota: String? = null
    , var maxPeriodDays: Int? = null
    , var otherProvision: String? = null
    , var pictures: String? = null
    , var signTime: String? = null
    , var guarantorIdCard: String? = null
    , var guarantorSpouseIdCard: String? = null
    , var createTime: String? = null
    , var updateTime: String? = null
    , var purchaseTargetDate: Int? = null//累计采购目标日
    , var settlementMonth: String? = null//回款期
    , var bigQuota: String? = null//授信额度
) {
    /**
     * The output is prefixed with ContractInfoStBean rather than the class name, and a property
     * added to the constructor must also be added here or it won't be printed.
     */
    override fun toString(): String {
        return "ContractInfoStBean(id=$id, examineId=$examineId, contractType=$contractType, serialNumber=$serialNumber, startTime=$startTime, endTime=$endTime, settlementMethods=$settlementMethods, settlementMethod=$settlementMethod, otherSettlement=$otherSettlement, reconciliationDate=$reconciliationDate, feedbackBillDays=$feedbackBillDays, feedbackDeadline=$feedbackDeadline, settlementDate=$settlementDate, leastOrderAmount=$leastOrderAmount, bigLeastOrderAmount=$bigLeastOrderAmount, monthLeastOrderAmount=$monthLeastOrderAmount, bigMonthLeastOrderAmount=$bigMonthLeastOrderAmount, quota=$quota, maxPeriodDays=$maxPeriodDays, otherProvision=$otherProvision, pictures=$pictures, signTime=$signTime, guarantorIdCard=$guarantorIdCard, guarantorSpouseIdCard=$guarantorSpouseIdCard, createTime=$createTime, updateTime=$updateTime, purchaseTargetDate=$purchaseTargetDate, settlementMonth=$settlementMonth, bigQuota=$bigQuota)"
    }
}
