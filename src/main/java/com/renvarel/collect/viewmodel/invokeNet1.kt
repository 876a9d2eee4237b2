/*
 * Calls the first request lambda and returns its response.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun invokeNet1(
    net1: suspend () -> BaseResp<*>
) = net1()
