/*
 * Supplies default bodies for the per-view callbacks of a multi-item adapter listener, as static
 * methods that a provider can delegate to. Each takes the listener as its first argument, but only
 * convertWithPayloads uses it, forwarding to its onBind.
 */
package adapter.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnMultiItemAdapterListener

class ItemProviderDefaults<T, V: RecyclerView.ViewHolder> {

    companion object {
        /**
         * Returning false tells RecyclerView not to recycle a holder whose transient state blocked
         * recycling, so that view is discarded.
         */
        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onFailedToRecycleView(adapter: OnMultiItemAdapterListener<T, V>, holder: RecyclerView.ViewHolder) = false

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onViewAttachedToWindow(adapter: OnMultiItemAdapterListener<T, V>, holder: RecyclerView.ViewHolder){}

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onViewRecycled(adapter: OnMultiItemAdapterListener<T, V>, holder: RecyclerView.ViewHolder){}

        /**
         * False keeps every position within a single span of a grid or staggered layout.
         */
        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  isFullSpan(adapter: OnMultiItemAdapterListener<T, V>, position: Int) = false

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onViewDetachedFromWindow(adapter: OnMultiItemAdapterListener<T, V>, holder: RecyclerView.ViewHolder){}

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  convertWithPayloads(adapter: OnMultiItemAdapterListener<T, V>,
                                                                 holder: V, position: Int, item: T?, payloads: MutableList<*>){
            // Payloads are ignored, so a partial update takes the same path through adapter.onBind as a
            // full bind.
            adapter.onBind(holder, position, item)
        }
    }
}
