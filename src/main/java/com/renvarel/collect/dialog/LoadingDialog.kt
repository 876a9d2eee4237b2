/*
 * Shows a small loading box that does not darken the screen, with an icon that spins while the
 * dialog is up. Each show() cancels the previous rotation before it starts a new one, and
 * dismiss() cancels the animation on the icon before closing.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils

/**
 * 加载中转圈弹窗
 */
class LoadingDialog(
    private val activity: Activity
) : Dialog(activity, R.style.dialog) {

    private var spinAnimation: RotateAnimation? = null
    override fun dismiss() {
        val iconMsg = findViewById<View>(R.id.icon)
        iconMsg?.animation?.cancel()
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.attributes?.apply {
            width = ScreenUtils.dpToPx(activity, 144f)
            height = ScreenUtils.dpToPx(activity, 124f)
            dimAmount = 0.0f          //去黑色背景
        }
        // A zero dim amount together with clearing FLAG_DIM_BEHIND leaves the content behind the
        // box undarkened.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // super.show() comes first because the first show runs onCreate, which sets the layout
        // that findViewById needs to find the icon.
        super.show()
        spinAnimation?.cancel()
        val rotateAnim = RotateAnimation(
            0f, 720f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // 720 degrees every 2000 ms is one turn per second, at constant speed with no pause
            // between repeats.
            duration    = 2000L
            interpolator= LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode  = Animation.RESTART
        }
        spinAnimation = rotateAnim
        findViewById<View>(R.id.icon)?.startAnimation(spinAnimation)
    }
}
