/*
 * Same bottom list sheet as CommonListDialog, built on a binding with different view ids, with two
 * differences. Whether back presses and outside touches cancel it is set by cancelable, and
 * callback receives the item as nullable with no non-null assertion. No height cap is applied to
 * the list.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.binding.RelativeLayoutRecyclerBinding
import com.renvarel.collect.adapter.CallbackAdapter
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setOnSingleClick
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class CommonListDialog2<T : Any>(
    val activity: Activity,
    val title: String,
    val message: String? = null,
    @LayoutRes val itemLayoutRes: Int,
    val list: List<T>,
    val fullHeight: Boolean = false,
    val showClose: Boolean = true,
    val cancelable: Boolean = false,
    var callback: (CommonListDialog2<T>, CommonViewHolder, Int, T?) -> Unit,
) : BaseDialog<RelativeLayoutRecyclerBinding>(activity) {

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The window takes three quarters of the screen height when fullHeight is set, so 1600
            // px becomes 1200 px; otherwise it wraps its content.
            height = if (fullHeight) ScreenUtils.getScreenHeight(activity) * 3 / 4
            else ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            dimAmount = 0.3f    // 背景灰色透明度 0~1
        }
    }

    override fun createBinding(): RelativeLayoutRecyclerBinding {
        return RelativeLayoutRecyclerBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the default cancelable of false, only the close icon or a dismiss call from the
        // callback closes the dialog.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        binding.titleText.text = title
        binding.contentText.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
        binding.contentText.text = message
        binding.imageView.visibility = if (showClose) VISIBLE else GONE
        binding.imageView.setOnSingleClick {
            dismiss()
        }

        val rv = binding.recyclerView
        // Each bound row passes the dialog, holder, position and possibly null item unchanged to
        // callback.
        val adapter = CallbackAdapter<T>(itemLayoutRes) { holder, position, data ->
            this.callback(this, holder, position, data)
        }
        adapter.submitList(list)
        rv.adapter = adapter
    }

}
