/*
 * Suspends on ApiRepository.getUserAddressById, passing the order id, and returns the reward info
 * response as it is.
 */
package com.renvarel.collect.business.order

import app.api.ApiRepository
import com.renvarel.collect.bean.OrderRewardInfo
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestRewardInfo(orderId: String): BaseResp<OrderRewardInfo> {
    return ApiRepository.getUserAddressById(orderId)
}
