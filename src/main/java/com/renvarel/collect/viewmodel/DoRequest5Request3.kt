/*
 * Wraps net3 in a CoroutineScope block that, when invoked, calls wrapperNet.
 */
package com.renvarel.collect.viewmodel

import kotlinx.coroutines.CoroutineScope

fun BaseViewModel.doRequest5Request3(net3: suspend () -> Any?): suspend CoroutineScope.() -> Any? {
    return {
        wrapperNet {
            doRequest5Request3Inner(net3)
        }
    }
}
