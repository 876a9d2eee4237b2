/*
 * Requests the order list through CollectApi with the fixed arguments 1 and 0, and the handler
 * reduces the response to its total count, which it passes to the callback as an Int.
 */
package com.renvarel.collect.viewmodel

import app.api.CollectApi
import com.renvarel.collect.bean.OrderGroup
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.ToastUtils

suspend fun getOrderListByPaying() = CollectApi.INSTANCE.fetchOrderList(1, 0)

fun handleOrderListByPaying(
    it: BaseResp<ListResp<OrderGroup>>,
    callback: (Int) -> Unit
) {
    if (it.isSuccess) {
        it.content?.let { content ->
            content.total?.let {
                // A null content or a null total skips the callback without showing any toast.
                callback(it.toInt())
            }
        }
    } else {
        ToastUtils.showTextToast(it.message)
    }
}
