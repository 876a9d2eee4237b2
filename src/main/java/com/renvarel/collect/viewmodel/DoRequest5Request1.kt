/*
 * Runs one suspend request through the view model's wrapperNet whenever the object is called like
 * a function.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.net.resp.BaseResp

/**
 * 直接封装net1
 */
class DoRequest5Request1(
    private val model: BaseViewModel,
    private val net1: suspend () -> BaseResp<Any>
) {
    suspend operator fun invoke() = model.wrapperNet {
        net1()
    }
}
