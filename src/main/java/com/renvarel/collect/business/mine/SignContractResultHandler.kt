/*
 * Shows an OpenAccountDialog on the fragment's activity, using the result's authurl or an empty
 * string when it is null. requireActivity throws if the fragment is not attached.
 */
package com.renvarel.collect.business.mine

import com.renvarel.collect.bean.IsSignContract
import com.renvarel.collect.dialog.OpenAccountDialog

/**
 * 签约结果处理器
 */
class SignContractResultHandler(private val fragment: MineStFragment) :
    Function1<IsSignContract, Unit> {
    override fun invoke(bean: IsSignContract) {
        OpenAccountDialog(
            fragment.requireActivity(),
            bean.authurl ?: ""
        ).show()
    }
}
