/*
 * Shows a horizontal row of sort options and passes a sort key to a callback whenever one is
 * tapped. Nothing appears until setupSort runs, which fills the lazily created adapter, installs
 * the layout manager, spacing and click handling, then attaches the adapter. On a tap the other
 * items are toggled, the tapped item's onClick runs, every row is rebound, and the callback
 * receives getSortKey's result.
 */
package com.renvarel.collect.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.adapter.StyledTextAdapter
import com.renvarel.collect.bean.MainCategorySortStBean
import com.renvarel.collect.bean.SelectableItem

class SortFilterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val mSortAdapter by lazy {
        StyledTextAdapter()
    }

    fun setupSort(sortType: Int, callback: (String?) -> Unit) {
        val sortList = mutableListOf<MainCategorySortStBean>()
        // Only sort type 21 produces entries; any other value submits an empty list, leaving the
        // row blank.
        if (sortType == 21) {
            sortList.add(MainCategorySortStBean(1, "价格"))
            sortList.add(MainCategorySortStBean(2, "销量"))
        }

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mSortAdapter.apply {
            submitList(sortList)
            setOnItemClickListener { _, _, index ->
                items.forEach { item ->
                    if (item != getItem(index)) item.toggle()
                }
                getItem(index)?.onClick()
                // Every row is rebound because the toggling above may have changed any of them.
                notifyItemRangeChanged(0, items.size)

                callback(this@SortFilterRecyclerView.getSortKey())
            }
        }

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Both sides use dp_4, so neighbouring items end up twice that distance apart.
                outRect.left = resources.getDimension(R.dimen.dp_4).toInt()
                outRect.right = resources.getDimension(R.dimen.dp_4).toInt()
            }
        })
        adapter = mSortAdapter

    }

    /**
     * Takes the label of the first item with a non-empty label, so an empty list yields null.
     */
    private fun getSortKey(): String? = mSortAdapter.items.firstOrNull { !it.label.isNullOrEmpty() }?.label

    fun getData(): List<SelectableItem> = mSortAdapter.items
}
