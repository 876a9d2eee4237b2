/*
 * Open user node whose sonList holds QlkCertificationItemsStBean items rather than further
 * UserTreeNode values; its three id fields stay private.
 */
package com.renvarel.collect.bean

open class UserTreeNode(
    private val signId: String? = null,
    private val tuqId: String? = null,
    private val tuqtId: String? = null,
    val typeName: String? = null,
    val userCode: String? = null,
    val userName: String? = null,
    val userGenericName: String? = null,// 账号通用名
    val delegateType: Int? = null,
    val principalName: String? = null,
    val sonList: List<QlkCertificationItemsStBean>? = null
)
