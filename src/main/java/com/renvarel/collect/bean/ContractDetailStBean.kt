/*
 * Holds contract details as two optional parts, a guarantee contract and a purchases-and-sales
 * contract, either of which may be null. Both nested types declare the same fields, and only url
 * is public, so callers can read just the url while the private fields still take part in equals,
 * hashCode and toString.
 */
package com.renvarel.collect.bean

data class ContractDetailStBean(
    val guaranteeContract: GuaranteeContract? = null,
    val purchasesAndSalesContract: PurchasesAndSalesContract? = null
) {
    /**
     * Every field defaults to null, and most are typed Any?, so they accept values of any type.
     */
    data class GuaranteeContract(
        private val businessName: Any? = null,
        private val contractNumber: Any? = null,
        private val endTime: Any? = null,
        private val examineStatus: Int? = null,
        private val maxPeriodDays: Any? = null,
        private val quota: Any? = null,
        private val refuseReson: Any? = null,
        private val salesmanId: Any? = null,
        private val salesmanName: Any? = null,
        private val serialNumber: Any? = null,
        private val signatureTime: Any? = null,
        private val startTime: Any? = null,
        val url: String? = null
    )

    data class PurchasesAndSalesContract(
        private val businessName: Any? = null,
        private val contractNumber: Any? = null,
        private val endTime: Any? = null,
        private val examineStatus: Int? = null,
        private val maxPeriodDays: Any? = null,
        private val quota: Any? = null,
        private val refuseReson: Any? = null,
        private val salesmanId: Any? = null,
        private val salesmanName: Any? = null,
        private val serialNumber: Any? = null,
        private val signatureTime: Any? = null,
        private val startTime: Any? = null,
        val url: String? = null
    )
}
