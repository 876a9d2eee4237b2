/*
 * Hosts two contract lists behind a horizontal tab strip. The first page is ContractListStFragment
 * and the second is KongGangContractListStFragment. The tab adapter and the ViewPager2 are kept in
 * step by hand: swiping is disabled, so a tab tap is the only way to change page. A tap switches
 * the pager without animation, and only when selectIndex returns true.
 */
package com.renvarel.collect.business.mine.contract

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.binding.PagerRecyclerBinding

import com.renvarel.collect.R
import com.renvarel.collect.adapter.TabAdapter2
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.viewmodel.ContractViewModel

import com.chad.library.adapter.base.util.setOnDebouncedItemClick as bindItemClick

class ContractStActivity : BaseActivity<PagerRecyclerBinding, ContractViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContractStActivity::class.java))
        }
    }

    private val tabAdapter: TabAdapter2 by lazy {
        TabAdapter2().apply {
            // Captures the activity because inside apply, this refers to the adapter.
            val that = this@ContractStActivity
            // Each tab is a pair whose first element is null and whose second is its localized
            // title. The order here must match the pager positions.
            submitList(arrayListOf(
                null to getStringById(R.string.my_contract_purchase_sales_contract),
                null to getStringById(R.string.my_contract_hetong_park),
            ))
            // Debounced clicks drop rapid repeat taps. The pager moves only when selectIndex
            // returns true for the tapped position.
            bindItemClick { _, _, position ->
                if (selectIndex(position))
                    that.mContentBinding.pager.setCurrentItem(position, false)
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "我的合同",
            statusBarColor = com.pingan.bank.kyb_sdk.R.color.white
        )
    }

    override fun getContentLayoutId() = R.layout.activity_contract

    override fun createContentBinding(content: View) = PagerRecyclerBinding.bind(content)

    override fun createViewModel() = getViewModel(ContractViewModel::class.java)

    override fun initView() {

            mContentBinding.recyclerView.apply {
                this.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = tabAdapter
            }

            mContentBinding.pager.apply {
                // Disabling swipes keeps the tabs as the only source of page changes, so the
                // selected tab and the visible page cannot drift apart.
                this.isUserInputEnabled = false
                this.adapter = object : FragmentStateAdapter(this@ContractStActivity) {
                    // Must equal the number of tabs submitted above. Any position other than 0
                    // builds the second list.
                    override fun getItemCount(): Int = 2

                    override fun createFragment(position: Int): Fragment {
                        return when (position) {
                            0 -> ContractListStFragment.newInstance()
                            else -> {
                                 KongGangContractListStFragment.newInstance()
                            }
                        }
                    }
                }

            }

    }

}
