package com.renvarel.collect.viewmodel

import app.api.ApiRepository

/**
 * Mine info variant; the settings read lives in fetchUserInfoClient.
 */
suspend fun fetchUserInfo() = ApiRepository.getUserMineInfo()
