/*
 * Suspends on ApiRepository.getCompanyProfile and returns its BaseResp of
 * KongGangRepaymentTipStBean unchanged.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.KongGangRepaymentTipStBean
import com.renvarel.collect.net.resp.BaseResp

suspend fun fetchRepaymentTip(): BaseResp<KongGangRepaymentTipStBean> {
    return ApiRepository.getCompanyProfile()
}
