package com.pingan.pabrlib.binder;

import android.content.DialogInterface;

 /**
  * Dialog button listener bound to one DialogBinder, held in outer.
  */
 class DialogClickListener implements DialogInterface.OnClickListener{
    final DialogBinder outer;
    public DialogClickListener(DialogBinder i){
        this.outer = i;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
