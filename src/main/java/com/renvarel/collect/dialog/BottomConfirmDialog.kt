/*
 * Full-width sheet anchored to the bottom that shows str and reports the user's choice through
 * callback. The confirm view passes true and the close icon passes false, and each then dismisses.
 * Outside taps and the back key are both disabled, so the user can only close it through one of
 * these two views.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding.DialogBottomConfirmBinding
import com.renvarel.collect.utils.setDebouncedClick

class BottomConfirmDialog(
    private val activity: Activity,
    private val str: String,
    private val callback: (Boolean) -> Unit
) :
    BaseDialog<DialogBottomConfirmBinding>(activity) {


    override fun applyWindowLayout() {
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            // Dims the content behind to 30%.
            dimAmount = 0.3f
        }
    }

    override fun createBinding() = DialogBottomConfirmBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // Without this, the back key could close the sheet without the callback receiving any
        // answer.
        setCancelable(false)
        binding.contentView.setContent(str)
        binding.ivClose.setDebouncedClick(action = {
            callback.invoke(false)
            dismiss()
        })
        binding.tvSure.setDebouncedClick(action = {
            callback.invoke(true)
            dismiss()
        })

    }

}
