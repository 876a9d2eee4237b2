/*
 * Runnable bound to one DialogBinder, kept in the final outer field.
 */
package com.pingan.pabrlib.binder;

 class DialogRunnable implements Runnable{
    final DialogBinder outer;
    public DialogRunnable(DialogBinder i){
        this.outer = i;
    }
    @Override
    public void run() {
    }
}
