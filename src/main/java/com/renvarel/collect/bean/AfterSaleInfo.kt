/*
 * Holds an instrument's after-sale protection record in read-only fields, and any of them may be
 * null.
 */
package com.renvarel.collect.bean

// 仪器售后保障
data class AfterSaleInfo(
    val createTime: String? = null,
    val id: String? = null,
    val protectionContext: String? = null,
    val remark: String? = null,
    val supplierId: Int? = null
) {
    /**
     * Prints all five fields in the order they are declared.
     */
    override fun toString(): String {
        return "AfterSaleInfo(createTime=$createTime, id=$id, protectionContext=$protectionContext, remark=$remark, supplierId=$supplierId)"
    }
}
