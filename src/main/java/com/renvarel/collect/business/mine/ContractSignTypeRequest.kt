/*
 * A suspend function object whose call returns ApiRepository.orderSummary() unchanged, typed as
 * BaseResp<ContractSignType>.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.bean.ContractSignType
import com.renvarel.collect.net.resp.BaseResp

/**
 * 协议签约类型请求提供者
 */
class ContractSignTypeRequest : suspend () -> BaseResp<ContractSignType> {
    override suspend fun invoke(): BaseResp<ContractSignType> {
        return ApiRepository.orderSummary()
    }
}
