package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.UserMineInfoBean
import com.renvarel.collect.net.resp.BaseResp

/**
 * Returns the response as is; callers must check success themselves.
 */
suspend fun fetchUserInfo(): BaseResp<UserMineInfoBean> {
    return ApiRepository.getUserInfo()
}
