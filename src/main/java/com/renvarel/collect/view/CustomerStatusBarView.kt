package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.renvarel.collect.R

/** Spacer for the status bar: with useDefaultHeight (default true) it is as tall as the status bar. */
class CustomerStatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val useDefaultHeight = context.obtainStyledAttributes(attrs, R.styleable.CustomerStatusBarView).run {
        getBoolean(R.styleable.CustomerStatusBarView_useDefaultHeight, true).also { recycle() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (useDefaultHeight) setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ImmersionBar.getStatusBarHeight(context))
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
