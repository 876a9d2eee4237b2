/*
 * A ViewPager whose swiping is off by default. While noScroll is true, it neither intercepts nor
 * handles touches, so its children still get them. Calling setNoScroll(false) restores the normal
 * swipe behaviour.
 */
package com.renvarel.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(
        context: Context,
        attrs: AttributeSet?
) :
        ViewPager(context, attrs) {

    private var noScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

}
