package com.renvarel.collect.bean

/**
 * @Description: 支付结果
 */
data class PayResult(
    val payType:Int,//1是ali，2是wx
    val status:Int,//1支付成功2失败 
    val msg:String,//返回信息
)
