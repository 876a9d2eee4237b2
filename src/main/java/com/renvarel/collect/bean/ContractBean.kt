/*
 * Carries a contract's nullable fields and turns the numeric type and status into display text,
 * with the status also paired with a color taken from a resource id.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R
import com.renvarel.collect.utils.getColorById

/**
 * 合同信息实体类
 */
data class ContractBean(
    val contractType: Int? = null,
    val contractSerialNumber: String? = null,
    val updateTime: String? = null,
    val signStartTime: String? = null,
    val signEndTime: String? = null,
    val status: Int? = null,
    val fileUrl: String? = null
) {
    /**
     * Type 0 and 1 map to the two agreement names; null or any other value yields an empty string.
     */
    val contractTypeText: String
        get() {
            return when (contractType) {
                0 -> "购销协议"
                1 -> "应收账款转让协议"
                else -> ""
            }
        }

    // 状态对应的颜色与文字
    val statusText: Pair<Int, String>
        get() {
            return when (status) {
                1 -> R.color.yellow to "待签署"
                2, 3 -> R.color.yellow to "待审核"
                4 -> R.color.red to "已终止"
                5, 6, 7 -> R.color.colorPrimary to "签署完成"

                else -> R.color.colorPrimary to ""
            }.let {
                // The resource id goes through getColorById and the label is kept, so the first
                // element is that call's result rather than the raw R.color id; for example,
                // status 4 pairs the result for R.color.red with the terminated label.
                getColorById(it.first) to it.second
            }
        }

    override fun toString(): String {
        return "KongGangContractStBean(contractType=$contractType, contractSerialNumber=$contractSerialNumber, updateTime=$updateTime, signStartTime=$signStartTime, signEndTime=$signEndTime, status=$status, fileUrl=$fileUrl)"
    }
}
