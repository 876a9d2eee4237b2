/*
 * Invokes the given request lambda and returns its response unchanged.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun invokeRequest1(net1: suspend () -> BaseResp): BaseResp {
    return net1()
}
