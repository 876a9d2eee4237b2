/*
 * Fetches a CreditApplyBean from ApiRepository.queryCartList inside the model's wrapperNet.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.UserSession

suspend fun kongGangReq(model: MainViewModel): BaseResp<CreditApplyBean> {
    return model.wrapperNet {
        // The id is read from UserSession on each call.
        ApiRepository.queryCartList(UserSession.getMineIdValue())
    }
}
