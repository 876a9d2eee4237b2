/*
 * Global layout listener for a view tree, holding the Binder passed to its constructor.
 */
package com.pingan.pabrlib.binder;

import android.view.ViewTreeObserver;

 class LayoutGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final Binder outer;
    public LayoutGlobalListener(Binder i){
        this.outer = i;
    }
    @Override
    public void onGlobalLayout() {
    }
}
