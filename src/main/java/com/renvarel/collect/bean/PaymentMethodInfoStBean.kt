/*
 * Describes one business's payment options. Only businessName and paymentTypeList are readable
 * from outside; the other four constructor values are private. All six values still take part in
 * equals, hashCode and toString, so two objects with identical visible fields can still differ.
 */
package com.renvarel.collect.bean

class PaymentMethodInfoStBean(
    val businessName: String? = null,
    private val businessId: Int? = null,
    private val status: Int? = null,
    private val needReload: Int? = null,
    private val orderUserId: String? = null,
    val paymentTypeList: List<PaymentMethodItemBean>? = null
) {

    /**
     * Checks all six values in order and stops at the first mismatch. A null matches only another
     * null.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is PaymentMethodInfoStBean) return false
        val other = o
        if (businessName != other.businessName) return false
        if (businessId != other.businessId) return false
        if (status != other.status) return false
        if (needReload != other.needReload) return false
        if (orderUserId != other.orderUserId) return false
        if (paymentTypeList != other.paymentTypeList) return false
        return true
    }


    /**
     * A null value counts as 0, and each step multiplies by 31, so the hash agrees with the six
     * values equals compares.
     */
    override fun hashCode(): Int {
        var result: Int = businessName?.hashCode() ?: 0
        result = result * 31 +(businessId?.hashCode()?: 0)
        result = result * 31 +(status?.hashCode()?: 0)
        result = result * 31 +(needReload?.hashCode()?: 0)
        result = result * 31 +(orderUserId?.hashCode()?: 0)
        result = result * 31 +(paymentTypeList?.hashCode()?: 0)
        return result
    }


    override fun toString(): String {
        return "PaymentMethodInfoStBean(businessName=$businessName, businessId=$businessId, status=$status, needReload=$needReload, orderUserId=$orderUserId, paymentTypeList=$paymentTypeList)"
    }
}
