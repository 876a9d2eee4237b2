/*
 * Reacts to an add-to-cart response. Success shows a toast and posts a CartResult; failure shows
 * the server's message.
 */
package com.renvarel.collect.business.order

import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import functions.OneArgFunction

object AddToCartResultHandler : OneArgFunction<BaseResp<String>?, Unit> {
    override fun invoke(resp: BaseResp<String>?) {
        if (resp!!.isSuccess) {
            ToastUtils.show("加入购物车成功")
            // Posted sticky, so subscribers that register later still receive the last result.
            EventBus.getDefault().postSticky(CartResult(1))
        } else
            ToastUtils.show(resp.message)
    }
}
