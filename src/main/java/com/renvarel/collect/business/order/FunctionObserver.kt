/*
 * Adapts a one-argument function into a LiveData Observer, so that observers can be compared by
 * the function they wrap.
 */
package com.renvarel.collect.business.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import functions.OneArgFunction

// Observer that forwards to a function; equality follows the wrapped function.
class FunctionObserver<T>(private val f: OneArgFunction<T?, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T?) = f(value)

    override val functionDelegate: Function<*>
        get() = f

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, so equality
     * lookups such as removing an observer can find another wrapper around the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
