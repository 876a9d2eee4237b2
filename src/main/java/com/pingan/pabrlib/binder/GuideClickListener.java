/*
 * Click listener for a view, tied to one GuideBinder through the final outer field.
 */
package com.pingan.pabrlib.binder;

import android.view.View;

 class GuideClickListener implements View.OnClickListener{
    final GuideBinder outer;
    public GuideClickListener(GuideBinder i){
        this.outer = i;
    }
    @Override
    public void onClick(View view) {
    }
}
