/*
 * Runs the second request through invokeNet2 inside the view model's wrapperNet.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.requestNet2(
    net2: suspend () -> BaseResp<*>
) = wrapperNet {
    invokeNet2(net2)
}
