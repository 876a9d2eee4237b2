/*
 * Suspends on CollectApi's deleteOrder for the given order and returns its response.
 */
package com.renvarel.collect.business.order

import app.api.CollectApi
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestConfirmReceipt(orderId: String): BaseResp<String> =
    CollectApi.INSTANCE.deleteOrder(orderId)
