/*
 * Suspends to fetch the settlement summary from ApiRepository, with no arguments.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.bean.CreditSummary
import com.renvarel.collect.net.resp.BaseResp

suspend fun fetchSettlementInfo(): BaseResp<CreditSummary> = ApiRepository.getSettlementInfo()
