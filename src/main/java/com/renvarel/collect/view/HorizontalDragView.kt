/*
 * Passes every touch to a GestureDetector while dragging is enabled. Each horizontal scroll step
 * is added to dragOffset, and then onDragChanged runs. With dragging disabled, touches get the
 * default ConstraintLayout handling.
 */
package com.renvarel.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class HorizontalDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Sums distanceX, which is the previous x minus the current x. Moving a finger from x=100 to
     * x=90 adds 10.
     */
    private var dragOffset: Float = 0f

    // 是否开启横向拖动
    private var dragEnabled: Boolean = true

    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener()
        {
            override fun onDown(e: MotionEvent): Boolean {
                // Returning true here makes onTouchEvent claim the down event. Without that, the
                // view would not receive the moves that follow, and onScroll would never fire.
                return true
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                dragOffset += distanceX
                onDragChanged()
                return true
            }
        }
    )

    /**
     * 拖动回调
     */
    private fun onDragChanged() {

    }

    interface DragListener



    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnabled) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
        }

        // The detector's result decides whether this view consumes the event.
        return gestureDetector.onTouchEvent(event)
    }

    fun setDragListener(listener: DragListener) {

    }
}
