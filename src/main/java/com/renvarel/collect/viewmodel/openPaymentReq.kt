/*
 * Fetches payment info for the session's chosen supplier inside the model's wrapperNet.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.PaymentStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero

suspend fun openPaymentReq(model: MainViewModel): BaseResp<PaymentStBean> {
    return model.wrapperNet {
        // The supplier id passes through intOrZero and then toString.
        ApiRepository.getPaymentInfo(UserSession.chosenSupplierId.intOrZero().toString())
    }
}
