/*
 * Holds one page of list results whose paging counters may arrive under either of two field names.
 * adaptPageInfo folds each alternate name into its main field.
 */
package com.renvarel.collect.net.resp

import com.renvarel.collect.utils.intOrZero
import java.io.Serializable

open class ListResp<T>(
    var total: Int? = null,
    var pageNum: Int? = null,
    var nextPage: Int? = null,
    var pages: Int? = null,
    var list: List<T>? = null,

    var current: Boolean? = null,
    var qty: Boolean? = null,
    var totalRecords: Int? = null,
    var pageNumber: Int? = null,
    var totalPage: Int? = null,
    private var pageSize: Int? = null,
) : Serializable {

    fun adaptPageInfo() {
        // Each main field becomes the larger of its pair. For example, total 0 and totalRecords 35
        // give 35. nextPage, pageSize, current and qty are left as received.
        total = total.intOrZero().coerceAtLeast(totalRecords.intOrZero())
        pageNum = pageNum.intOrZero().coerceAtLeast(pageNumber.intOrZero())
        pages = pages.intOrZero().coerceAtLeast(totalPage.intOrZero())
    }

}
