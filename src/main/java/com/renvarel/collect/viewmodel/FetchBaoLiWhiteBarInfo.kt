/*
 * Suspends on ApiRepository.getUserCartTotal and returns its BaseResp of BaoLiWhiteBarInfo
 * unchanged.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.BaoLiWhiteBarInfo
import com.renvarel.collect.net.resp.BaseResp

suspend fun fetchBaoLiWhiteBarInfo(): BaseResp<BaoLiWhiteBarInfo> {
    return ApiRepository.getUserCartTotal()
}
