package adapter.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.a_2.c_2

class ItemProviderDefaults<T, V: RecyclerView.ViewHolder> {

    /**
     * Static defaults callable from Java. Each one returns false or does nothing, so a provider
     * that delegates here gets no full-span rows and no custom recycle handling.
     */
    companion object {
        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onFailedToRecycleView(adapter: c_2<T, V>, holder: RecyclerView.ViewHolder) = false

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onViewAttachedToWindow(adapter: c_2<T, V>, holder: RecyclerView.ViewHolder){}

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onViewRecycled(adapter: c_2<T, V>, holder: RecyclerView.ViewHolder){}

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  isFullSpan(adapter: c_2<T, V>, position: Int) = false

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  onViewDetachedFromWindow(adapter: c_2<T, V>, holder: RecyclerView.ViewHolder){}

        @JvmStatic
        fun <T, V: RecyclerView.ViewHolder>  convertWithPayloads(adapter: c_2<T, V>,
                                                                 holder: V, position: Int, item: T?, payloads: MutableList<*>){
            // Payloads are ignored, so a partial update takes the same path through adapter.g as a
            // full bind.
            adapter.g(holder, position, item)
        }
    }
}
