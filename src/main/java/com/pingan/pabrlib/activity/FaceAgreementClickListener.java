/*
 * Click listener for a view that keeps the FaceAgreementImp given to its constructor in the final
 * outer field.
 */
package com.pingan.pabrlib.activity;

import android.view.View;

class FaceAgreementClickListener implements View.OnClickListener{
    final FaceAgreementImp outer;
    public FaceAgreementClickListener(FaceAgreementImp i){
        this.outer = i;
    }
    @Override
    public void onClick(View view) {
    }
}
