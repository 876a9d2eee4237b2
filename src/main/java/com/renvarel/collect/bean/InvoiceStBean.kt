package com.renvarel.collect.bean

/**
 * <p>@description:发票详情</p >
 */
data class InvoiceStBean(
    var id: String? = null,

    val userId: String? = null,

    var billType: Int? = null,//发票类型

    var taxId: String? = null,//纳税人识别号

    var depositaryBank: String? = null,//开户银行

    var accountOpening: String? = null,//开户账号

    var companyName: String? = null,//公司名

    var companyAddress: String? = null,//注册地址

    var contactNumber: String? = null,//联系电话

    val isDefault: Int? = 0,//是否为默认



    )
