/*
 * Provides a freehand signature pad that keeps finished strokes on an offscreen bitmap and keeps
 * the stroke in progress in a Path. Each touch sequence adds curve segments to the path while the
 * finger moves. On lift, the path is baked into the bitmap through the backing canvas and then
 * reset. onDraw paints the bitmap first and then the live path, so a stroke stays visible while it
 * is drawn. onSizeChanged only ever enlarges the bitmap and copies existing strokes into it.
 */
package com.renvarel.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.renvarel.collect.utils.floatOrZero
import com.renvarel.collect.utils.intOrZero

/**
 * 签字控件
 */
class SignatureView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Last touch point, reused as the curve control point for the next move segment.
     */
    private var lastX = 0F

    private var lastY = 0F

    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 10F
        style = Paint.Style.STROKE
        color = Color.BLACK
    }

    /**
     * Holds only the stroke currently being drawn; strokes already lifted live in the bitmap.
     */
    var path = Path()

    /**
     * Starts as a 10x10 white placeholder until onSizeChanged gives the real view size.
     */
    private var bitmap: Bitmap? = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    /**
     * Draws into the bitmap field and must be swapped whenever the bitmap is replaced.
     */
    private var canvas: Canvas = Canvas(bitmap!!).apply {
        drawColor(Color.WHITE)
    }

    /**
     * Drawing the bitmap before the path keeps the unfinished stroke on top of completed ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            canvas?.drawBitmap(it, 0F, 0F, null)
        }
        canvas?.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bitmapWidth = bitmap?.width.intOrZero()
        val bitmapHeight = bitmap?.height.intOrZero()
        // The bitmap only grows: at 10x10 with a 1080x600 view it becomes 1080x600, and a later
        // shrink to 800x400 keeps the larger bitmap so no strokes are lost.
        if (bitmapWidth < w || bitmapHeight < h) {
            val newBitmap =
                Bitmap.createBitmap(bitmapWidth.takeIf { it >= w } ?: w, bitmapHeight.takeIf { it >= h } ?: h, Bitmap.Config.ARGB_8888)
            val newCanvas = Canvas()
            newCanvas.setBitmap(newBitmap)
            // Old strokes are copied into the top-left corner; the newly added area is left
            // transparent rather than white.
            bitmap?.let {
                newCanvas.drawBitmap(it, 0F, 0F, null)
            }
            bitmap = newBitmap
            canvas = newCanvas
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x.floatOrZero()
        val y = event?.y.floatOrZero()
        when (event?.action) {
            //按下
            MotionEvent.ACTION_DOWN -> {
                // Starting a new subpath here prevents the new stroke from joining the previous
                // one.
                lastX = x
                lastY = y
                path.moveTo(x, y)
            }
            //移动中
            MotionEvent.ACTION_MOVE -> {
                // The previous point is the control point and the current point is the end, so
                // each segment runs from the last point to the new one.
                path.quadTo(lastX, lastY, x, y)
                lastX = x
                lastY = y
            }
            //抬起
            MotionEvent.ACTION_UP -> {
                // Baking the path into the bitmap before resetting it is what makes the stroke
                // persist.
                canvas.drawPath(path, paint)
                path.reset()
            }
            else -> {

            }
        }
        invalidate()
        // Returning true for every event keeps the move and up events arriving after the down.
        return true
    }

}
