/*
 * Reads user settings through ApiRepository.getUserSettings and returns its result unchanged.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository

suspend fun fetchUserInfoClient() = ApiRepository.getUserSettings()
