package listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.addOnDebouncedChildClick

/** Debounced click on a child view of the adapter's rows; the item type is the one type argument. */
fun <T> BaseQuickAdapter<T, *>.bindChildClick(id: Int, block: BaseQuickAdapter.OnItemChildClickListener<T>) {
    addOnDebouncedChildClick(id, 500, block)
}
