package com.renvarel.collect.dialog

import com.renvarel.collect.bean.PaymentMethodInfoStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils

class PayDialogV2LoadData2 : (BaseResp<PaymentMethodInfoStBean>) -> Unit
{
	override fun invoke(resp: BaseResp<PaymentMethodInfoStBean>)
	{
		// Both paths throw NullPointerException. Only an unsuccessful response shows the toast
		// first.
		if (resp.isSuccess())
		{
			throw NullPointerException()
		}
		else
		{
			ToastUtils.showTextToast("未查询到满足条件支付方式")
			throw NullPointerException()
		}
	}
}
