/*
 * Sets up the right side of a title bar: an image that opens the search screen, and a text view
 * with a filter icon that opens a menu popup below an anchor. postRightActions applies this to an
 * InsetsBinding's included panel and passes the panel's height through as the menu type.
 * setupRightActions can also be called directly with any views.
 */
package com.renvarel.collect.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InsetsBinding
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.SearchStActivity
import com.renvarel.collect.dialog.MenuPopupWindow

object TitleBarHelper {

    private fun applyRightActions(
        mBaseActBinding: InsetsBinding,
        activity: Activity
    ) {
        val panelBinding = mBaseActBinding.includedPanel

        setupRightActions(
            panelBinding.image2,
            panelBinding.text2,
            panelBinding.root.height,
            panelBinding.root,
            activity
        )
    }

    fun postRightActions(
        mBaseActBinding: InsetsBinding,
        activity: Activity
    ) {
        // Posting to the panel root runs after the view has been laid out, so root.height is read
        // as measured rather than as 0 before layout.
        mBaseActBinding.includedPanel.root.post {
            applyRightActions(mBaseActBinding, activity)
        }
    }

    fun setupRightActions(
        ivRight: ImageView,
        tvRight: TextView,
        menuType: Int,
        anchor: View,
        activity: Activity
    ) {
        (ivRight.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Clearing endToEnd and setting endToStart places the image to the left of the text
            // view; the params are assigned back so the change takes effect.
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = tvRight.id
            ivRight.layoutParams = this
        }

        ivRight.setOnDebouncedClickListener {
            openSearch(activity)
        }

        tvRight.visibility = View.VISIBLE
        setRightDrawable(R.drawable.ic_filter_line, 24f, 24f, tvRight)
        // Both clicks go through the debounced listener, so quick repeated taps do not open
        // several screens or menus.
        tvRight.setOnDebouncedClickListener {
            openMoreMenu(activity, menuType, anchor)
        }
    }

    private fun openSearch(activity: Activity) {
        SearchStActivity.start(activity)
    }

    private fun openMoreMenu(
        activity: Activity,
        menuType: Int,
        anchor: View
    ) {
        MenuPopupWindow(activity, menuType).showAsDropDown(anchor)
    }

}
