/*
 * Adds query text, title and a chosen order to the month-range filter.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.OrderDetail

class SearchViewModel : DateFilterViewModel() {
    var query: String = ""
    var title: String? = null
    var selection: OrderDetail? = null
}
