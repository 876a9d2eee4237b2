/*
 * A suspend function object whose call returns ApiRepository.isSignContract() unchanged, typed as
 * BaseResp<IsSignContract>.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.bean.IsSignContract
import com.renvarel.collect.net.resp.BaseResp

/**
 * 签约状态检查请求提供者
 */
class IsSignContractRequest : suspend () -> BaseResp<IsSignContract> {
    override suspend fun invoke(): BaseResp<IsSignContract> {
        return ApiRepository.isSignContract()
    }
}
