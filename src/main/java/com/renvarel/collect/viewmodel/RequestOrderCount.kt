/*
 * Passes fetchOrderCount as the block to MainViewModel's wrapperNet and returns whatever
 * wrapperNet returns.
 */
package com.renvarel.collect.viewmodel

suspend fun MainViewModel.requestOrderCount() = wrapperNet { fetchOrderCount() }
