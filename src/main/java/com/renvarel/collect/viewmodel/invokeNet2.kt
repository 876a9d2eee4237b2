/*
 * Calls the second request lambda and returns its response unchanged.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun invokeNet2(
    net2: suspend () -> BaseResp<*>
) = net2()
