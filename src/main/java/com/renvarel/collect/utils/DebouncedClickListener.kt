package com.renvarel.collect.utils

import android.view.View

/**
 * Click debounce wrapper - prevents fast clicks (within specified interval)
 * 
 * @param listener Original click listener
 * @param debounceInterval Debounce interval in milliseconds
 */
class DebouncedClickListener(
    private val listener: View.OnClickListener,
    private val debounceInterval: Long
) : View.OnClickListener {
    
    private var lastClickTime: Long = 0
    
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click passes. Only accepted clicks reset the
        // timer, and a click exactly debounceInterval later is dropped.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime
            listener.onClick(v)
        }
    }
}
