/*
 * Centered prompt five sixths of the screen wide. The open-account view runs callback and then
 * dismisses, while the close icon only dismisses. Outside taps and the back key are disabled, so
 * those two views are the only ways out.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding.DialogOpenAccountBinding
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setDebouncedClick

class OpenAccountConfirmDialog(private val activity: Activity, private val callback: () -> Unit) :
    BaseDialog<DialogOpenAccountBinding>(activity) {


    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // Division happens first, so the remainder is lost: 1080/6*5 = 900, but 1000/6 = 166,
            // times 5 gives 830.
            width = ScreenUtils.getScreenWidth(activity) / 6 * 5
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    override fun createBinding() = DialogOpenAccountBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.ivClose.setDebouncedClick(action = {
            dismiss()
        })
        binding.tvOpenAccount.setDebouncedClick(action = {
            callback()
            dismiss()
        })
    }
}
