/*
 * Fills one row of the open-bill list dialog from an OpenPayment and makes that row open the
 * business's bill page. The tag and the two amounts are set only when the bean is non-null, but
 * the click handler is always set. A click starts MineBillStActivity and then dismisses the
 * dialog.
 */
package com.renvarel.collect.business.mine

import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.bean.OpenPayment
import com.renvarel.collect.business.mine.bill.MineBillStActivity
import com.renvarel.collect.dialog.CommonListDialog
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setDecimalSizeText
import com.renvarel.collect.view.DinProStyleTextView

class OpenBillItemBinder(
	private val fragment: MineStFragment,
) : (CommonListDialog<OpenPayment>, CommonViewHolder, Int, OpenPayment?) -> Unit {
	override fun invoke(
		dialog: CommonListDialog<OpenPayment>,
		holder: CommonViewHolder,
		p2: Int,
		signData: OpenPayment?,
	) {
		if (signData != null) {
			holder.setText(R.id.tv_open_bill_tag, "同${signData.businessName}签署")
			
			val pbmDinAvailable =
				holder.getView<DinProStyleTextView>(R.id.pbm_din_available)
			// Both amounts are written with setDecimalSizeText at size 16 into the Din-style text
			// views.
			signData.availableCredit.setDecimalSizeText(16, pbmDinAvailable)
			val pbmDinDebt =
				holder.getView<DinProStyleTextView>(R.id.pbm_din_debt)
			signData.toBePaid.setDecimalSizeText(16, pbmDinDebt)
			// Shown when toBePaid is null, empty or numerically zero; a non-numeric value is
			// shown when it starts with "0".
			holder.setVisible(
				R.id.bill_status,
				signData.toBePaid.isNullOrEmpty() ||
					(signData.toBePaid?.toBigDecimalOrNull()?.let { it.signum() == 0 }
						?: (signData.toBePaid?.startsWith("0") == true))
			)
		}
		// A row with a null bean still gets a click, which starts the bill page with an empty
		// business id.
		holder.itemView.setDebouncedClick {
			openBillPage(fragment, signData, dialog, it)
		}
	}
	
	companion object {
		fun openBillPage(
			fragment: MineStFragment,
			signData: OpenPayment?,
			dialog: CommonListDialog<OpenPayment>,
			it: View?
		) {
			MineBillStActivity.start(fragment.requireContext(), signData?.businessId ?: "")
			dialog.dismiss()
		}
	}
}
