package com.renvarel.collect.utils

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Puts the titles on the tabs in order, adding a tab only for a title that has none yet. */
fun TabLayout.setTabs(titles: List<String>?) {
    titles?.forEachIndexed { i, title -> (getTabAt(i) ?: newTab().also { addTab(it) }).text = title }
}

/** Bold text on the selected tab; while a swipe moves the tabs (isMove) the text grows by dragScale. */
fun TabLayout.Tab.styleTab(isSelected: Boolean, dragScale: Float, isMove: Boolean) {
    val scale = 1f + if (isMove) dragScale else 0f
    for (i in 0 until view.childCount) (view.getChildAt(i) as? TextView)?.apply {
        setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        scaleX = scale
        scaleY = scale
    }
}
