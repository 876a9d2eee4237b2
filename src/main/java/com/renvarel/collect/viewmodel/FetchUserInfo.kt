package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.UserMineInfoStBean
import com.renvarel.collect.net.resp.BaseResp

/**
 * Mine info variant; the settings read lives in fetchUserInfoClient. Returns the response as is;
 * callers must check success themselves.
 */
suspend fun fetchUserInfo(): BaseResp<UserMineInfoStBean> = ApiRepository.getUserMineInfo()
