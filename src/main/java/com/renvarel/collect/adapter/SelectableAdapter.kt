package com.renvarel.collect.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A list adapter with one selected row, currentIndex (the first row until another is selected).
 */
abstract class SelectableAdapter<T : Any, VH : RecyclerView.ViewHolder> : BaseQuickAdapter<T, VH>() {
    var currentIndex = 0

    /** Selects the row at position and redraws both rows; false when it was already selected. */
    fun selectIndex(position: Int): Boolean {
        if (position == currentIndex) return false
        val old = currentIndex
        currentIndex = position
        notifyItemChanged(old)
        notifyItemChanged(position)
        return true
    }
}
