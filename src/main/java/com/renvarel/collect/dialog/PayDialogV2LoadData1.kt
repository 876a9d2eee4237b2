package com.renvarel.collect.dialog

import com.renvarel.collect.bean.PaymentMethodInfoStBean
import com.renvarel.collect.net.resp.BaseResp
import app.api.ApiRepository

/**
 * Suspends, so call it from a coroutine. It asks for the methods of this dialog's order group and
 * order type.
 */
suspend fun PayDialog.loadData():BaseResp<PaymentMethodInfoStBean>
{
	return ApiRepository.getPaymentDetail(orderGroupId, orderType)
}
