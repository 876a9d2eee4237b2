/*
 * Shows the given goods under a count header in a list whose height is capped, so a long list
 * scrolls inside the dialog. onCreate sizes the RecyclerView, marks every item, then passes the
 * list to a GoodsAdapter; close only dismisses.
 */
package com.renvarel.collect.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvarel.collect.R
import com.renvarel.collect.adapter.GoodsAdapter
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.utils.ScreenUtils
import app.binding.GoodsListBinding

/**
 * 商品列表
 */
class GoodsListDialog(
    private val activity: Activity,
    private val goods: List<GoodsItemStBean>
) : BaseDialog<GoodsListBinding>(activity) {

    override fun createBinding() = GoodsListBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 商品总数
        mBinding.tvCount.text = "共${goods.size}件商品"
        mBinding.close.setOnClickListener { onCloseClick(it) }

        val rv = mBinding.recyclerView
        // 列表最高占屏幕高度的 70%
        val limit = (ScreenUtils.getScreenHeight(activity) * 7 / 10) /
                activity.resources.getDimension(R.dimen.dp_120).toInt()
        (rv.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // limit is how many whole dp_120 rows fit in 70% of the screen height. For a 2000px
            // screen with dp_120 at 360px, 1400/360 gives 3, so three or more goods fix the height
            // at 1080px and fewer goods wrap their content.
            height = if (goods.size >= limit) {
                limit * activity.resources.getDimension(R.dimen.dp_120).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rv.layoutParams = this
        }
        rv.layoutManager = LinearLayoutManager(rv.context)
        val adapter = GoodsAdapter()
        // Sets isshow to 3 on the caller's own bean objects, not on copies, before the adapter
        // receives them.
        goods.forEach { it.isshow = 3 }
        adapter.submitList(goods)
        rv.adapter = adapter
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
