/*
 * Measures the screen size in pixels, converts dp to pixels and finds the navigation bar height.
 * The height comes first from the bar's background view and otherwise from the root window insets.
 */
package com.renvarel.collect.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.min

object ScreenUtils {
    fun dpToPx(context: Context, px: Float): Int {
        // The px argument is treated as dp, and adding 0.5 rounds to nearest, so 10 at density
        // 2.75 gives 28.
        return (px * (context.resources.displayMetrics.density) + 0.5f).toInt()
    }

    //底部虚拟导航栏高度
    fun getNavigationBarHeight(activity: Activity): Int {
        var navigationBarHeight = 0
        val navigationBarView =
            activity.window.decorView.findViewById<View?>(android.R.id.navigationBarBackground)
        if (navigationBarView != null && navigationBarView.visibility == View.VISIBLE) {
            // The smaller side is the bar's thickness, whether the bar lies along the bottom or
            // the side.
            navigationBarHeight =
                min(navigationBarView.height, navigationBarView.width)
        }
        if (navigationBarHeight != 0) return navigationBarHeight
        val windowInsetsCompat: WindowInsetsCompat? =
            ViewCompat.getRootWindowInsets(activity.window.decorView)
        val insets: Insets? =
            windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Uses the requested orientation, not the current one. Unspecified or other orientations
        // return 0, as do missing insets.
        when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                return insets?.right ?: 0
            }

            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                return insets?.bottom ?: 0
            }

            else -> {}
        }
        return navigationBarHeight
    }


    fun getScreenHeight(activity: Activity): Int {
        // From API 30 the current window's bounds are read, while older versions read the
        // display's real size.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.getCurrentWindowMetrics()
            windowMetrics.bounds.height()
        } else {
            val outPoint = Point()
            activity.windowManager.defaultDisplay.getRealSize(outPoint)
            outPoint.y
        }
    }

    /**
     * Uses the same version split as getScreenHeight but returns the horizontal extent.
     */
    fun getScreenWidth(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.getCurrentWindowMetrics()
            windowMetrics.bounds.width()
        } else {
            val outPoint = Point()
            activity.windowManager.defaultDisplay.getRealSize(outPoint)
            outPoint.x
        }
    }

}
