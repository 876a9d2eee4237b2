/*
 * Draws a view into a new ARGB_8888 bitmap of the view's size.
 */
package com.pingan.pabrlib.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenShotHelper {
    public static Bitmap takeScreenShot(View view) {
        // Math.max(1, …) stops createBitmap from throwing on a view not yet laid out, whose size
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
