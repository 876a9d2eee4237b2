/*
 * Requests the order list from the shared CollectApi instance with fixed arguments 1 and 0.
 */
package com.renvarel.collect.viewmodel

import app.api.CollectApi

suspend fun fetchOrderCount() = CollectApi.INSTANCE.fetchOrderList(1, 0)
