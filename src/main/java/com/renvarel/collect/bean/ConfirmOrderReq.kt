package com.renvarel.collect.bean

import com.renvarel.collect.utils.UserSession
import java.io.Serializable

/**
 * Des：提交订单
 */
data class ConfirmOrderReq(
    var source: String? = "0",

    var sourceToken: String? = null,

    var goodsCartList: List<GoodsCart>? = null,
    var saleId:  String? = UserSession.chosenSupplierId.toString(),

    var salesPersonId: Int? = null,

    var tagChannel: Int? = 1

) : Serializable
