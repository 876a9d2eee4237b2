/*
 * Passes net2 straight to wrapperNet and returns its response unchanged.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.doRequest4Request2(net2: (suspend () -> BaseResp<*>)): BaseResp<*> {
    return wrapperNet(net2)
}
