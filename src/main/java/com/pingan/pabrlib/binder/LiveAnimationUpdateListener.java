/*
 * ValueAnimator update listener that keeps the MainBinder it was created for, so each animation
 * frame can reach it.
 */
package com.pingan.pabrlib.binder;

import android.animation.ValueAnimator;

 class LiveAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final MainBinder outer;
    public LiveAnimationUpdateListener(MainBinder i){
        this.outer = i;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
