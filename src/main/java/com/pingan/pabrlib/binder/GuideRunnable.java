/*
 * Runnable tied to one GuideBinder, held in the final outer field.
 */
package com.pingan.pabrlib.binder;

 class GuideRunnable implements Runnable{
    final GuideBinder outer;
    public GuideRunnable(GuideBinder i){
        this.outer = i;
    }
    @Override
    public void run() {
    }
}
