/*
 * History screen with two tabs. A two-column grid of tab chips, backed by ChoiceAdapter, controls
 * a ViewPager2 that holds one fragment per tab. Tab index and page index are the same: 0 is the
 * store history fragment, 1 is the supplier fragment. Swiping is turned off, so a tab click that
 * passes select() is the only way to change page. The tab list, the grid span and the pager's item
 * count all assume exactly two entries.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.HistoryAccessStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ChoiceAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.order.HistoryAccessStoreStFragment
import com.renvarel.collect.business.order.HistoryAccessSupplierStFragment
import com.renvarel.collect.viewmodel.HistoryAccessViewModel

/**
 * 历史记录
 */
class HistoryAccessStActivity : BaseActivity<HistoryAccessStBinding, HistoryAccessViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HistoryAccessStActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built lazily on first use in initView. Each Pair holds an empty first value and the tab
     * label as the second. The list order must match the position mapping in createFragment.
     */
    val mTabAdapter by lazy {
        val tabList = mutableListOf<Pair<String, String>>()
        tabList.add("" to "业务员店铺")
        tabList.add("" to "授权供应商")

        ChoiceAdapter().apply {
            submitList(tabList)
            setOnItemClickListener { _, _, position ->
                if (select(position)) {
                    mContentBinding.viewPager.currentItem = position
                }
            }
        }
    }

    override fun createViewModel(): HistoryAccessViewModel {
        return getViewModel(HistoryAccessViewModel::class.java)
    }

    override fun createContentBinding(content: View): HistoryAccessStBinding {
        return HistoryAccessStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "历史访问", statusBarColor = com.pingan.bank.kyb_sdk.R.color.white)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_history_access
    }

    override fun initView() {
        mContentBinding.rvTab.apply {
            // A span count of 2 places both tabs side by side in one row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mTabAdapter
        }

        mContentBinding.viewPager.apply {
            // Turning off swiping keeps the visible page in step with the selected tab. A swipe
            // would change the page without updating the tab selection.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@HistoryAccessStActivity) {
                override fun createFragment(position: Int): Fragment {
                    // Any position other than 0 gives the supplier fragment. For example, position
                    // 1 goes to HistoryAccessSupplierStFragment.
                    return if (position == 0) HistoryAccessStoreStFragment.newInstance() else HistoryAccessSupplierStFragment.newInstance()
                }

                override fun getItemCount(): Int {
                    // Must stay equal to the two entries in mTabAdapter's list, or tabs and pages
                    // would drift out of step.
                    return 2
                }
            }
        }
    }
}
