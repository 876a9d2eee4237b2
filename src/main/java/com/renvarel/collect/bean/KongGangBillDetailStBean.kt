package com.renvarel.collect.bean

/**
 * 账单详情
 */
data class KongGangBillDetailStBean (

     val id: String? = null,
     val businessName: String? = null,

     val billDate: String? = null,
     val billAmount: String? = null,
     val billStatus: String? = null,
     val repaymentDate: String? = null,
     val repayTime: String? = null,
     val startTime: String? = null,
     val endTime: String? = null,
     val orderAmount: String? = null,
     val refundAmount: String? = null,
     val repaymentAmount: String? = null,
     val penaltyAmount: String? = null
)
