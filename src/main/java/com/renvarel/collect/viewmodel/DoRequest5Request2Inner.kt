/*
 * Invokes net2 once and returns its result unchanged, including null.
 */
package com.renvarel.collect.viewmodel

internal suspend fun doRequest5Request2Inner(net2: suspend () -> Any?) = net2.invoke()
