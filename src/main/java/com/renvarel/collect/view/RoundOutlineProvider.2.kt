package com.renvarel.collect.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.renvarel.collect.utils.intOrZero

class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    /**
     * Takes the view's size each time it is asked, so the corners follow resizes. Clipping only
     * happens where the view sets clipToOutline.
     */
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view?.width.intOrZero(), view?.height.intOrZero(), radius)
    }

}
