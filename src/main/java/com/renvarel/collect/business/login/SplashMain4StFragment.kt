/*
 * Renders the fourth splash layout, a mock profile page with a settings icon, a login-or-register
 * text and two four-column icon grids. The first grid holds four order shortcuts and the second
 * holds seven personal shortcuts. Each grid's rows are built in initView as (drawable, float,
 * label) triples and handed to a MeasureAdapter. Every tap, on any icon or grid cell, ends in
 * navigateToLogin, which posts "splash_to_login" to SplashViewModel.eventData. Only the second
 * grid gets SpacingItemDecoration, which adds top spacing to every row after the first.
 */
package com.renvarel.collect.business.login

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SplashMain4Binding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.MeasureAdapter
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SplashViewModel

/**
 * 启屏-样式4
 */
class SplashMain4StFragment : BaseFragment<SplashMain4Binding>() {
    companion object {
        fun createFragment(): SplashMain4StFragment {
            return SplashMain4StFragment()
        }
    }

    val splashViewModel by lazy {
        getActivityViewModel(SplashViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashMain4Binding {
        return SplashMain4Binding.inflate(inflater, container, false)
    }

    override fun initView() {
        //打开登录界面
        binding.ivSetting.setDebouncedClick {
            navigateToLogin()
        }
        binding.tvLoginOrRegister.setDebouncedClick {
            navigateToLogin()
        }

        //订单
        binding.orderRecycler.apply {
            // Each Triple is (drawable resource, a float passed to MeasureAdapter, label). Order
            // items use 40f, while the personal grid below uses 28f.
            val dataList = ArrayList<Triple<Int, Float, String>>()
            dataList.add(
                Triple(
                    R.drawable.ic_order_all,
                    (40f),
                    "全部订单"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_order_wait_pay,
                    (40f),
                    "待付款"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_order_wait_receive,
                    (40f),
                    "待发货"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_order_wait_deliver,
                    (40f),
                    "待收货"
                )
            )
            // Span count 4 matches the four order items, so they fill exactly one row.
            layoutManager = GridLayoutManager(context, 4)
            val adapter = MeasureAdapter()
            adapter.submitList(dataList)
            // The position is ignored, so every cell does the same thing: it posts the login
            // event.
            adapter.setOnItemClickListener { adapter, view, position ->
                navigateToLogin()
            }
            this@apply.adapter = adapter
        }
        //我的
        binding.mineRecycler.apply {
            val dataList = ArrayList<Triple<Int, Float, String>>()
            dataList.add(
                Triple(
                    R.drawable.ic_mine_qualification,
                    (28f),
                    "我的资质"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_mine_contract,
                    (28f),
                    "我的合同"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_mine_return_amount,
                    (28f),
                    "我的还款"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_mine_invoice,
                    (28f),
                    "开票信息"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_mine_help,
                    (28f),
                    "帮助中心"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_mine_history_visit,
                    (28f),
                    "历史访问"
                )
            )
            dataList.add(
                Triple(
                    R.drawable.ic_mine_supplier,
                    (28f),
                    "供应商资质"
                )
            )
            // The seven items over 4 spans give two rows: positions 0–3 on the first and 4–6 on
            // the second, leaving the last cell empty.
            layoutManager = GridLayoutManager(context, 4)
            val adapter = MeasureAdapter()
            adapter.submitList(dataList)
            adapter.setOnItemClickListener { adapter, view, position ->
                navigateToLogin()
            }
            this@apply.adapter = adapter
            // The decoration hard-codes 4 items per row, so it must change together with the span
            // count set above.
            addItemDecoration(SpacingItemDecoration(this))//设置间距
        }
    }

    override fun loadData() {

    }

    fun navigateToLogin() {//跳转登录界面
        splashViewModel?.eventData?.value = MultipleHandleEvent("splash_to_login")
    }

    //使用上下间距
    class SpacingItemDecoration(private val recyclerView: RecyclerView) :
        RecyclerView.ItemDecoration() {
        /**
         * Runs for each child during layout and only sets a top inset, so the first row sits flush
         * and later rows are pushed down.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            //如果不是第一行就设置上方间距
            if (parent.getChildLayoutPosition(view) / 4 < 1) {
                outRect.top = 0
            } else {
                // getDimension returns pixels as a float and toInt truncates it. The context comes
                // from the RecyclerView passed to the constructor, not from parent, so the
                // decoration should only be added to the same RecyclerView it was built with.
                outRect.top = recyclerView.context.resources.getDimension(R.dimen.dp_25).toInt()
            }

        }
    }
}
