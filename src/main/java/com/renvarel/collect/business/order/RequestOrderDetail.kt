/*
 * Fetches one order's detail through CollectApi's fetchGoodsDetail while suspending; the response
 * content may be null.
 */
package com.renvarel.collect.business.order

import app.api.CollectApi
import com.renvarel.collect.bean.OrderDetail
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestOrderDetail(orderId: String): BaseResp<OrderDetail?> =
    CollectApi.INSTANCE.fetchGoodsDetail(orderId)
