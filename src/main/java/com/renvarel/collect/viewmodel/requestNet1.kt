/*
 * Runs the first request through invokeNet1 inside the view model's wrapperNet.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.requestNet1(
    net1: suspend () -> BaseResp<*>
) = wrapperNet { invokeNet1(net1) }
