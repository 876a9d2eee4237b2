/*
 * Turns a nullable listener into a non-null function, which does nothing when the listener is
 * null.
 */
package com.renvarel.collect.dialog

class PermissionListenerAction(private val listener: (() -> Unit)?) : () -> Unit
{
	override fun invoke()
	{
		listener?.invoke()
	}
}
