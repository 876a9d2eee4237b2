package com.renvarel.collect.dialog

import android.view.View
import click.setOnItemSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.CreditLineMultiAdapter

object PayDialogV2Adapter2 : () -> CreditLineMultiAdapter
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
		// Only types 50 and 90 are matched, and both are empty. Any other type, or a null item, is
		// ignored.
		when (bean?.payType)
		{
			50 ->
			{
			}
			90 ->
			{
			}
		}
	}
}
