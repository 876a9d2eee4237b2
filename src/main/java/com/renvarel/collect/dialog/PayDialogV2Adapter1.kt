package com.renvarel.collect.dialog

import android.view.View
import click.setOnItemSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.CreditLineMultiAdapter
import com.renvarel.collect.business.pay.TransferStActivity
import com.renvarel.collect.utils.intOrZero

/**
 * Builds the list adapter for this dialog and routes item taps through handleItemClick.
 */
class PayDialogV2Adapter1(private val dialog: DialogHelper) : () -> CreditLineMultiAdapter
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
		private fun handleItemClick(adapter: CreditLineMultiAdapter, dialog: DialogHelper, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int)
		{
			val bean = adapter.getItem(position)
			// A null item has a null payType and matches no branch. Only 0 opens the transfer
			// screen, with intOrZero applied to optionalCount; the listed types do nothing here.
			when (bean?.payType)
			{
				0 ->
				{
					TransferStActivity.start(dialog.context, intOrZero(dialog.optionalCount))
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
				}
			}
		}
	}
}
