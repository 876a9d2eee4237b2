/*
 * Shows a three-entry popup menu inflated from one of two layouts picked by type. A click on entry
 * 1, 2 or 3 passes that index and the stored payload to the callback, then dismisses. setPayload
 * must be called before a click for the callback to run, and the popup closes either way.
 * updateMenuVisibility shows or hides entries 1 and 2 from an order state and a review flag.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renvarel.collect.R
import com.renvarel.collect.utils.setDebouncedClick

class MenuPopup(
	activity: Activity,
	val type: Int,
	callback: (Int, String) -> Unit
               ) : PopupWindow()
{
	/**
	 * Set through setPayload and read by the click handlers. While null, clicks only dismiss.
	 */
	private var payload: String? = null

	fun setPayload(payload: String?)
	{
		this.payload = payload
	}

	fun updateMenuVisibility(state: Int, goodReview: Boolean?)
	{
		// States 2, 3 and 4 show entry 1. For example, state 5 hides it.
		if (state in 2..4)
		{
			contentView.requireViewById<View>(R.id.tvMenu1).visibility = View.VISIBLE
		}
		else
		{
			contentView.requireViewById<View>(R.id.tvMenu1).visibility = View.GONE
		}
		// A null goodReview counts as false and hides entry 2.
		if (goodReview == true)
		{
			contentView.requireViewById<View>(R.id.tvMenu2).visibility = View.VISIBLE
		}
		else
		{
			contentView.requireViewById<View>(R.id.tvMenu2).visibility = View.GONE
		}
	}

	companion object
	{
		fun onMenu1Click(menu: MenuPopup, callBack: (Int, String) -> Unit, view: View)
		{
			// The payload is checked before the callback, so a null payload never reaches it.
			if (menu.payload != null)
			{
				callBack(1, menu.payload!!)
			}
			menu.dismiss()
		}

		fun onMenu2Click(menu: MenuPopup, callBack: (Int, String) -> Unit, view: View)
		{
			if (menu.payload != null)
			{
				callBack(2, menu.payload!!)
			}
			menu.dismiss()
		}


		fun onMenu3Click(menu: MenuPopup, callBack: (Int, String) -> Unit, view: View)
		{
			if (menu.payload != null)
			{
				callBack(3, menu.payload!!)
			}
			menu.dismiss()
		}
	}

	init
	{
		// Only type 1 uses the first layout, and every other value uses the second. Both layouts
		// must contain tvMenu1, tvMenu2 and tvMenu3, or requireViewById throws.
		contentView = if (type == 1)
		{
			LayoutInflater.from(activity.applicationContext).inflate(R.layout.popup_window_order_more_1, null)
		}
		else
		{
			LayoutInflater.from(activity.applicationContext).inflate(R.layout.popup_window_order_more_2, null)
		}
		// The view is inflated with no parent, so the popup's own size is set here as wrap
		// content.
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
		contentView.requireViewById<View>(R.id.tvMenu1).setDebouncedClick {
			onMenu1Click(
				this,
				callback,
				it
			            )
		}
		contentView.requireViewById<View>(R.id.tvMenu2).setDebouncedClick {
			onMenu2Click(
				this,
				callback,
				it
			            )
		}
		contentView.requireViewById<View>(R.id.tvMenu3).setDebouncedClick {
			onMenu3Click(
				this,
				callback,
				it
			            )
		}
		isOutsideTouchable = true
	}
}
