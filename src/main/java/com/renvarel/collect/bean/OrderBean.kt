/*
 * Holds one order's fields as nullable values: amounts as Double, pictures as a list of
 * GoodsPictureBean, and many flags and counts as strings. Equality, hashing and printing are
 * written out by hand over all 29 properties in declaration order. Any property that is added must
 * go into equals, hashCode and toString together, or equal orders may hash differently or print
 * incompletely.
 */
package com.renvarel.collect.bean

/**
 * 订单项实体类
 */
data class OrderBean(
    val id: String? = null,
    val groupId: String? = null,
    val orderGroupId: String? = null,
    val paymentMethod: String? = null,
    val saleId: String? = null,
    val supplierId: String? = null,
    val name: String? = null,
    val status: Int? = null,
    val isEdited: String? = null,
    val totalAmount: Double? = null,
    val paymentAmount: Double? = null,
    val whiteDiscountAmount: Double? = null,
    val refundAmount: Double? = null,
    val residualRepayment: Double? = null,
    val goodsPictureVOList: List<GoodsPictureBean>? = null,
    val count: String? = null,
    val logisticsBill: String? = null,
    val logisticsCompany: String? = null,
    val mobile: String? = null,
    val settleStatus: String? = null,
    val isOrderEphedrine: String? = null,
    val erpAfterSalesStatus: String? = null,
    val reconciliation: String? = null,
    val deliveryService: String? = null,
    val orderNo: String? = null,
    val creditBalance: String? = null,
    val rechargeBalance: String? = null,
    val createTime: String? = null,
    val payType: String? = null
) {

    /**
     * Returns true at once for the same instance, and false for null or any object that is not an
     * OrderBean. Otherwise it checks each property in turn and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderBean) return false
        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (orderGroupId != other.orderGroupId) return false
        if (paymentMethod != other.paymentMethod) return false
        if (saleId != other.saleId) return false
        if (supplierId != other.supplierId) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (isEdited != other.isEdited) return false
        // Amounts are compared exactly, so two orders whose totals differ only by rounding are
        // unequal.
        if (totalAmount != other.totalAmount) return false
        if (paymentAmount != other.paymentAmount) return false
        if (whiteDiscountAmount != other.whiteDiscountAmount) return false
        if (refundAmount != other.refundAmount) return false
        if (residualRepayment != other.residualRepayment) return false
        // List equality is ordered and element by element, and it relies on GoodsPictureBean's own
        // equals. The same pictures in a different order make the orders unequal, and a null list
        // is unequal to an empty one.
        if (goodsPictureVOList != other.goodsPictureVOList) return false
        if (count != other.count) return false
        if (logisticsBill != other.logisticsBill) return false
        if (logisticsCompany != other.logisticsCompany) return false
        if (mobile != other.mobile) return false
        if (settleStatus != other.settleStatus) return false
        if (isOrderEphedrine != other.isOrderEphedrine) return false
        if (erpAfterSalesStatus != other.erpAfterSalesStatus) return false
        if (reconciliation != other.reconciliation) return false
        if (deliveryService != other.deliveryService) return false
        if (orderNo != other.orderNo) return false
        if (creditBalance != other.creditBalance) return false
        if (rechargeBalance != other.rechargeBalance) return false
        if (createTime != other.createTime) return false
        if (payType != other.payType) return false

        return true
    }

    /**
     * Each property's hash is folded in as 31 * result + hash, in the same order as equals, with
     * null counting as 0. For example, with only id = "a" (hash 97) and every other property null,
     * the result is 97 multiplied by 31 once for each of the 28 later steps. Int overflow wraps
     * silently, so large or negative results are normal.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (orderGroupId?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (saleId?.hashCode() ?: 0)
        result = 31 * result + (supplierId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (isEdited?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (paymentAmount?.hashCode() ?: 0)
        result = 31 * result + (whiteDiscountAmount?.hashCode() ?: 0)
        result = 31 * result + (refundAmount?.hashCode() ?: 0)
        result = 31 * result + (residualRepayment?.hashCode() ?: 0)
        // The list's hash is built from its elements' hashes, which keeps it consistent with the
        // ordered list comparison in equals.
        result = 31 * result + (goodsPictureVOList?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (logisticsBill?.hashCode() ?: 0)
        result = 31 * result + (logisticsCompany?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (settleStatus?.hashCode() ?: 0)
        result = 31 * result + (isOrderEphedrine?.hashCode() ?: 0)
        result = 31 * result + (erpAfterSalesStatus?.hashCode() ?: 0)
        result = 31 * result + (reconciliation?.hashCode() ?: 0)
        result = 31 * result + (deliveryService?.hashCode() ?: 0)
        result = 31 * result + (orderNo?.hashCode() ?: 0)
        result = 31 * result + (creditBalance?.hashCode() ?: 0)
        result = 31 * result + (rechargeBalance?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (payType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name in declaration order. The picture list is shown through its
     * own toString, and null values print as null.
     */
    override fun toString(): String {
        return "OrderStBean(id=$id, groupId=$groupId, orderGroupId=$orderGroupId, paymentMethod=$paymentMethod, saleId=$saleId, supplierId=$supplierId, name=$name, status=$status, isEdited=$isEdited, totalAmount=$totalAmount, paymentAmount=$paymentAmount, whiteDiscountAmount=$whiteDiscountAmount, refundAmount=$refundAmount, residualRepayment=$residualRepayment, goodsPictureVOList=$goodsPictureVOList, count=$count, logisticsBill=$logisticsBill, logisticsCompany=$logisticsCompany, mobile=$mobile, settleStatus=$settleStatus, isOrderEphedrine=$isOrderEphedrine, erpAfterSalesStatus=$erpAfterSalesStatus, reconciliation=$reconciliation, deliveryService=$deliveryService, orderNo=$orderNo, creditBalance=$creditBalance, rechargeBalance=$rechargeBalance, createTime=$createTime, payType=$payType)"
    }

}
