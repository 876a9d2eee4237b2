/*
 * Handles the payment-method query response. A success passes the method list to showMethods.
 */
package com.renvarel.collect.dialog

import com.renvarel.collect.bean.PaymentMethodInfoStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils

class PayDialogV2LoadData2(private val dialog: PayDialog) : (BaseResp<PaymentMethodInfoStBean>) -> Unit
{
	override fun invoke(resp: BaseResp<PaymentMethodInfoStBean>)
	{
		// A failed query shows the toast and closes the dialog.
		if (resp.isSuccess())
		{
			// A missing content passes null to showMethods.
			dialog.showMethods(resp.content?.paymentTypeList)
		}
		else
		{
			ToastUtils.showTextToast("未查询到满足条件支付方式")
			dialog.dismiss()
		}
	}
}
