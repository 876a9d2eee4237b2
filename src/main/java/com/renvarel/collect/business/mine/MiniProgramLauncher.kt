package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.WXShareUtils

/**
 * 按合同编号跳转小程序
 */
class MiniProgramLauncher(private val contractNumber: String) : () -> Unit {
    override fun invoke() {
        // The supplier id and token are read on each launch, not when the launcher is built.
        WXShareUtils.launchMiniProgram(contractNumber, UserSession.chosenSupplierId, ApiRepository.token)
    }
}
