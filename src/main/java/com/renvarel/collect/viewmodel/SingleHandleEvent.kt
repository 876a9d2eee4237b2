/*
 * An event code whose first consume() returns false and every later call returns true.
 */
package com.renvarel.collect.viewmodel

data class SingleHandleEvent(

    var code: String
) {
    var handled: Boolean = false
        private set

    fun consume(): Boolean {
        if (!this.handled) {
            this.handled = true
            return false
        }
        return true
    }
}
