/*
 * Holds an order's receipt review state in read-only properties, with value-based equals and
 * hashCode that OrderDetail's own comparison relies on.
 */
package com.renvarel.collect.bean

class ReceiptStatus(
    /**
     * 类型 （1:审核中 2:已通过 3:已驳回）
     */
    val type: Int? = null,
    val singleReceiptList: List<String>? = null,
    val reasonReview: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptStatus) {
            return false
        }

        if (type != other.type) return false
        if (singleReceiptList != other.singleReceiptList) return false
        if (reasonReview != other.reasonReview) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int value of type is used directly as the seed; for type = 2 with both other fields
        // null, the result goes 2, then 62, then 1922.
        var result = type ?: 0
        result = 31 * result + (singleReceiptList?.hashCode() ?: 0)
        result = 31 * result + (reasonReview?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReceiptStatusStBean(type=$type, singleReceiptList=$singleReceiptList, reasonReview=$reasonReview)"
    }
}
