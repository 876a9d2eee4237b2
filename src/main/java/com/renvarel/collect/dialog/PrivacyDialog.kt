/*
 * Privacy consent dialog. The agree view runs callback and then dismisses. The close icon and the
 * not-agree view both just dismiss, so the caller cannot tell declining apart from closing.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import app.binding.DialogPrivacyBinding
import com.renvarel.collect.utils.setDebouncedClick

class PrivacyDialog(activity: Activity, private val callback: () -> Unit) :
    BaseDialog<DialogPrivacyBinding>(activity) {

    override fun createBinding() = DialogPrivacyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setDebouncedClick(action = {
            dismiss()
        })
        binding.tvNotAgree.setDebouncedClick(action = {
            dismiss()
        })
        binding.tvAgree.setDebouncedClick(action = {
            callback()
            dismiss()
        })
    }
}
