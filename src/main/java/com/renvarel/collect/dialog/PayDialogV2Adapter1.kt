package com.renvarel.collect.dialog

import android.view.View
import com.chad.library.adapter.base.util.setOnDebouncedItemClick as setOnItemSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.CreditLineMultiAdapter
import com.renvarel.collect.business.pay.TransferStActivity
import com.renvarel.collect.utils.intOrZero

/**
 * Builds the list adapter for this dialog and routes item taps through handleItemClick.
 */
class PayDialogV2Adapter1(private val dialog: PayDialog) : () -> CreditLineMultiAdapter
{
	override fun invoke(): CreditLineMultiAdapter
	{
		val adapter = CreditLineMultiAdapter()
		adapter.setOnItemSingleClickListener { baseAdapter, view, position ->
			handleItemClick(adapter, dialog, baseAdapter, view, position)
		}
		return adapter
	}
	companion object
	{
		private fun handleItemClick(adapter: CreditLineMultiAdapter, dialog: PayDialog, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int)
		{
			val bean = adapter.getItem(position)
			// A null item has a null payType and matches no branch. 0 opens the transfer screen of
			// the supplier; the listed types are paid through the dialog.
			when (bean?.payType)
			{
				0 ->
				{
					TransferStActivity.start(dialog.context, intOrZero(dialog.businessId))
				}
				in arrayOf(
					1,
					12,
					11,
					40,
					60,
					70,
					80,
					81,
					82
				                                    )           ->
				{
					dialog.pay(bean)
				}
			}
		}
	}
}
