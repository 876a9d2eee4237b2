/*
 * Holds a member's enterprise, region, platform flags and status codes, and derives display text
 * and open-state checks from them. The status checks build on each other: isNeedOpen relies on
 * isDirectChain and isRefused, and isRefused is defined as anything not 0, in progress or opened.
 */
package com.renvarel.collect.room.entity

data class BaoLiMemberBean(
    var userId: String? = null,
    var enterprise: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var pingAn: Boolean? = null,
    var baoLi: Boolean? = null,
    var status: Int? = null,
    var type: Int? = null
) {
    //直连用户不需要申请开通保理会员
    fun isDirectChain(): Boolean {
        return type == 3
    }

    fun getOpenPlatform(): String {
        val buffer = StringBuffer("")
        buffer.append("已开通平台:")
        // A null flag counts as not open: both true gives "已开通平台:保理、平安", and neither true gives
        // "已开通平台:无".
        if (baoLi == true || pingAn == true) {
            if (baoLi == true)
                buffer.append("保理")
            if (pingAn == true) {
                if (baoLi == true)
                    buffer.append("、")
                buffer.append("平安")
            }
        } else
            buffer.append("无")
        return buffer.toString()
    }

    fun getAddress(): String {
        // Null parts become empty, so an all-null address gives "".
        return (province ?: "") + (city ?: "") + (district ?: "")
    }

    fun isNeedOpen(): Boolean {
        // A null status counts as refused, so it needs opening unless type is 3.
        return !isDirectChain() && (status == 0 || isRefused())
    }

    fun isDoing(): Boolean {
        return status == 1 || status == 2 || status == 6
    }

    fun isOpened(): Boolean {
        return status == 7
    }

    fun isRefused(): Boolean {
        // Any status other than 0, 1, 2, 6 or 7, null included, counts as refused.
        return status != 0 && !isDoing() && !isOpened()
    }


}
