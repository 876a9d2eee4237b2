package com.renvarel.collect.bean

import java.io.Serializable

/**
 * ClassName: OpenPayment
 */

data class OpenPayment(
     var businessId:String?=null,
     var businessName:String?=null,
     var availableCredit:String?=null,
     var toBePaid:String?=null
) : Serializable
