package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvarel.collect.bean.ListKeywords
import com.renvarel.collect.bean.ListSetStBean

/**
 * Shared by GoodsListStActivity and its GoodsListStFragment: the search keywords and filters, the
 * sort id, the filter choices of the search (categories, manufacturers, specifications) and the
 * flag of the first page: 1 when the first search found goods, 0 when it found none.
 */
class GoodsListViewModel : BaseViewModel() {
    var keywords: ListKeywords? = null
    var sortType = 0
    var isFirstLoad = true
    val listSet = MutableLiveData<ListSetStBean?>()
    val onlyActivityFlag = MutableLiveData<Int>()
}
