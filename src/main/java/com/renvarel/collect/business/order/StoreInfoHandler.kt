/*
 * Handles the store-info response. On success it stores the service mobile number on the view
 * model and dials it; otherwise it shows the server's message.
 */
package com.renvarel.collect.business.order

import com.renvarel.collect.bean.SupplierInfoStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.dialPhone
import functions.OneArgFunction

class StoreInfoHandler(private val activity: OrderDetailStActivity) :
    OneArgFunction<BaseResp<SupplierInfoStBean>?, Unit> {
    override fun invoke(p1: BaseResp<SupplierInfoStBean>?) {
        if (p1!!.isSuccess()) {
            // If the content or the number is null, an empty string is stored and then dialed.
            activity.baseViewModel.query = p1.content?.serviceMobile ?: ""
            dialPhone(activity, activity.baseViewModel.query)
        } else ToastUtils.show(p1.message)
    }
}
