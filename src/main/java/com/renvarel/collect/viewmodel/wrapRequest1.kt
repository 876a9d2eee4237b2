/*
 * Runs a single request through invokeRequest1 inside the view model's wrapperNet.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.wrapRequest1(
    net1: suspend () -> BaseResp
) = wrapperNet { invokeRequest1(net1) }
