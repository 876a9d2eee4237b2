/*
 * Carries the state of one credit application as an immutable value whose properties are nullable
 * and default to null, including a list of qualification materials. Two derived flags read the
 * page code, so callers can branch on it without repeating the numeric checks.
 */
package com.renvarel.collect.bean

data class CreditApplyBean (
        val requestId: Int? = null,
        // 流程
        val step: Int? = null,
        val incomingStatus: Int? = null,
        val creditLimit: String? = null,
        val signUrl: String? = null,
        val failInfo: String? = null,
        val hint: String? = null,
        val userName: String? = null,
        val userType: Int? = null,
        val signPersonName: String? = null,
        val signPersonIDCardNo: String? = null,
        val userAddress: String? = null,
        val modeList: MutableList<QualificationMaterial>? = null,
        val page: Int? = null,
        val pageUrl: String? = null,
        val userId: Int? = null,
        val businessId: Int? = null,
        val userCreditCode: String? = null,
        val userLegalEntity: String? = null,
        val phone: String? = null
) {
    /**
     * True only when page is exactly 10, so a null page gives false.
     */
    val isFailedPage: Boolean
        get() = page == 10
    /**
     * True for any page outside 1, 2, 9 and 10, including null. For example, page 3 or null gives
     * true and page 10 gives false, so a failed page never counts as in progress.
     */
    val isPageInProgress: Boolean
        get() = page != 9 && page != 1 && page != 2 && page != 10

    /**
     * Lists all twenty properties, with modeList printed through its elements' own toString.
     */
    override fun toString(): String =
            "OpenWhiteBarIntroduceStBean(requestId=$requestId, step=$step, incomingStatus=$incomingStatus, " +
                    "creditLimit=$creditLimit, signUrl=$signUrl, failInfo=$failInfo, hint=$hint, " +
                    "userName=$userName, userType=$userType, signPersonName=$signPersonName, " +
                    "signPersonIDCardNo=$signPersonIDCardNo, userAddress=$userAddress, modeList=$modeList, " +
                    "page=$page, pageUrl=$pageUrl, userId=$userId, businessId=$businessId, " +
                    "userCreditCode=$userCreditCode, userLegalEntity=$userLegalEntity, phone=$phone)"
}
