/*
 * Passes net1 straight to wrapperNet and returns its response unchanged.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.doRequest4Request1(net1: (suspend () -> BaseResp<*>)): BaseResp<*> {
    return wrapperNet(net1)
}
