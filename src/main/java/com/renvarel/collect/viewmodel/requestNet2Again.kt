/*
 * Runs the forced second request through invokeNet2Again inside wrapperNet.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.requestNet2Again(
    net2: suspend () -> BaseResp<*>
) = wrapperNet {
    invokeNet2Again(net2)
}
