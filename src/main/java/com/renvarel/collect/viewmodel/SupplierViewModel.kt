/*
 * Holds the supplier chooser's state: where it was opened from, the chosen supplier id, the loaded
 * suppliers, and whether changing store needs confirming. Each value is written and read through
 * its own setter and getter.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.SupplierBean
import com.renvarel.collect.business.login.ChooseSupplierStActivity

/**
 * 供应商选择 ViewModel. userType is where the chooser was opened from (ChooseSupplierStActivity.LOGIN…).
 */
class SupplierViewModel : BaseViewModel() {
    var userType: Int? = null
    var supplierId: Int? = null
    var pages: List<SupplierBean>? = null
    private var changeStore = false

    fun setFrom(from: Int?) {
        userType = from
    }

    fun getFrom() = userType

    fun setChangeStore(change: Boolean) {
        changeStore = change
    }

    /**
     * Returns whatever setChangeStore last set, which is false until it is first called.
     */
    fun isConfirmRequired() = changeStore

    /**
     * Only CHANGE_STORE counts, so a null userType gives false.
     */
    fun isFromAccount() = userType == ChooseSupplierStActivity.CHANGE_STORE

    fun setAccountId(id: Int?) {
        supplierId = id
    }

    fun setSuppliers(list: List<SupplierBean>?) {
        pages = list
    }
}
