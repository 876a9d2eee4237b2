/*
 * Suspends on CollectApi's fetchUserInfo with the order id and returns its ReceiptStatus response
 * unchanged.
 */
package com.renvarel.collect.business.order

import app.api.CollectApi
import com.renvarel.collect.bean.ReceiptStatus
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestReceiptStatus(orderId: String): BaseResp<ReceiptStatus> =
    CollectApi.INSTANCE.fetchUserInfo(orderId)
