package com.renvarel.collect.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * ClassName: OrderReq
 */
data class OrderReq(
    var page:String?=null,
    var size:String?=null,
    var id:String?=null,
    var salesPersonId:String?=null,
    var groupId:String?=null,
    var status:Int?=null,
    var orderGroupIdList:ArrayList<String>?=null,
    var manifestId:String?=null,
    var reconciliationId:String?=null,
    var businessId:String?=null
) : Serializable
