/*
 * Shows a prompt whose title and footer text depend on style, with an optional callback run from
 * the footer. STYLE_APPEAL loads the appeal texts; any other style value gets the rejected title
 * and a retransmit footer. The icon only dismisses, and touches outside do not close the dialog.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.getDimensionById
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.setOnDebouncedClickListener
import app.binding.ItemMessageBinding

class PromptDialog(
    private val activity: Activity,
    private val style: Int,
    private val callback: (() -> Unit)? = null
) : BaseDialog<ItemMessageBinding>(activity) {

    companion object {
        const val STYLE_APPEAL   = 1
    }

    override fun createBinding() = ItemMessageBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)

        binding.icon.setOnDebouncedClickListener { onCloseClick(it) }

        binding.titleText.text = when (style) {
            STYLE_APPEAL   -> getStringById(R.string.appeal_prompt)
            else           -> getStringById(R.string.appeal_rejected)
        }

        // In the else branch, setPadding runs while the text is being chosen, so only non-appeal
        // styles get dp_10 padding on the left and right.
        binding.footerText.apply {
            text = when (style) {
                STYLE_APPEAL -> getStringById(R.string.appeal_prompt_title)
                else         -> {
                    setPadding(
                        getDimensionById(R.dimen.dp_10).toInt(), 0,
                        getDimensionById(R.dimen.dp_10).toInt(), 0
                    )
                    getStringById(R.string.retransmit)
                }
            }
            setOnDebouncedClickListener { onActionClick(it) }
        }
    }

    // ---------- 事件处理 ----------
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The callback is optional; when it is null, a tap only dismisses. When it is set, it runs
     * before dismiss.
     */
    private fun onActionClick(view: View) {
        callback?.invoke()
        dismiss()
    }

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            val screenWidth  = ScreenUtils.getScreenWidth(activity)
            // Width is five sixths of the screen width, so 1080px gives 900px.
            width  = screenWidth * 5 / 6
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }
}
