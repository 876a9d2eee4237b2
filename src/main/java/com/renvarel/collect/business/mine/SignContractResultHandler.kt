package com.renvarel.collect.business.mine

import com.renvarel.collect.bean.IsSignContractBean
import com.renvarel.collect.dialog.OpenAccountDialog

/**
 * 签约结果处理器
 */
class SignContractResultHandler(private val fragment: MineStFragment) :
    Function1<IsSignContractBean, Unit> {
    override fun invoke(bean: IsSignContractBean) {
        // requireActivity throws if the fragment is detached. A null authurl is passed as an empty
        // string.
        OpenAccountDialog(
            fragment.requireActivity(),
            bean.authurl ?: ""
        ).show()
    }
}
