/*
 * Supplies the pull-to-refresh header for a SmartRefreshLayout. It inflates its own layout as a
 * child and reports itself as the header view. It reacts only to refresh state changes: entering
 * ReleaseToRefresh starts an endless spin of the loading icon, and returning to None stops it.
 * Drag progress, colors, horizontal drag and auto-open are left unhandled.
 */
package com.renvarel.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.binding.PullRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class PullRefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {


    /**
     * Inflated with attachToParent false and then added in init, so the header's only child is the
     * whole inflated layout.
     */
    private val binding = PullRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, false)

    private var rotateAnimation: RotateAnimation? = null

    init {
        addView(binding.root)
        setBackgroundColor(ContextCompat.getColor(context, R.color.f6f5ee))
    }


    /**
     * Drag progress is ignored, so the icon does not follow the finger and only moves once a state
     * change starts the spin.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun getView(): View {
        return this
    }

    /**
     * Translate makes the header slide in together with the content instead of staying fixed
     * behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }


    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.ReleaseToRefresh -> {
                binding.ivLoading.apply {
                    // Any earlier spin is cancelled before a new one is built, so entering
                    // ReleaseToRefresh again replaces the animation instead of stacking a second
                    // one.
                    rotateAnimation?.cancel()
                    // Two full turns about the icon's center in every 2000 ms cycle, at linear
                    // speed so each restart shows no easing jump.
                    rotateAnimation = RotateAnimation(
                        0f, 720f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 2000
                        interpolator = LinearInterpolator()
                        repeatCount = -1 // 无限旋转
                        repeatMode = RotateAnimation.RESTART
                    }
                    startAnimation(rotateAnimation)
                }
            }
            // Cancels whatever animation is attached to the icon, which covers the spin started
            // above; every other state leaves the spin running.
            RefreshState.None -> binding.ivLoading.animation?.cancel() // 取消动画
            else -> {}
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, offset: Int, height: Int) {

    }

    /**
     * The layout reads this as a delay in milliseconds before the header closes, and it is the
     * same for success and failure.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 500 // 回弹时间
    }

    override fun onInitialized(kernel: RefreshKernel, offset: Int, height: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    /**
     * Returning false here and in autoOpen turns both features down, so the related callbacks stay
     * empty.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, offset: Int, height: Int) {
    }

}
