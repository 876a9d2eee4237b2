/*
 * Keeps one scan screen's settings: a config with the scan-line image, flash, focus and vibration
 * switches, and an observable mode that starts as QR.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvarel.collect.R
import com.renvarel.collect.business.qr.bean.ZxingConfig

class ScanViewModel: BaseViewModel(){
    companion object{
        //二维码模式
        const val MODE_QR = 1
        //条码模式
        const val MODE_1D = 2
    }
   var config = ZxingConfig().apply {
        setScanLineImg(R.mipmap.qr_scan_line)
    }
    var flashOn = false
    var autoFocus = true
    var vibrate = true

    /**
     * False when the mode is null or QR.
     */
    fun isBarcodeMode():Boolean = scanMode.value?.equals(MODE_1D) ?: false


    val scanMode = MutableLiveData<Int>(MODE_QR)
}
