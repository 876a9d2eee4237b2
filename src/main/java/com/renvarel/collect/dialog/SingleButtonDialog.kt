/*
 * One-button dialog built directly on Dialog with the dialog_default style rather than BaseDialog.
 * It inflates its binding, sets the content view and sizes the window itself in onCreate. Tapping
 * the text view runs callback, which is skipped when null, and then dismisses.
 */
package com.renvarel.collect.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import app.binding.SimpleTextBinding
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import android.app.Activity

class SingleButtonDialog(private val activity: Activity, private val callback: (() -> Unit)?) :
    Dialog(activity, R.style.dialog_default) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SimpleTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.attributes?.apply {
            // Uses 80% of the screen width, e.g. 1080 * 0.8 = 864.
            width = (ScreenUtils.getScreenWidth(activity) * 0.8).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dimAmount = 0.3f
        }
        setCanceledOnTouchOutside(false)
        // This is a plain click listener, not setDebouncedClick.
        binding.textView.setOnClickListener {
            callback?.invoke()
            dismiss()
        }
    }
}
