/*
 * Slides one child left by setting its translationX, limited to the right item's width, and snaps
 * it open or closed when the finger lifts. onInterceptTouchEvent takes the gesture over only for a
 * mostly horizontal move beyond the touch slop that did not start on the nested view. onTouchEvent
 * then drags the child and settles it. open and close update isOpen and tell the listener only
 * when the state changes.
 */
package com.renvarel.collect.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.renvarel.collect.R
import kotlin.math.abs

/**
 * A row whose draggedItem slides left to uncover its rightItem (the cart's delete button). Drags
 * that start on the nested view are left to it.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnSwipeListener {
        fun onOpen(direction: Int, smooth: Boolean)
        fun onClose()
    }

    private val draggedId: Int
    private val rightId: Int
    /**
     * Minimum travel before a move counts as a drag, so taps and small jitters still reach the
     * children.
     */
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnSwipeListener? = null
    private var nested: View? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * The translation at touch-down, so dragging an open row continues from its open position.
     */
    private var startX = 0f
    private var dragging = false
    private var skip = false
    var isOpen = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout)
        draggedId = a.getResourceId(R.styleable.SwipeLayout_draggedItem, NO_ID)
        rightId = a.getResourceId(R.styleable.SwipeLayout_rightItem, NO_ID)
        a.recycle()
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.listener = listener
    }

    fun setNestedView(view: View) {
        nested = view
    }

    /**
     * Falls back to the last child when draggedItem is unset or not found.
     */
    private val dragged: View get() = findViewById(draggedId) ?: getChildAt(childCount - 1)

    /**
     * The right item's width, or 0 when it is missing or not laid out yet, which holds the drag at
     * 0 and keeps the row closed.
     */
    private val range: Int get() = findViewById<View>(rightId)?.width ?: 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startX = dragged.translationX
                val r = Rect()
                dragging = false
                // A touch that starts inside the nested view's on-screen rectangle is never
                // intercepted. Raw screen coordinates are used to match getGlobalVisibleRect.
                skip = nested?.getGlobalVisibleRect(r) == true && r.contains(ev.rawX.toInt(), ev.rawY.toInt())
            }
            // With slop 8, a move of 20 right and 5 down intercepts, while 20 right and 30 down
            // does not and stays with the parent's vertical scrolling.
            MotionEvent.ACTION_MOVE -> if (!skip && abs(ev.x - downX) > slop && abs(ev.x - downX) > abs(ev.y - downY)) {
                dragging = true
                // Stops the parent list from taking the gesture once the row is dragging.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Claims the down event so that later moves of a gesture that began on empty row space
            // still arrive here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                // With range 120 and startX 0, a finger 50 left gives -50. Moving right is clamped
                // at 0, and moving past 120 left is clamped at -120.
                dragged.translationX = (startX + ev.x - downX).coerceIn(-range.toFloat(), 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Opens only when more than half the range is uncovered: with range 120, -61 opens
                // and -60 closes. A release without a drag closes.
                if (dragging && -dragged.translationX > range / 2f) open() else close()
                dragging = false
            }
        }
        return true
    }

    fun open() {
        dragged.translationX = -range.toFloat()
        // Always passes direction 1 and smooth false, because the move is instant.
        if (!isOpen) listener?.onOpen(1, false)
        isOpen = true
    }

    fun close() {
        dragged.translationX = 0f
        if (isOpen) listener?.onClose()
        isOpen = false
    }
}
