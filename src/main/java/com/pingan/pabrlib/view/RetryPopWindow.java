package com.pingan.pabrlib.view;

import android.widget.PopupWindow;

/**
 * The retry prompt shown over the detection screen.
 */
public class RetryPopWindow extends PopupWindow {
    public interface OnClickListener {
        void onClick(PopupWindow window, int which);
    }
}
