/*
 * Holds a nullable result: a request id, a sign URL, a success flag and a value named second.
 */
package com.renvarel.collect.bean

data class OpenWhiteBarResult (
    val requestId: Int? = null,
    val signUrl: String? = null,
    val isSuccess: Boolean? = null,
    val second: Int? = null
) {
    /**
     * Prints all four fields under the label SaveApplyOpenWhiteBarRespStBean.
     */
    override fun toString(): String {
        return "SaveApplyOpenWhiteBarRespStBean(requestId=$requestId, signUrl=$signUrl, isSuccess=$isSuccess" +
                ", second=$second)"
    }
}
