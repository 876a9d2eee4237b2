/*
 * Shows a fixed notice with no data and no callback, so both the close control and the confirm
 * button only dismiss it.
 */
package com.renvarel.collect.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setOnDebouncedClickListener
import app.binding.NoticeBinding

/**
 * 提示弹窗
 */
class NoticeDialog(
    private val activity: Activity
) : BaseDialog<NoticeBinding>(activity) {

    override fun createBinding() = NoticeBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.close.setOnClickListener { onCloseClick(it) }
        // Confirm uses the debounced listener and close uses a plain one; both end in dismiss.
        binding.tvConfirm.setOnDebouncedClickListener { onCancelClick(it) }
    }

    // --- 事件处理 ---
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            // Width is 90% of the screen width, so 1080px gives 972px, centered, with the height
            // following the content.
            width = screenWidth * 9 / 10
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }
}
