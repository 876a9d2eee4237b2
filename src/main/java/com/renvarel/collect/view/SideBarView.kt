/*
 * Rebuilds a vertical column of centred TextViews each time setData runs, one per group, each
 * showing the group's pinyin. Clicking a view reports its index and true through the callback set
 * by setOnTouchBack.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.renvarel.collect.bean.ListManufacturerStBean

/**
 * Index bar beside the manufacturer list: one letter per group; tapping a letter reports the
 * group's position.
 */
class SideBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var onTouchBack: ((Int, Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Can be set before or after setData, because each click reads the field when it happens.
     */
    fun setOnTouchBack(callback: (Int, Boolean) -> Unit) {
        onTouchBack = callback
    }

    fun setData(groups: List<ListManufacturerStBean>) {
        // Removes the old letters first, so repeated calls don't stack them.
        removeAllViews()
        groups.forEachIndexed { index, group ->
            addView(TextView(context).apply {
                text = group.pinyin
                gravity = Gravity.CENTER
                setOnClickListener { onTouchBack?.invoke(index, true) }
            })
        }
    }
}
