/*
 * Wires the fragment's ivRegisterLoanYyg button to the sign flow once the pending contract list is
 * known. Each invoke replaces any earlier click handler. Each click uses the list and paymentBean
 * captured at that invoke.
 */
package com.renvarel.collect.business.mine

import android.content.Intent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.PaymentStBean
import com.renvarel.collect.dialog.CommonListDialog
import com.renvarel.collect.utils.setDebouncedClick

/**
 * 点击签署按钮后：
 * - 若有多个待签合同，弹出合同选择弹窗；
 * - 若只有一个待签合同，直接触发签署流程。
 */
class PaymentSignBinder(
	private val fragment: MineStFragment,
	private val paymentBean: PaymentStBean?,
) : (List<ContractStBean>) -> Unit {
	override fun invoke(list: List<ContractStBean>) {
		fragment.bindingOf().ivRegisterLoanYyg.setDebouncedClick {
			onSignClick(paymentBean, list, fragment, it)
		}
	}
	
	companion object {
		fun onSignClick(
			paymentBean: PaymentStBean?,
			list: List<ContractStBean>,
			fragment: MineStFragment,
			it: View?
		) {
			// With no contract to sign (a null bean or toBeSigned false) it opens the loan registration.
			if (paymentBean?.toBeSigned ?: false) {
				// The sixth dialog argument is true only when there are more than four contracts;
				// for example, five gives true and three gives false.
				if(list.size>1) {
					CommonListDialog(
						fragment.requireActivity(),
						"选择合同",
						"你可以选择以下任意一份合同进行签署",
						R.layout.item_sign_contract_st,
						list,
						list.size > 4,
						callback = ContractItemBinder(fragment)
					).show()
				}else{
					// With exactly one contract it is signed directly. This branch needs a
					// non-empty list, because first() throws on an empty one.
					fragment.signContract(list.first())
				}
			} else fragment.startActivity(Intent(fragment.requireContext(), RegisterLoanYygStActivity::class.java))
		}
	}
}
