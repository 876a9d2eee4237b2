package com.renvarel.collect.view

import android.content.Context
import com.youth.banner.indicator.DrawableIndicator

/**
 * Banner indicator drawn with one bitmap resource for the normal pages and one for the current page.
 */
class CustomerDrawableIndicator(context: Context, normalResId: Int, selectedResId: Int) :
    DrawableIndicator(context, normalResId, selectedResId)
