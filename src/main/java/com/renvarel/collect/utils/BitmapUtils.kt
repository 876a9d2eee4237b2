/*
 * Converts bitmaps to Base64 PNG text, rotates and downsizes them, and shows a Base64 image as a
 * TextView background. It does this by decoding the image, rotating it through rotateBitmap and
 * then fitting it through scaleBitmap, in that order.
 */
package com.renvarel.collect.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.TextView
import java.io.ByteArrayOutputStream
import kotlin.math.max

object BitmapUtils {

    fun bitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) {
            return null
        }

        val baos = ByteArrayOutputStream()
        // Encodes the bitmap as lossless PNG, then as Base64 with DEFAULT flags, which insert line
        // breaks into the text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        
        if (width > maxWidth || height > maxHeight) {
            // The larger ratio wins, so both sides end up within bounds and the aspect ratio is
            // kept: 2000x1000 into 1000x1000 gives scale 2 and 1000x500. Images already inside the
            // bounds keep their size.
            val scale = max(
                width.toFloat() / maxWidth,
                height.toFloat() / maxHeight
            )
            width = (width / scale).toInt()
            height = (height / scale).toInt()
        }
        
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }




    fun setBase64Background(textView: TextView, base64String: String, maxWidth: Int, maxHeight: Int) {
        try {
            val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
            val src = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            // A 0-degree rotation leaves the orientation as it is before the image is fitted to
            // maxWidth by maxHeight.
            val rotated = rotateBitmap(src, 0f)
            val scaled = scaleBitmap(rotated, maxWidth, maxHeight)

            textView.background = BitmapDrawable(textView.resources, scaled)
        } catch (e: Exception) {
            e.message
        }
    }
}
