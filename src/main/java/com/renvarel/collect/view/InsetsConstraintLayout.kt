/*
 * Takes over the dispatch of window insets. A listener set on this view is kept here and not given
 * to the platform. On dispatch, either that listener or the default ViewCompat handling produces
 * the insets, and these are passed to each child unless they are consumed. The caller always gets
 * back the insets it passed in.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mApplyWindowInsetsListener: View.OnApplyWindowInsetsListener? = null

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // A null argument throws here.
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets!!)
        val defaultInsets = if (mApplyWindowInsetsListener != null) {
            WindowInsetsCompat.toWindowInsetsCompat(mApplyWindowInsetsListener!!.onApplyWindowInsets(this, insets))
        } else {
            ViewCompat.onApplyWindowInsets(this, insetsCompat)
        }
        if (!defaultInsets.isConsumed) {
            for (i in 0 until childCount) {
                ViewCompat.dispatchApplyWindowInsets(getChildAt(i), defaultInsets)
            }
        }

        // Returns the incoming insets, not the ones given to the children.
        return insets
    }

    override fun setOnApplyWindowInsetsListener(listener: View.OnApplyWindowInsetsListener) {
        // super is not called, so the listener is used only by dispatchApplyWindowInsets above.
        mApplyWindowInsetsListener = listener
    }

}
