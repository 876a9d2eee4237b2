/*
 * Fetches the customer phone list by running ApiRepository.getCustomerPhones inside the model's
 * wrapperNet call.
 */
package com.renvarel.collect.viewmodel

import app.api.ApiRepository
import com.renvarel.collect.bean.CustomerPhone
import com.renvarel.collect.net.resp.BaseResp

suspend fun customerPhoneReq(model: MainViewModel): BaseResp<List<CustomerPhone>> {
    return model.wrapperNet {
        ApiRepository.getCustomerPhones()
    }
}
