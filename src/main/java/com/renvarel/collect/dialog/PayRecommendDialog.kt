/*
 * Centered dialog at 315/375 of the screen width that shows a formatted tip containing mobile. One
 * view copies the number to the clipboard and another passes it to dialPhone. Neither action
 * dismisses, so the user can copy and then dial; only the close icon closes the dialog.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding.IconTextBinding2
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.copyToClipboard
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.setDebouncedClick

class PayRecommendDialog(private val activity: Activity, private val mobile: String) :
    BaseDialog<IconTextBinding2>(activity) {

    override fun createBinding() = IconTextBinding2.inflate(layoutInflater)

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // Multiplying before dividing keeps precision: 1080*315 = 340200, and 340200/375 = 907
            // after integer truncation.
            width = ScreenUtils.getScreenWidth(activity) * 315 / 375
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setDebouncedClick(action = {
            dismiss()
        })
        // mobile fills the format placeholder of the bank_tips string.
        binding.titleText.text = R.string.bank_tips.getFormattedStringById(mobile)
        binding.tvLeft.setDebouncedClick(action = {
            mobile.copyToClipboard("PayRecommend", activity)
        })
        binding.tvRight.setDebouncedClick(action = {
            activity.dialPhone(mobile)
        })
    }
}
