/*
 * Basic details collected to open a white bar account; legal person type and phone are var so they
 * can be changed later.
 */
package com.renvarel.collect.bean

/**
 * Describe : 开通白条的基础信息
 */
data class OpenWhiteBarBaseInfo(
    val enterpriseName: String? = null,   //企业名称
    val enterpriseType: Int? = null, //企业类型
    var legalPersonType: Int? = null,  //法人类型
    var phone: String? = null, //手机号
) {
    /**
     * The printed label ends in StBean and differs from the class name.
     */
    override fun toString(): String {
        return "OpenWhiteBarBaseInfoStBean(enterpriseName=$enterpriseName, enterpriseType=$enterpriseType, legalPersonType=$legalPersonType, phone=$phone)"
    }
}
