/*
 * Shows an agreement prompt whose title text gets three agreement names made clickable, and
 * reports the user's answer through the callback. subtitleText answers false and valueText answers
 * true, and either one then closes the dialog. The dialog cannot be closed by tapping outside it.
 * createBinding and applyWindowLayout are hooks overridden from BaseDialog, which supplies binding
 * and the window.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.utils.AgreementSpan
import com.renvarel.collect.utils.ScreenUtils
import app.binding.FourLabelBinding

class AgreementDialog(val activity: Activity, val callback: (Boolean) -> Unit) : BaseDialog<FourLabelBinding>(activity)
{
	override fun createBinding(): FourLabelBinding
	{
		return FourLabelBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		binding.run {
			titleText.run {
				// Each pair holds the number handed to AgreementSpan and the phrase to find. Each
				// phrase is searched for on its own, so the order of the list has no effect.
				val list = mutableListOf<Pair<Int, String>>().apply {
					add(
						0 to "《示例云购用户服务协议》"
					   )
					add(2 to "《示例云购隐私协议》")
					add(
						1 to "《示例云购网上采购协议》"
					   )
				}
				val sourceText = text?.toString() ?: ""
				val spannable = SpannableStringBuilder(sourceText)
				list.forEach {
					// indexOf returns the first match only, so each phrase must appear in the
					// title text.
					val start = sourceText.indexOf(it.second)
					spannable.setSpan(
						AgreementSpan(activity, it.first), start, start + it.second.length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
						                                                  )
				}
				text = spannable
				// The spans get tap events only when LinkMovementMethod is set.
				movementMethod = LinkMovementMethod.getInstance()
				// A transparent highlight keeps a tapped link from showing a colored box.
				highlightColor = ContextCompat.getColor(context, R.color.transparent)
			}
			subtitleText.setOnClickListener {
				callback(false)
				dismiss()
			}
			valueText.setOnClickListener {
				callback(true)
				dismiss()
			}
		}
		setCanceledOnTouchOutside(false)
	}
	
	override fun applyWindowLayout()
	{
		window?.attributes?.apply {
			// The width is scaled to 315/375 of the screen using integer math. For example, 1080 *
			// 315 / 375 = 907 px.
			width = ScreenUtils.getScreenWidth(activity) * 315 / 375
			height = WindowManager.LayoutParams.WRAP_CONTENT
			gravity = Gravity.CENTER
		}
	}
}
