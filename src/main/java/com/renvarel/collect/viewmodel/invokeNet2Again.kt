/*
 * Calls the second request lambda when callback1 forces it with true.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

suspend fun invokeNet2Again(
    net2: suspend () -> BaseResp<*>
) = net2()
