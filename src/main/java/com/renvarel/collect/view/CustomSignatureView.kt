/*
 * Collects finger strokes as paths and paints them over an optional white background and bitmap.
 * ACTION_DOWN starts a new path in strokePaths, ACTION_MOVE extends the last one, and onDraw
 * repaints every stored path on each pass. archiveLastStroke and clear edit that list, and
 * exportBitmap renders the view into a new bitmap without the background.
 */
package com.renvarel.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CustomSignatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔
    private val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 10f
        style = Paint.Style.STROKE
        color = Color.BLACK
    }

    private val eraserPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // 用于绘制背景
    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
    }

    // 储存手写内容的 Path
    private val strokePaths: MutableList<Path> = mutableListOf()

    // 存储移除的 Path
    private val savedPaths: MutableList<Path> = mutableListOf()

    private var backgroundBitmap: Bitmap? = null

    // 标志：是否绘制背景
    private var drawBackground: Boolean = true

    private val currentPath: Path = Path()
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    fun archiveLastStroke() {
        // Moves the newest stroke into savedPaths rather than dropping it; with no strokes nothing
        // changes and no redraw is requested.
        val lastPath = strokePaths.removeLastOrNull()
        lastPath?.let {
            savedPaths.add(it)
            invalidate()
        }
    }


    fun clear() {
        strokePaths.clear()
        invalidate()
    }

    /**
     * Needs a laid-out view, since Bitmap.createBitmap throws for a zero width or height. With
     * drawBackground false the result holds only the strokes on a transparent bitmap.
     */
    fun exportBitmap(): Bitmap {
        drawBackground = false

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        this.draw(canvas)

        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // CLEAR mode wipes the canvas to transparent first, so nothing from a previous pass
        // remains under the strokes.
        canvas?.drawPaint(eraserPaint)

        // 绘制背景色
        if (drawBackground) {
            canvas?.drawPaint(backgroundPaint)
            backgroundBitmap?.let {
                canvas?.drawBitmap(it, 0f, 0f, backgroundPaint)
            }
        }

        // 绘制手写路径
        for (path in strokePaths) {
            canvas?.drawPath(path, strokePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 开始手写轨迹，记录当前坐标
                lastX = event.x
                lastY = event.y
                currentPath.moveTo(lastX, lastY)
                // A copy is stored so later moves extend the stored stroke; currentPath itself
                // only ever receives the starting point and is reset on ACTION_UP.
                strokePaths.add(Path(currentPath))
            }

            MotionEvent.ACTION_MOVE -> {
                // 添加手写轨迹点，连接上一个坐标到当前坐标
                strokePaths.lastOrNull()?.quadTo(
                    lastX,
                    lastY,
                    event.x,
                    event.y // 使用二次贝塞尔曲线连接点
                )
                invalidate() // 重绘视图
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // 触摸结束，重置当前路径
                currentPath.reset()
            }
        }
        return true
    }

    // 设置背景图标
    fun setBackGroundIcon(resId: Int) {
        try {
            backgroundBitmap = BitmapFactory.decodeResource(resources, resId, BitmapFactory.Options())
            // postInvalidate lets this be called off the UI thread.
            postInvalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
