/*
 * Lists reward orders, filtered by search text and an optional status tag. The text and the chosen
 * tag ID are kept in TypeSelectViewModel as label and selectedType. Each clear, explicit search or
 * tag tap posts a MultipleHandleEvent named "search_order_reward" to the view model's error value.
 * An order ID passed to start pre-fills the search box, and the list itself is shown by an
 * OrderRewardStFragment added in initView.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvarel.collect.R
import com.renvarel.collect.adapter.StatusTagAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.TypeSelectViewModel
import databinding.OrderRewardBinding
import com.chad.library.adapter.base.util.setOnDebouncedItemClick

/**
 * 赏金订单层
 *
 * 用于显示赏金订单列表，支持按标签筛选和搜索
 *
 * */
class OrderRewardStActivity : BaseActivity<OrderRewardBinding, TypeSelectViewModel>() {

    /**
     * Built lazily on first access in initView, after mBaseViewModel is available. Its items come
     * from mBaseViewModel.options.
     */
    val mTabAdapter by lazy {
        StatusTagAdapter().apply {
            submitList(mBaseViewModel.options)
            setOnDebouncedItemClick { _, _, position ->
                // 点击的标签切换选中状态，其余标签取消选中
                items.forEachIndexed { index, option ->
                    if (index == position) {
                        // Tapping the already selected tag unchecks it. A null check counts as
                        // unchecked, so the first tap sets it to true.
                        option.check = option.check != true
                        // For example, tapping the same tag twice leaves selectedType null,
                        // meaning no tag filter.
                        mBaseViewModel.selectedType = if (option.check == true) option.id else null
                    } else {
                        option.check = false
                    }
                }
                // All items are refreshed because any other tag may have just been unchecked.
                notifyItemRangeChanged(0, items.size)
                // A search event is posted on every tap, whether the tag was selected or cleared.
                mBaseViewModel.error.value = MultipleHandleEvent("search_order_reward")
            }
        }
    }

    companion object {
        /**
         * The order_id extra is added only for a non-null onlyOrderId, so a normal start leaves
         * label null.
         */
        fun start(context: Context, onlyOrderId: String? = null) {
            val intent = Intent(context, OrderRewardStActivity::class.java).apply {
                onlyOrderId?.let {
                    putExtra("order_id", it)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = getString(R.string.title_recordrewardorder)
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_order_reward
    }

    override fun createContentBinding(content: View): OrderRewardBinding {
        return OrderRewardBinding.bind(content)
    }

    override fun createViewModel(): TypeSelectViewModel {
        return getViewModel(TypeSelectViewModel::class.java)
    }

    override fun initView() {
        mBaseViewModel.label = intent.getStringExtra("order_id")
        mContentBinding.searchView.apply {
            // Pre-fills only a non-empty ID. An empty string passed to start leaves the box blank,
            // but label still holds "".
            if (!mBaseViewModel.label.isNullOrEmpty()) {
                setSearchText(mBaseViewModel.label)
            }
            // Typing only updates label. A search event is posted only on clear or on an explicit
            // search.
            setCallbacks(
                textChange = { mBaseViewModel.label = it },
                clear = {
                    mBaseViewModel.error.value =
                        MultipleHandleEvent("search_order_reward")
                },
                search = {
                    mBaseViewModel.error.value =
                        MultipleHandleEvent("search_order_reward")
                }
            )
        }
        mContentBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = mTabAdapter
        }
        supportFragmentManager.beginTransaction()
            .add(
                mContentBinding.fragmentContainer.id,
                OrderRewardStFragment.newInstance()
            )
            .commit()
    }
}
