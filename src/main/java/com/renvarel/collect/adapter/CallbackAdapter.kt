/*
 * Generic list adapter that inflates one layout resource for every row and leaves all binding to a
 * caller-supplied callback, which gets the holder, the row position and the possibly null item.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class CallbackAdapter<T : Any>(
    @LayoutRes val layoutRes: Int,
    var callback: (CommonViewHolder, Int, T?) -> Unit
) : BaseQuickAdapter<T, CommonViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(layoutRes, parent)
    }

    /**
     * Reassigning callback only affects rows bound after the change.
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: T?) {
        callback?.invoke(holder, position, item)
    }

}
