/*
 * Starts contract signing for one contract number. When WeChat is installed, it launches a WeChat
 * mini program with the number, the session's chosen supplier ID and the API token. Otherwise it
 * opens SignContractStActivity from the current top activity.
 */
package com.renvarel.collect.business.mine

import app.api.ApiRepository
import com.blankj.utilcode.util.ActivityUtils
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.business.mine.contract.SignContractStActivity
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.WXShareUtils

/**
 * 按合同编号跳转小程序
 */
class MiniProgramLauncher(private val contractNumber: String) : () -> Unit {
    override fun invoke() {
        // Without WeChat the contract is signed in the app's own signing screens.
        if (!WXShareUtils.getSafeApi().isWXAppInstalled) return SignContractStActivity.start(ActivityUtils.getTopActivity(), ContractStBean(contractNumber = contractNumber))
        // The supplier ID and token are read at call time, so they reflect the session when the
        // user taps, not when the object was created.
        WXShareUtils.launchMiniProgram(contractNumber, UserSession.chosenSupplierId, ApiRepository.token)
    }
}
