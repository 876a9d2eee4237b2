package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.QualificationSignerInfoStBean

/**
 * Shared by the qualifications screen and its pages: the loaded record's serial number, the
 * contract signer and the SMS resend countdown in seconds.
 */
class QualificationViewModel3 : BaseViewModel() {
    var serialNumber: String? = null
    var signerInfo: QualificationSignerInfoStBean? = null
    var countdown = 0L

    fun getQualificationNo() = serialNumber
}
