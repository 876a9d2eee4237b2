/*
 * Suspends on ApiRepository.getStoreInfo, which takes no order id, and returns the supplier info
 * response.
 */
package com.renvarel.collect.business.order

import app.api.ApiRepository
import com.renvarel.collect.bean.SupplierInfoStBean
import com.renvarel.collect.net.resp.BaseResp

suspend fun OrderDetailStActivity.requestStoreInfo(): BaseResp<SupplierInfoStBean> {
    return ApiRepository.getStoreInfo()
}
