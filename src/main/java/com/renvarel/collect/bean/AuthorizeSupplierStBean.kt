/*
 * Holds one supplier authorization record, with its audit status, supplier name and authorization
 * time.
 */
package com.renvarel.collect.bean

data class AuthorizeSupplierStBean(
    val auditStatus: Int? = null,// 审核状态
    val supplierName : String? = null,// 供应商名称
    val authTime : String? = null // 授权时间
)
