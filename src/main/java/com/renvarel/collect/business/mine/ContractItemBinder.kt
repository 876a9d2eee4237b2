/*
 * Fills one row of the contract-selection list dialog from a ContractStBean and makes that row
 * choose the contract. The dialog calls the binder once per row. A click passes the row's bean to
 * the fragment's signContract and then closes the dialog.
 */
package com.renvarel.collect.business.mine

import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.dialog.CommonListDialog
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setDebouncedClick

class ContractItemBinder(
	private val fragment: MineStFragment,
) : (CommonListDialog<ContractStBean>, CommonViewHolder, Int, ContractStBean?) -> Unit {
	override fun invoke(
		dialog: CommonListDialog<ContractStBean>,
		holder: CommonViewHolder,
		p2: Int,
		signData: ContractStBean?,
	) {
		// 业务员名称
		holder.setText(R.id.tv_type, orDash(signData?.salesmanName))
		// 合同编号
		holder.setText(R.id.tv_no, orDash(signData?.serialNumber))
		// 期限
		holder.setText(R.id.tv_deadline, orDash(signData?.maxPeriodDays))
		// 金额
		holder.setText(R.id.tv_amount, orDash(signData?.quota))
		// 生效日期
		val signDate =
			if (signData?.startTime.isNullOrEmpty() &&
				signData?.endTime.isNullOrEmpty()
			) {
				"${orDash("")}"
			} else {
				"${orDash(signData?.startTime)}-${orDash(signData?.endTime)}"
			}
		// If both start and end time are null or empty, the row shows a single orDash("") value.
		// Otherwise each side is dashed on its own and joined by a hyphen, so a row with only an
		// end time still shows the hyphen and the end time.
		holder.setText(R.id.tv_signDate, signDate)
		holder.itemView.setDebouncedClick {
			selectContract(fragment, signData, dialog, it)
		}
	}
	
	companion object {
		fun selectContract(
			fragment: MineStFragment,
			signData: ContractStBean?,
			dialog: CommonListDialog<ContractStBean>,
			it: View?
		) {
			// Signing is started before the dialog is dismissed.
			fragment.signContract(signData)
			dialog.dismiss()
		}
	}
}
