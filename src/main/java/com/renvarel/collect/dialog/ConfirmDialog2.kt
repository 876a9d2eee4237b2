/*
 * Shows a one-button message dialog that is 80% of the screen wide with a light dim. The button
 * runs the optional listener and then closes the dialog, while the icon only closes it.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import app.binding.LineItemBinding

class ConfirmDialog2(
	val activity: Activity,
	val title: String?,
	val message: String?,
	val buttonText: String?,
	val listener: (() -> Unit)?,
                    ) : Dialog(activity, R.style.dialog_default)
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val  binding = LineItemBinding.inflate(layoutInflater)
		setContentView(binding.root)
		window?.attributes?.apply {
			// For example, a 1080 px screen gives 864.0, which becomes 864 px.
			width = (ScreenUtils.getScreenWidth(activity) * 0.8).toInt()
			height = WindowManager.LayoutParams.WRAP_CONTENT
			dimAmount = 0.3f
		}
		setCanceledOnTouchOutside(false)
		// A null title, message or button text is shown as empty text.
		binding.textThird.text = title ?: ""
		binding.textFirst.text = message ?: ""
		binding.textSecond.text = buttonText ?: ""
		binding.icon.setOnClickListener {
			dismiss()
		}
		// The listener runs before dismiss. A null listener only closes the dialog.
		binding.textSecond.setOnClickListener {
			listener?.invoke()
			dismiss()
		}
	}
}
