/*
 * Invokes net4 once and returns its result unchanged, including null.
 */
package com.renvarel.collect.viewmodel

internal suspend fun doRequest5Request4Inner(net4: suspend () -> Any?) = net4.invoke()
