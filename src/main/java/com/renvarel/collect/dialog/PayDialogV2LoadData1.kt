package com.renvarel.collect.dialog

import com.renvarel.collect.bean.PaymentMethodInfoStBean
import com.renvarel.collect.net.resp.BaseResp
import app.api.ApiRepository

/**
 * Suspends, so call it from a coroutine. It passes this helper's label and count unchanged.
 */
suspend fun DialogHelper.loadData():BaseResp<PaymentMethodInfoStBean>
{
	return ApiRepository.getPaymentDetail(label, count)
}
