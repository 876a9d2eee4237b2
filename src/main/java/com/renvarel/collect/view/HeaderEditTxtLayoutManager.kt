/*
 * Keeps a vertical list from scrolling by itself when a child, such as a focused input field, asks
 * to be brought on screen. It does this by reporting that no scroll took place.
 */
package com.renvarel.collect.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HeaderEditTxtLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean = false


}
