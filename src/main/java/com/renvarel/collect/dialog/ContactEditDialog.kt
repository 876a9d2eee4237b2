/*
 * Shows a form prefilled with a contact's name and mobile number and hands the edited pair to the
 * caller's callback. onCreate fills both fields from the constructor values and wires the close,
 * confirm and cancel controls. Only confirm can reach the callback, and only after both checks in
 * onConfirmClick pass; close and cancel just dismiss, and touches outside the window do not close
 * it.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.isMobileNumber
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setOnSingleClickListener
import app.binding.ContactEditBinding

/**
 * 编辑联系人姓名和手机号
 */
class ContactEditDialog(
    private val activity: Activity,
    private val name: String,
    private val mobile: String,
    private val callback: (String, String) -> Unit
) : BaseDialog<ContactEditBinding>(activity) {

    override fun createBinding() = ContactEditBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)

        binding.ivClose.setOnSingleClickListener { onCloseClick(it) }
        setLeftDrawable(R.mipmap.dialog_contract_lxr, 18f, 18f, binding.placeholder)
        binding.etName.setText(name)
        binding.etMobile.setText(mobile)

        // The left button confirms and the right one cancels.
        binding.tvLeft.setOnSingleClickListener { onConfirmClick(it) }
        binding.tvRight.setOnSingleClickListener { onCancelClick(it) }
    }
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * A failed check shows a toast and returns early, so the dialog stays open with the typed text
     * kept for correction.
     */
    private fun onConfirmClick(view: View) {
        val newName = binding.etName.text?.toString()
        val newMobile = binding.etMobile.text?.toString()

        // Only a null or empty name is rejected; a name made of spaces passes and reaches the
        // callback untrimmed.
        if (newName.isNullOrEmpty()) {
            ToastUtils.showTextToast(getStringById(R.string.collect_book_name_hint))
            return
        }
        if (!newMobile.isMobileNumber()) {
            ToastUtils.showTextToast("请输入正确的手机号")
            return
        }

        // Both values go to the callback exactly as typed, and the dialog closes only after the
        // callback returns.
        callback.invoke(newName, newMobile!!)
        dismiss()
    }
    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            // Width is 315/375 of the screen width: a 1080px screen gives 907.2, which toInt
            // truncates to 907px.
            width = (screenWidth * 315f / 375f).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dimAmount = 0.3f
        }
        setCanceledOnTouchOutside(false)
    }
}
