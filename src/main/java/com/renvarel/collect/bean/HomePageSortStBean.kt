/*
 * Pairs a category id with a nullable list whose AdIdStBean entries may also be null.
 */
package com.renvarel.collect.bean

data class HomePageSortStBean(
    var categoryId: Int? = null,
    var adManagementDetail:List<AdIdStBean?>? = null
)
