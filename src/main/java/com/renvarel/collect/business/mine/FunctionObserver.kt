/*
 * Wraps a lambda as a LiveData Observer that passes each change to it. Equality and hash code
 * follow the wrapped lambda, so two wrappers around the same lambda count as the same observer.
 */
package com.renvarel.collect.business.mine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
	private val f: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = f
	
	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter &&
		getFunctionDelegate() == other.getFunctionDelegate()
	
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
	
	override fun onChanged(t: Any?) = f(t)
}
