/*
 * Holds a contract's party, contact and bank details plus signing information. The companion
 * object keeps string keys that name these fields.
 */
package com.renvarel.collect.bean

class ContractBean2 {
    /**
     * Every key but CHOOSE_ENTERPRISE equals the name of a property below. CHOOSE_ENTERPRISE
     * matches none.
     */
    companion object {
        const val ENTERPRISE = "enterprise"
        const val ADDRESS = "address"
        const val LEGAL = "legal"
        const val MOBILE = "mobile"
        const val TAX_ID = "taxId"
        const val FAX = "fax"
        const val OPEN_ACCOUNT_BANK = "openAccountBank"
        const val ACCOUNT = "account"
        const val ENTRUSTED_AGENT = "entrustedAgent"

        const val CHOOSE_ENTERPRISE = "choose_enterprise"

        //合同签署时间
        const val SIGNING_DATE = "signingDate"
    }

    /**
     * These nine fields have private setters, so code outside this class can read them but not
     * assign them.
     */
    var enterprise: String? = null
        private set
    var address: String? = null
        private set
    var legal: String? = null
        private set
    var mobile: String? = null
        private set
    var taxId: String? = null
        private set
    var fax: String? = null
        private set
    var openAccountBank: String? = null
        private set
    var account: String? = null
        private set
    var entrustedAgent: String? = null
        private set
    private var createTime: String? = null
    private var businessId: Int? = null
    private var id: Int? = null
    private var updateTime: String? = null
    private var userId:Int ? = null
    private var type: Int? = null
    private var examineContractId: Int? =null
    /**
     * signingUrl and signingDate, unlike the contact fields, are publicly writable.
     */
    var signingUrl: String? = null
    //签约时间
    var signingDate: String? = null

}
