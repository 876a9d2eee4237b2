/*
 * Invokes net5 once and returns its result unchanged, including null.
 */
package com.renvarel.collect.viewmodel

internal suspend fun doRequest5Request5Inner(net5: suspend () -> Any?) = net5.invoke()
