/*
 * Request body for contract calls, carrying paging values as strings, filters, and a list of
 * attachment entries; the var fields can be filled in after construction.
 */
package com.renvarel.collect.bean

/*合同请求体*/
data class ContractReq(
    val page: String? = null,
    val size: String? = null,
    val salesmanId: String? = null,
    var businessId: String? = null,
    var contractNumber: String? = null,
    var serialNumber: String? = null,
    val examineStatus: Int? = null,
    var userId: String? = null,
    val contractDTOList: MutableList<ContractDto>? = ArrayList(),
    val urlList: List<String>? = ArrayList(),
    var endTime: String? = null,
) {
    /**
     * The output prints every field in declaration order, including each nested ContractDto
     * through its own toString.
     */
    override fun toString(): String {
        return "ContractReq(page=$page, size=$size, salesmanId=$salesmanId, businessId=$businessId, contractNumber=$contractNumber, serialNumber=$serialNumber, examineStatus=$examineStatus, userId=$userId, contractDTOList=$contractDTOList, urlList=$urlList, endTime=$endTime)"
    }

    /**
     * One attachment entry; url and idCard are var so they can be set after creation while
     * attachType stays fixed.
     */
    data class ContractDto(
        val attachType: Int? = null,
        var url: String? = null,
        var idCard: String? = null,
    ) {
        override fun toString(): String {
            return "ContractDTOList(attachType=$attachType, url=$url, idCard=$idCard)"
        }
    }
}
