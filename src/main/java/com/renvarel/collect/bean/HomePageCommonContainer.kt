/*
 * Pairs a caller-given home page item type with a list of ad entries. It splits that list into
 * pages of ten and reports whether the list is short.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.intOrZero

data class HomePageCommonContainer(private val itemType: Int, var list: MutableList<AdInfoStBean>? = null) : HomePageMultiItem {
    override fun getHomePageItemType() = itemType
    companion object {
        const val JGQ_ONE_PAGE = 10
    }
    /**
     * Rebuilt on every read; nothing is cached.
     */
    val pageList: MutableList<List<AdInfoStBean>> get() {
        val pageList = mutableListOf<List<AdInfoStBean>>()
        // Ceiling division: 23 items give (23 + 9) / 10 = 3 pages.
        val pageCount = (intOrZero(list?.size) + JGQ_ONE_PAGE - 1) / JGQ_ONE_PAGE
        for (pageIndex in 0 until pageCount) {
            val itemList = mutableListOf<AdInfoStBean>()
            for (itemIndex in 0 until JGQ_ONE_PAGE) {
                // Past the end, get throws and the exception is ignored, so the last page keeps
                // the remainder: 3 items for 23.
                try {
                    list?.get(pageIndex * JGQ_ONE_PAGE + itemIndex)?.let { itemList.add(it) }
                } catch (e: Exception) {
                }
            }
            pageList.add(itemList)
        }
        return pageList
    }

    /**
     * 内容不超过5个时只占一行
     */
    val isOneLine: Boolean get() {
        return intOrZero(list?.size) <= 5
    }
}
