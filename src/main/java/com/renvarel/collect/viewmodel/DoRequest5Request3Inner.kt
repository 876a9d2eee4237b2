/*
 * Invokes net3 once and returns its result unchanged, including null.
 */
package com.renvarel.collect.viewmodel

internal suspend fun doRequest5Request3Inner(net3: suspend () -> Any?) = net3.invoke()
