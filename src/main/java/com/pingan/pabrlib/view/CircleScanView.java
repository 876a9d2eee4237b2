package com.pingan.pabrlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round frame the face is shown in.
 */
public class CircleScanView extends View {
    public CircleScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
