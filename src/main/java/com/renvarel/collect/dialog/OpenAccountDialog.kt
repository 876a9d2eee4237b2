/*
 * Centered prompt using the same open-account layout. Instead of a callback, the open-account view
 * starts ContractAuthH5StActivity with url and then dismisses. A null url is passed on as an empty
 * string. The close icon only dismisses, and outside taps and the back key are disabled.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding.DialogOpenAccountBinding
import com.renvarel.collect.business.mine.contract.h5.ContractAuthH5StActivity
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setDebouncedClick

class OpenAccountDialog(private val activity: Activity, private val url: String?) :
    BaseDialog<DialogOpenAccountBinding>(activity) {


    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // Integer division comes first, e.g. 1080/6*5 = 900.
            width = ScreenUtils.getScreenWidth(activity) / 6 * 5
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    override fun createBinding() = DialogOpenAccountBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // Blocking back and outside taps leaves only the close icon and the open-account view as
        // exits.
        setCancelable(false)
        //取消
        binding.ivClose.setDebouncedClick(action = {
            dismiss()
        })
        //开户
        binding.tvOpenAccount.setDebouncedClick(action = {
            ContractAuthH5StActivity.start(activity,url ?: "")
            dismiss()
        })
    }
}
