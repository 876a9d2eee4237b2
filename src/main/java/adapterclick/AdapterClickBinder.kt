package adapterclick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.addOnDebouncedChildClick
import com.chad.library.adapter.base.util.setOnDebouncedItemClick

/** Debounced row and child-view clicks on a BRVAH adapter, called with the adapter as first argument. */
object AdapterClickBinder {
    fun <T> bind(adapter: BaseQuickAdapter<T, *>, id: Int, time: Long, block: BaseQuickAdapter.OnItemChildClickListener<T>) {
        adapter.addOnDebouncedChildClick(id, time, block)
    }

    fun <T> bindChildClick(adapter: BaseQuickAdapter<T, *>, id: Int, block: BaseQuickAdapter.OnItemChildClickListener<T>) =
        bind(adapter, id, 500, block)

    fun <T> bindItemClick(adapter: BaseQuickAdapter<T, *>, block: BaseQuickAdapter.OnItemClickListener<T>) {
        adapter.setOnDebouncedItemClick(500, block)
    }
}
