/*
 * Suspending query of pending items through ApiRepository, returned as an untyped list response.
 */
package com.renvarel.collect.business.order

import app.api.ApiRepository
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestPendingItems(): BaseResp<List<Any>> = ApiRepository.queryPendingItems()
