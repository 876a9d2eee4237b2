/*
 * Shows a two-button confirm dialog with a title and a content text, built from TextLinesBinding
 * in onCreate. Each button runs its optional callback and then dismisses the dialog. onBind runs
 * last, so a caller can change any view after the defaults are set.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.renvarel.collect.utils.ScreenUtils
import com.pingan.bank.kyb_sdk.R
import app.binding.TextLinesBinding

/**
 * The default button texts are read from the activity's string resources when the constructor
 * runs, not when the dialog is shown.
 */
open class ConfirmDialog3(
    private val activity: Activity,
    private val title: String,
    private val content: String,
    private val leftText: String = activity.getString(R.string.cancel),
    private val rightText: String = activity.getString(R.string.sure),
    private val onBind: ((TextLinesBinding) -> Unit)? = null,
    private val onLeftClick: (() -> Unit)? = null,
    private val onRightClick: (() -> Unit)? = null
) : Dialog(activity, R.style.dialog_default) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TextLinesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.attributes?.apply {
            // The width is 80% of the screen width, truncated: for example, 1080 px gives 864.
            width = (ScreenUtils.getScreenWidth(activity) * 0.8).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dimAmount = 0.3f
        }
        // Touching outside does not close the dialog. setCancelable is not changed here, so the
        // back key still can.
        setCanceledOnTouchOutside(false)

        binding.text4.text = title
        binding.text1.text = content

        binding.text2.text = leftText
        binding.text3.text = rightText

        binding.text2.apply {
            text = leftText
            setOnClickListener(::handleLeft)
        }

        binding.text3.apply {
            text = rightText
            setOnClickListener(::handleRight)
        }
        // onBind runs after the texts and listeners are set, so anything it changes overrides
        // them.
        onBind?.invoke(binding)
    }

    private fun handleLeft(view: View) {
        // The callback runs before dismiss, so it still sees the dialog showing.
        onLeftClick?.invoke()
        dismiss()
    }

    private fun handleRight(view: View) {
        onRightClick?.invoke()
        dismiss()
    }

}
