/*
 * RetryPopWindow click listener that receives the PopupWindow and a button index, and keeps the
 * owning DialogBinder in outer.
 */
package com.pingan.pabrlib.binder;

import android.widget.PopupWindow;

import com.pingan.pabrlib.view.RetryPopWindow;

 class RetryPopClickListener implements RetryPopWindow.OnClickListener{
    final DialogBinder outer;
    public RetryPopClickListener(DialogBinder i){
        this.outer = i;
    }
    @Override
    public void onClick(PopupWindow window, int which) {
    }
}
