package com.renvarel.collect.bean

//资质认证信息
data class QlkRegisterSubmitCertificationChildInfoStBean(
    var qualificationTempleateId: String?=null,
    var qualificationTypeCode: String?=null,
    var itemName:String?=null,
    var requiredType:Int?=null,
    var qualificationItem:List<CertificationImgBean>?=null)
