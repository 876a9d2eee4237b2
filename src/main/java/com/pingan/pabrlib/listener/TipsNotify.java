/*
 * Receives on-screen tips, either as an int tip code or as a PabrTips.Tips value.
 */
package com.pingan.pabrlib.listener;

import com.pingan.pabrlib.eauth.PabrTips;

public interface TipsNotify {
    void setTips(int tip);

    void setTips(PabrTips.Tips tips);
}
