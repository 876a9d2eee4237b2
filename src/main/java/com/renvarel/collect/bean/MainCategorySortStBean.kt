/*
 * Sort option for the main category list. getLabel turns its id and status into a sort code
 * string, and the class overrides SortItem's name, status and label members.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.intOrZero

data class MainCategorySortStBean(
    val id: Int? = null,
    override var name: String? = null,
    override var status: Int? = null,
    val sort: String? = null
) : SortItem() {
    companion object {
        const val PRICE = 1
        const val SALES_VOLUME = 2

        private const val PRICE_SORT_1 = "2"
        private const val PRICE_SORT_2 = "1"

        private const val SALES_VOLUME_SORT_1 = "4"
        private const val SALES_VOLUME_SORT_2 = "3"
    }

    /**
     * Returns null unless id is PRICE or SALES_VOLUME and the status, read through intOrZero, is 1
     * or 2. For example, id 1 with status 2 yields "1", and id 2 with status 1 yields "4".
     */
    override fun getLabel(): String? {
        var sortString: String? = null
        when (id) {
            PRICE -> {
                when (status.intOrZero()) {
                    1 -> {
                        sortString = PRICE_SORT_1
                    }
                    2 -> {
                        sortString = PRICE_SORT_2
                    }
                }
            }
            SALES_VOLUME -> {
                when (status.intOrZero()) {
                    1 -> {
                        sortString = SALES_VOLUME_SORT_1
                    }
                    2 -> {
                        sortString = SALES_VOLUME_SORT_2
                    }
                }
            }
        }
        return sortString
    }
}
