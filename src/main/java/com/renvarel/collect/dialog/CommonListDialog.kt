/*
 * Bottom sheet that shows a title, an optional message, an optional close icon and a RecyclerView
 * of items rendered with a caller-given layout. Binding each item is delegated to callback, which
 * also receives the dialog so it can dismiss it. After the list is attached, a one-shot layout
 * listener caps the list height relative to the screen.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageListBinding
import com.blankj.utilcode.util.SizeUtils
import com.renvarel.collect.adapter.CallbackAdapter
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setOnSingleClick
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class CommonListDialog<T : Any>(
    val activity: Activity,
    val title: String,
    val message: String? = null,
    @LayoutRes val itemLayoutRes: Int,
    val list: List<T>,
    val fullHeight: Boolean = false,
    val showClose: Boolean = true,
    var callback: (CommonListDialog<T>, CommonViewHolder, Int, T) -> Unit,
) : BaseDialog<ImageListBinding>(activity) {

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // With fullHeight the window takes three quarters of the screen height, so 2400 px
            // gives 1800 px; otherwise it wraps its content.
            height = if (fullHeight) ScreenUtils.getScreenHeight(activity) * 3 / 4
            else ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            dimAmount = 0.3f    // 背景灰色透明度 0~1
        }
    }

    override fun createBinding(): ImageListBinding {
        return ImageListBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches are both ignored, so closing relies on the close icon
        // or a dismiss call made from the callback.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.titleText.text = title
        binding.textView.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
        binding.textView.text = message
        binding.image.visibility = if (showClose) VISIBLE else GONE
        binding.image.setOnSingleClick {
            dismiss()
        }

        val rv = binding.list
        // The list holds non-null T, so data is asserted non-null before it reaches callback.
        val adapter = CallbackAdapter<T>(itemLayoutRes) { holder, position, data ->
            this.callback(this, holder, position, data!!)
        }
        adapter.submitList(list)
        rv.adapter = adapter

        limitRecyclerHeight(rv)
    }

    // 限制列表最大高度
    fun limitRecyclerHeight(recyclerView: RecyclerView) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The cap is the display height minus 200 dp; 2400 px at density 3 gives 2400 -
                // 600 = 1800 px, and only a list taller than that is shrunk.
                val maxHeight = activity.resources.displayMetrics.heightPixels - SizeUtils.dp2px(200f)
                if (recyclerView.height > maxHeight) {
                    recyclerView.layoutParams = recyclerView.layoutParams.apply {
                        height = maxHeight
                    }
                }
                // The listener is removed after the first pass, so the check runs once and setting
                // layoutParams does not trigger it again.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
