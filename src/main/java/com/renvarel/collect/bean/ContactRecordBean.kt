/*
 * Holds one contact entry as an immutable value whose properties are all nullable and default to
 * null, so partial records can be built.
 */
package com.renvarel.collect.bean

data class ContactRecordBean (
        val id: Int? = null,
        val userName: String? = null,
        val mobile: String? = null,
        val wechatNumber: String? = null,
        val selection: Int? = null,
        val teamName: String? = null,
        val name: String? = null,
        val onJob: Int? = null,
        val updateTime: String? = null
) {
    /**
     * Replaces the generated text, listing all nine properties in declaration order.
     */
    override fun toString(): String =
            "HistoryAccessStoreStBean(id=$id, userName=$userName, mobile=$mobile, wechatNumber=$wechatNumber, " +
                    "selection=$selection, teamName=$teamName, name=$name, onJob=$onJob, updateTime=$updateTime)"
}
