/*
 * Holds a platform agreement's text and its details in mutable fields, all of which default to
 * null.
 */
package com.renvarel.collect.bean

// 平台协议
data class Agreement(
    var id: String? = null,
    var name: String? = null,
    var text: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var key: String? = null
) {
    /**
     * The output is labelled AgreementStBean, not Agreement.
     */
    override fun toString(): String {
        return "AgreementStBean(id=$id, name=$name, text=$text, createTime=$createTime, updateTime=$updateTime, key=$key)"
    }
}
