/*
 * Calls net3 directly, without wrapperNet, and returns its response unchanged.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun BaseViewModel.doRequest4Request3Net(net3: (suspend () -> BaseResp<*>)): BaseResp<*> {
    return net3()
}
