/*
 * Replaces a text range with blank space two thirds as wide as the text: draw paints nothing and
 * getSize reports the reduced width. For example, 30 px of text takes 20 px.
 */
package com.renvarel.collect.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.renvarel.collect.app.MyApp

class TextWidthSpan(private val width: Float = 2F): ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return try {
            val size = paint.measureText(text, start, end)
            val finalSize = size * 2 / 3
            finalSize.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // If measuring throws, falls back to the width given in dp, which defaults to 2.
            return ScreenUtils.dpToPx(MyApp.getInstance().applicationContext, width)
        }
    }
}
