/*
 * Runs ApiRepository.getShopQrCode through the model's wrapperNet, returning its string response.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.net.resp.BaseResp

suspend fun hotlineTipReq(model: MainViewModel): BaseResp<String> {
    return model.wrapperNet {
        ApiRepository.getShopQrCode()
    }
}
