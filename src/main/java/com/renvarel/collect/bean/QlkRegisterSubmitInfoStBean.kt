/*
 * Holds the fields of a registration submission in one mutable, Serializable data class.
 */
package com.renvarel.collect.bean

import java.io.Serializable

/**
 * All parameters default to null except channel, which defaults to 1; a non-null
 * qualificationExamineRecord must itself be Serializable.
 */
data class QlkRegisterSubmitInfoStBean(var userId:Int? =null, var tuqtId:String? =null, var id:String? =null, var channel:Int? =1, var shopName:String? =null, var legalEntity:String? =null, var enterprise:String? =null, var province:String? =null, var city:String? =null, var district:String? =null, var address:String? =null, var accountNumber:String? =null, var password:String? =null, var mobile:String? =null, var authCode:String? =null, var openId:String? =null, var qualificationExamineRecord: CertificationInfoBean? =null)
    :  Serializable
