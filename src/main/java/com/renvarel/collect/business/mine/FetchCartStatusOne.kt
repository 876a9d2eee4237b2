/*
 * Suspends to fetch the cart status from ApiRepository with argument 1.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.net.resp.BaseResp

suspend fun fetchCartStatusOne(): BaseResp<String> = ApiRepository.getCartStatus(1)
