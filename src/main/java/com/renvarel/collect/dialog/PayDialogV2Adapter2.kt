package com.renvarel.collect.dialog

import android.view.View
import com.chad.library.adapter.base.util.setOnDebouncedItemClick as setOnItemSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.CreditLineMultiAdapter

class PayDialogV2Adapter2(private val dialog: PayDialog) : () -> CreditLineMultiAdapter
{
	override fun invoke(): CreditLineMultiAdapter 
	{
		val adapter = CreditLineMultiAdapter()
		adapter.setOnItemSingleClickListener { baseAdapter, view, position ->
			handleItemClick(adapter, baseAdapter, view, position)
		}
		return adapter
	}
	private fun handleItemClick(adapter: CreditLineMultiAdapter,baseAdapter:BaseQuickAdapter<*,*>,view:View,position:Int)
	{
		val bean = adapter.getItem(position)
		// Only the white bars 50 and 90 are paid from this list. Any other type, or a null item, is
		// ignored.
		when (bean?.payType)
		{
			50, 90 ->
			{
				dialog.pay(bean)
			}
		}
	}
}
