package com.renvarel.collect.bean

// 交付凭证信息信息
class InvoiceInfo(
    var id: String? = null,
    var billPicture: String? = null,
    var outboundNumber: String? = null,
    var invoiceType: String? = null
)
