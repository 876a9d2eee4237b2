/*
 * Walks a two-level goods category tree held in items, where filter's level-1 and level-2 ids mark
 * the current position. getCandidates builds the level-2 list for the current level-1 id. If no
 * level-1 id is set, it uses the children of every level-1 node. The find and name methods search
 * that list, and applySelection moves the filter forward through it.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvarel.collect.bean.GoodsCategoryTree
import com.renvarel.collect.bean.GoodsFilterBodyStBean
import com.renvarel.collect.utils.intOrZero

class TreeSelectViewModel : BaseViewModel(){
    val filter = GoodsFilterBodyStBean()
    var items: List<GoodsCategoryTree>? = null
    val selectedIds = mutableListOf<Int>()
    var initialized = false
    var loading2 = MutableLiveData(true)

    fun findNextSiblingId():Int?{
        items?.forEachIndexed { i, item->
            if (item.categoryId == filter.categoryLevel1Id){
                // The last level-1 item gives null, so advancing stops there.
                return if (i.inc() == items!!.size) null else items!![i.inc()].categoryId
            }
        }
        return null
    }

    fun findNextSelectedId():Int? {
        // Without a level-2 id there is no position to move on from.
        filter.categoryLevel2Id ?: return null
        var list = getCandidates()
        list.forEachIndexed { index, item ->
            if (null != item.categoryId ){
                if (item.categoryId == filter.categoryLevel2Id){
                    // Example: candidates with ids 5 and 7 and a level-2 id of 5 give 7; a level-2
                    // id of 7 gives null.
                    return if (index.inc() == list.size) null else list[index.inc()].categoryId
                }
            }
        }
        return null
    }


    fun getSelectedName():String? {
        filter.categoryLevel2Id ?: return null
        var list = getCandidates()
        val ret = list.find { item -> null != item.categoryId && item.categoryId == filter.categoryLevel2Id }
        return  ret?.categoryName
    }

    // Moves to the next level-2 category, or to the next level-1 category when none is left
    fun applySelection(){
        findNextSelectedId()?.let { filter.categoryLevel2Id = it; return@applySelection }
        // Only the level-1 id changes here; the level-2 id stays as it was.
        findNextSiblingId()?.let { filter.categoryLevel1Id = it; return@applySelection }
    }

    fun getCandidates():MutableList<GoodsCategoryTree>{
        val ret = mutableListOf<GoodsCategoryTree>()
        val list = items
        if (filter.categoryLevel1Id == null){
            list?.forEach {
                it.children?.run {  this.forEach { c -> ret.add(c) } }
            }
        }else{
            list?.find { it.categoryId == filter.categoryLevel1Id }?.children?.run { ret.addAll(this) }
        }
        return ret
    }

    /**
     * Zero when no level-1 id is set; otherwise the index of the item whose id equals
     * filter.categoryId, passed through intOrZero.
     */
    fun indexOfSelected():Int = filter.categoryLevel1Id?.let { intOrZero(items?.indexOfFirst { t-> t.categoryId == filter.categoryId }) } ?: 0
}
