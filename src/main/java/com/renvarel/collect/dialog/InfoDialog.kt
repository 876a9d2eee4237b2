/*
 * Shows an info dialog with a title, a message, an optional close icon and two buttons. The close
 * icon and the cancel button only dismiss. The confirm button runs callback and then dismisses.
 * Every click is wired through setDebouncedClick.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setDebouncedClick
import app.binding.RelativeImageTextBinding

/**
 * @param sureColor 确认按钮文字颜色的资源 id
 */
class InfoDialog(
    private val activity: Activity,
    private val title: String,
    private val info: String,
    private val closable: Boolean = true,
    private val left: String = "确认",
    @ColorRes private val sureColor: Int = R.color.color_FF6633,
    private val right: String = "取消",
    private var callback: () -> Unit
) : BaseDialog<RelativeImageTextBinding>(activity) {

    override fun createBinding(): RelativeImageTextBinding {
        return RelativeImageTextBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so only the icon and the two buttons do.
        setCanceledOnTouchOutside(false)
        setCancelable(false) //禁用返回键

        binding.let {
            it.title.text = title
            it.textFirst.text = info

            // With closable false the icon is GONE, so its listener never receives a tap.
            it.icon.visibility = if (closable) View.VISIBLE else View.GONE
            it.icon.setDebouncedClick(action = ::onCloseClick)
            // The right text (default 取消) goes on textThird, the cancel action. The left text
            // (default 确认) goes on textFourth, which gets sureColor and the callback.
            it.textThird.text = right
            it.textThird.setDebouncedClick(action = ::onCancelClick)
            it.textFourth.text = left
            it.textFourth.setTextColor(ContextCompat.getColor(context, sureColor))
            it.textFourth.setDebouncedClick(action = ::onSureClick)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        // callback runs before dismiss, while the dialog is still showing.
        callback()
        dismiss()
    }

    /**
     * super is not called here, so only these attributes are set.
     */
    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // Integer division happens before the multiply: 1080 / 6 * 5 = 900, and 1085 gives 180
            // * 5 = 900 as well.
            width = ScreenUtils.getScreenWidth(activity) / 6 * 5
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dimAmount = 0.3f
        }
    }
}
