/*
 * Holds bank transfer details that tie a business and a platform bank record to an account's bank,
 * number, picture, holder and opening branch.
 */
package com.renvarel.collect.bean

// 转账相关信息
data class TransferBean(
    var id: Int? = null,
    var businessId: Int? = null,
    var platformBankId: Int? = null,
    var bankName: String? = null,
    var bankNo: String? = null,
    var bankPicture: String? = null,
            var bankAccount: String? = null,
    var accountName: String? = null,
    var openBank: String? = null
) {
    /**
     * Prints all nine properties in declaration order under a fixed label.
     */
    override fun toString(): String =
        "TransferStBean(id=$id, businessId=$businessId, platformBankId=$platformBankId, bankName=$bankName, bankNo=$bankNo, bankPicture=$bankPicture, bankAccount=$bankAccount, accountName=$accountName, openBank=$openBank)"
}
