/*
 * Holds an event code with a handled flag and optional tag that any holder may change.
 */
package com.renvarel.collect.viewmodel

data class MultipleHandleEvent(

    var code: String,
    var handled: Boolean = false,
    var tag: Any? = null
)
