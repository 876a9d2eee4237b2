/*
 * Holds a logged-in user's account data, including credentials, contact details and the supplier
 * business list. Every field is nullable and defaults to null.
 */
package com.renvarel.collect.bean

data class UserAccountInfo(

    var id: Int? = null,
    var token: String? = null,
    var salesmanId: Int? = null,
    var updateAccountStatus: Int? = null,
    var username: String? = null,
    var password: String? = null,
    var mobile: String? = null,
    var enterprise: String? = null,
    /**
     *  供应商业务信息
     *  @see SupplierBean
     */
    var businessInfoVOS: List<SupplierBean>? = null
) {
    /**
     * Prints every property, including token and password as stored, and prints businessInfoVOS
     * through the list's own string form, which uses each element's toString.
     */
    override fun toString(): String {
        return "UserAccountInfoStBean(" +
                "id=$id" +
                ", token=$token" +
                ", salesmanId=$salesmanId" +
                ", updateAccountStatus=$updateAccountStatus" +
                ", username=$username" +
                ", password=$password" +
                ", mobile=$mobile" +
                ", enterprise=$enterprise" +
                ", businessInfoVOS=$businessInfoVOS" +
                ")"
    }
}
