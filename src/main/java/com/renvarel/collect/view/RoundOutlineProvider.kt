package com.renvarel.collect.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.floatOrZero
import com.renvarel.collect.utils.intOrZero

/**
 * The radius is in dp and is converted to px with the image view's context each time the outline
 * is requested. Built from a radius alone, the radius is already in px.
 */
class RoundOutlineProvider(private val imageView: ImageView?, private val radius: Float?) :
    ViewOutlineProvider() {

    constructor(radius: Float) : this(null, radius)

    /**
     * Takes the view's size each time it is asked, so the corners follow resizes. Clipping only
     * happens where the view sets clipToOutline.
     */
    override fun getOutline(view: View?, outline: Outline?) {
        // A non-null outline is required here.
        val roundOutline = outline!!
        val w = view?.width.intOrZero()
        val h = view?.height.intOrZero()
        val px = imageView?.let { ScreenUtils.dpToPx(it.context, floatOrZero(radius)).toFloat() } ?: floatOrZero(radius)
        roundOutline.setRoundRect(0, 0, w, h, px)
    }
}
