/*
 * Suspending fetch of the service phone string from ApiRepository, returned unchanged.
 */
package com.renvarel.collect.business.order

import app.api.ApiRepository
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestServicePhone(): BaseResp<String> =
    ApiRepository.getServicePhone()
