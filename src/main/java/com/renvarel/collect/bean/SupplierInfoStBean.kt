package com.renvarel.collect.bean

/**
 * Every field defaults to null, so a partial payload still builds.
 */
data class SupplierInfoStBean(
    var abbreviation: String? = null,  //简称
    var city: String? = null,  //市
    var customerServiceQrCode: String? = null,  //客服二维码
    var district: String? = null,  //区
    var id: String? = null,  //ID
    var legalEntity: String? = null,  //法人
    var name: String? = null,  //名称
    var province: String? = null,  //省
    var serviceMobile: String? = null,  //客服电话
    var telephone: String? = null,  //电话
    var type: String? = null // 业务类型
)
