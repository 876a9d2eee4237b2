/*
 * Touch handler for a window whose WindowManager layout params it keeps. The last touch point,
 * previous offsets and a tag are held in fields for the native onTouch.
 */
package com.pingan.pabrlib;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener implements View.OnTouchListener {
    final WindowManager.LayoutParams layoutParams;
    float lastX;
    float lastY;
    int oldOffsetX;
    int oldOffsetY;
    int tag;

    public DragTouchListener(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        this.tag = 0;
    }

    public native boolean onTouch(View view, MotionEvent event);
}
