/*
 * Carries one salesman's certification record: identity fields, delegation details and a list of
 * qualification entries. Every property is nullable and defaults to null, so an empty instance can
 * be built.
 */
package com.renvarel.collect.bean

data class CertificationInfoBean(
    var salesmanId: Int? = null,// 业务员id
    var serialNumber: String? = null,
    var userName: String? = null,// 业务员姓名
    var userGenericName: String? = null,//业务员别名
    var userCode: String? = null,
    var delegateType: Int? = null,
    var principalName: String? = null, // 委托人姓名
    // 资质集合
    var userQualificationList: List<QlkRegisterSubmitCertificationChildInfoStBean>? = null
) {
    /**
     * Prints the qualification list through each element's own toString, under this fixed label.
     */
    override fun toString(): String =
        "QlkRegisterSubmitCertificationInfoStBean(salesmanId=$salesmanId, serialNumber=$serialNumber, userName=$userName, userGenericName=$userGenericName, userCode=$userCode, delegateType=$delegateType, principalName=$principalName, userQualificationList=$userQualificationList)"
}
