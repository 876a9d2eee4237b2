/*
 * Pairs an integer action code with its optional parameters, defining action 1 as ORDER_SIGN_IN.
 */
package com.renvarel.collect.bean

data class CustomUMMsgStBean(var action: Int? = null, var params: CustomUmParamBean? = null) {
    companion object {
        const val ORDER_SIGN_IN = 1
    }
}
