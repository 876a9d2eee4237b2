/*
 * Full-screen dialog hosting a webView sized to four fifths of the screen height, with zoom
 * enabled, that shows content through setContent. The icon closes it. Window attributes make the
 * dialog fill the screen, and the webView height is then set inside that space.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.WebContentBinding2
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setDebouncedClick

class WebContentDialog(private val activity: Activity, private val content: String, private val index: Int) :
    BaseDialog<WebContentBinding2>(activity) {

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            height = WindowManager.LayoutParams.MATCH_PARENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
    }

    override fun createBinding() = WebContentBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.icon.setDebouncedClick(action = {
            dismiss()
        })

        binding.webView.run {
            // 设置布局参数,以适应屏幕
            layoutParams.run {
                // The height is only changed when the params are MarginLayoutParams; otherwise the
                // layout's own height stays.
                if (this is ViewGroup.MarginLayoutParams) {
                    // For example, a 2400 px tall screen gives 2400*4/5 = 1920.
                    height = ScreenUtils.getScreenHeight(activity) * 4 / 5
                    // Reassigning layoutParams makes the view request a new layout, so the changed
                    // height takes effect.
                    layoutParams = this
                }
            }
            settings.run {
                // 设置WebView支持缩放
                setSupportZoom(true)
                builtInZoomControls = true
                // Pinch zoom works through the built-in controls, while the on-screen zoom buttons
                // stay hidden.
                displayZoomControls = false
                // 设置WebView支持多窗口
                setSupportMultipleWindows(true)
            }
            // Settings are applied before setContent is called.
            setContent(content)
        }
    }

}
