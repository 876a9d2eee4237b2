/*
 * Holds one user's qualification record as nullable fields that all default to null, and derives a
 * status label for display from its review and status codes.
 */
package com.renvarel.collect.bean

data class UserQualificationInfoStBean(
    val status: Int? = null,
    val shopName: String? = null,
    val pastDue: List<String>? = null,
    val beAboutTo: List<String>? = null,
    val remark: String? = null,
    private val reviewStatus: Int? = null,
    var userQualificationDetailItem: MutableList<UserQualificationDetailItem>? = null,
    private val qualificationTempleateId: Int? = null,
    private val qualificationTypeCode: String? = null,
    private val itemName: String? = null,
    private val itemType: String? = null,
    private val effectiveStartTime: String? = null,
    private val effectiveEndTime: String? = null,
    private val itemText: String? = null,
    private val requiredType: Int? = null,
    private val sequence: Int? = null,
    private val legend: String? = null,
    private val qualificationItem: List<Any?>? = null,
    private val id: String? = null,
    val serialNumber: String? = null,
    private val userId: String? = null,
    private val createTime: String? = null,
    private val updateTime: String? = null,
    private val delegateType: Int? = null,
    private val principalName: String? = null,
    private val legalEntity: String? = null,
    var showSupplement: Boolean? = null
) {

    /**
     * Computed on every read, so a later change to the mutable showSupplement shows up at once.
     */
    val statusText: String
        get() {
            return when {
                // This check comes first, so it overrides every status: reviewStatus 1 with
                // showSupplement true and status 20 gives "待补充", not "已过审"; a null showSupplement
                // does not count as true.
                reviewStatus == 1 && showSupplement == true -> "待补充"
                status == 0 -> "审核中"
                status == 5 -> "待签署"
                // Statuses 9 and 10 share one label.
                status == 9 || status == 10 -> "未过审"
                status == 20 -> "已过审"
                status == 30 -> "已过期"
                else -> ""
            }
        }
}
