/*
 * Holds the store list from setStoreList until getStores reads it. It is null until set, and the
 * same list reference is returned.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.StoreStBean

/**
 * 门店选择 ViewModel
 */
class StoreViewModel : BaseViewModel() {
    private var stores: List<StoreStBean>? = null

    fun setStoreList(list: List<StoreStBean>?) {
        stores = list
    }

    fun getStores() = stores
}
