/*
 * Holds one contract record: its examineId, the two contracting parties as ContractBean2 values
 * and the account-period contract as a ContractInfo, all nullable.
 */
package com.renvarel.collect.bean

/**
 *
 * 采销合同信息
 */
data class PurchaseSalesContractBean(
    val examineId: Int? = null,
    val firstParty: ContractBean2? = null,
    val secondParty: ContractBean2? = null,
    val accountPeriodExamineContract: ContractInfo? = null
) {
    override fun toString(): String {
        return "PurchaseSalesContractStBean(examineId=$examineId, firstParty=$firstParty, secondParty=$secondParty, accountPeriodExamineContract=$accountPeriodExamineContract)"
    }
}
