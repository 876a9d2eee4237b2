/*
 * Routes a credit-apply response. On success the content, which may be null, goes to the
 * fragment's handleMineInfo; on failure the message is toasted.
 */
package com.renvarel.collect.business.mine

import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils

class MineInfoResultHandler(
	private val fragment: MineStFragment,
) : (BaseResp<CreditApplyBean>) -> Unit {
	override fun invoke(resp: BaseResp<CreditApplyBean>) {
		if (resp.isSuccess) {
			fragment.handleMineInfo(resp.content)
		} else {
			ToastUtils.showTextToast(resp.message)
		}
	}
}
