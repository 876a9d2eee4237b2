/*
 * Submits one item by wrapping its id in a single-element list for submitOrders.
 */
package com.renvarel.collect.business.order

import app.api.CollectApi
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.submitSingleOrder(itemId: String): BaseResp<String> =
    CollectApi.INSTANCE.submitOrders(listOf(itemId))
