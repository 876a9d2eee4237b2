/*
 * Suspends to fetch the cart status from ApiRepository with argument 0.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.net.resp.BaseResp

suspend fun fetchCartStatusZero(): BaseResp<String> = ApiRepository.getCartStatus(0)
