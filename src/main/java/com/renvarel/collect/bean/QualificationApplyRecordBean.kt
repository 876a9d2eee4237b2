/*
 * Describes one qualification application record and turns it into a UserQualificationInfoStBean,
 * mapping each audited item to a detail entry. The companion holds named integer status codes.
 */
package com.renvarel.collect.bean

data class QualificationApplyRecordBean (
        val id: String? = null,
        val userName: String? = null,
        val auditStatus: Int? = null,
        val reviewStatus: Int? = null,
        val createTime: String? = null,
        val remark: String? = null,
        val serialNumber: String? = null,
        val auditQualificationList: List<QualificationApplyImg>? = null
) {
    /**
     * Builds a new info object on each call. auditStatus becomes status and userName becomes
     * shopName, while createTime and serialNumber are not carried over.
     */
    fun toApplyRequest(): UserQualificationInfoStBean {
        val userQualificationInfo = UserQualificationInfoStBean(status = auditStatus, shopName = userName, remark = remark, reviewStatus = reviewStatus, id = id)
        // Set before the loop so the non-null assertion in add cannot fail. A null or empty
        // auditQualificationList leaves an empty list rather than null.
        userQualificationInfo.userQualificationDetailItem = arrayListOf()
        auditQualificationList?.forEach { qualification ->
            userQualificationInfo.userQualificationDetailItem!!.add(
                    UserQualificationDetailItem(null, null, qualification.getValidImgUrls(), null, null,
                            qualification.itemName, null, null, null, 0))
        }
        return userQualificationInfo
    }

    override fun toString(): String =
            "QualificationApplyRecordStBean(id=$id, userName=$userName, auditStatus=$auditStatus, " +
                    "reviewStatus=$reviewStatus, createTime=$createTime, remark=$remark, " +
                    "serialNumber=$serialNumber, auditQualificationList=$auditQualificationList)"

    companion object {
        const val UNDER_REVIEW = 0 // 审核中
        const val WAIT_SUPPLEMENT = 1
        const val REFUSED = 9 // 审核拒绝
        const val PASSED = 20 // 审核通过
        const val FAILED = 10
        const val WAITING_SIGN = 5
        const val OVER_DUE = 30 // 审核过期
    }
}
