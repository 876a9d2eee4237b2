/*
 * Suspends to fetch credit-apply info from ApiRepository for the id that
 * UserSession.getMineIdValue returns at call time.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.UserSession

suspend fun fetchCreditApply(): BaseResp<CreditApplyBean> =
	ApiRepository.getCreditApplyInfo(UserSession.getMineIdValue())
