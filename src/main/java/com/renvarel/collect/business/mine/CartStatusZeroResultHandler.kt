/*
 * Handles a cart-status response. On success it opens the returned content, or an empty string if
 * null, in CommonWebActivity; on failure it toasts the message.
 */
package com.renvarel.collect.business.mine

import android.view.View
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils

class CartStatusZeroResultHandler(
	private val v: View,
) : (BaseResp<String>) -> Unit {
	override fun invoke(resp: BaseResp<String>) {
		if (resp.isSuccess) {
			CommonWebActivity.launch(v.context, resp.content ?: "", "")
		} else {
			ToastUtils.showTextToast(resp.message)
		}
	}
}
