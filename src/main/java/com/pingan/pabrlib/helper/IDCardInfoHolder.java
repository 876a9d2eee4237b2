/*
 * Keeps one IDCardInfo for the whole process in an eagerly created singleton. The getter returns
 * null until setIdCardInfo has run, and each set is logged.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.model.IDCardInfo;
import com.pingan.pabrlib.util.Log;

public class IDCardInfoHolder {

    private static final String TAG = "IDCardInfoHolder";
    private static final IDCardInfoHolder instance = new IDCardInfoHolder();

    public static IDCardInfoHolder getInstance() {
        return instance;
    }

    private IDCardInfo idCardInfo;

    private IDCardInfoHolder() {
    }

    public IDCardInfo getIdCardInfo() {
        return idCardInfo;
    }

    public void setIdCardInfo(IDCardInfo idCardInfo) {
        Log.i(TAG, "setIdCardInfo");
        this.idCardInfo = idCardInfo;
    }
}
