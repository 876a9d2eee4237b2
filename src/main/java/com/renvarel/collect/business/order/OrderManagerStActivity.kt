/*
 * Shows the order list as five status tabs over a ViewPager2, with a banner above it that opens
 * repayment orders when any are pending. The tab row and the pager keep each other's selection in
 * step: a tab click moves the pager, and a swipe reselects the tab. The starting page comes from
 * the POSITION extra. It is read once in loadData and again on every new intent, and each new
 * intent also posts a list refresh event.
 */
package com.renvarel.collect.business.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.CollectApi
import app.binding.LinearRecyclerPagerBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.TabTextAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.RepaymentOrderStActivity
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent

class OrderManagerStActivity : BaseActivity<LinearRecyclerPagerBinding, DateFilterViewModel>() {

    companion object {
        /**
         * position 为要打开的标签页下标
         */
        fun start(context: Context, position: Int) {
            // POSITION is an index into tabList, not a status code, and loadData only honours
            // values 1 to 4.
            context.startActivity(Intent(context, OrderManagerStActivity::class.java).putExtra("POSITION", position))
        }
    }


    private fun openRepayment(it: View) {
        RepaymentOrderStActivity.start(this)
    }

    /**
     * Each pair holds the status code handed to that page's fragment and its tab label, with -1
     * paired with the all label. The list order fixes both the tab index and the page index, so
     * index 4 is the signed-for tab with code 3.
     */
    val tabList: List<Pair<Int, String>> by lazy {
        mutableListOf<Pair<Int, String>>().apply {
            add(-1 to getString(R.string.all))
            add(0 to getString(R.string.unpaid))
            add(1 to getString(R.string.wait_delivery_goods))
            add(2 to getString(R.string.wait_receive_goods))
            add(3 to "已签收")
        }
    }

    val tabAdapter by lazy {
        TabTextAdapter().apply {
            submitList(tabList)
            // The pager jumps, without animation, only when selectIndex reports true.
            setOnItemClickListener { _, _, position ->
                if (selectIndex(position)) {
                    mContentBinding.pager.setCurrentItem(position, false)
                }
            }
        }
    }


    /**
     * 查询待还款订单数并显示提示
     */
    private fun loadRepaymentTip() {
        // Only a count above zero shows the banner with that count in its text; 0 or less hides
        // the banner.
        mBaseViewModel.doRequest(net = {
            CollectApi.INSTANCE.getOrderDailyReminderCount()
        }, callback = {
            if (intOrZero(it.content) > 0) {
                mContentBinding.textView.text = "您当前有" + intOrZero(it.content) + "笔订单待还款，请前往还款"
                mContentBinding.contentLayout.visibility = View.VISIBLE
            } else {
                mContentBinding.contentLayout.visibility = View.GONE
            }
        })
    }

    override fun getContentLayoutId() = R.layout.activity_order_manager

    override fun initView() {
        mContentBinding.recyclerView.apply {
            // The span count equals the tab count, so all five tabs share one row.
            layoutManager = GridLayoutManager(context, tabList.size)
            adapter = tabAdapter
        }
        mContentBinding.pager.apply {
            // A limit equal to the page count keeps every page around once it is built, so
            // switching tabs does not rebuild a fragment.
            offscreenPageLimit = tabList.size
            adapter = object : FragmentStateAdapter(this@OrderManagerStActivity) {
                override fun getItemCount(): Int {
                    return tabList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Indexes 0 and 1 (all and unpaid) use OrderListStFragment, and 2 to 4 use
                    // OrderList2StFragment. Each fragment gets the status code from tabList, not
                    // the index.
                    return if (position < 2) {
                        OrderListStFragment.newInstance(tabList[position].first)
                    } else {
                        OrderList2StFragment.newInstance(tabList[position].first)
                    }

                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the tab highlight in step when the user swipes between pages.
                    tabAdapter.selectIndex(position)
                }
            })
        }

        mContentBinding.contentLayout.setOnClickListener {
            openRepayment(it)
        }
        // The view model's error LiveData also carries named events, and show_order_filter reaches
        // this observer but nothing is done with it.
        mBaseViewModel.error.observe(this,
            fun(evt: MultipleHandleEvent) {
                // show_order_filter 事件当前不做处理
                if (evt.code == "show_order_filter") {

                }
            })
        // Puts a 12 by 12 arrow on the right of the banner text.
        setRightDrawable(R.drawable.com_ic_arrow_right, 12f, 12f, mContentBinding.textView)
    }

    override fun loadData() {
        val position = intent.getIntExtra("POSITION", 0)
        // Only 1 to 4 move the pager. The default 0 already shows the first page, and values
        // outside the range leave it there. For example, 3 opens the tab with status code 2.
        if (position in 1..4) {
            mContentBinding.pager.setCurrentItem(position, false)
        }
        loadRepaymentTip()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike loadData, this does no range check, and a missing extra gives page 0.
        mContentBinding.pager.setCurrentItem(intOrZero(intent?.getIntExtra("POSITION", 0)), false)
        // Posts refresh_order_list on the same LiveData so that anything observing it can reload.
        mBaseViewModel.error.value = MultipleHandleEvent("refresh_order_list")
    }

    override fun createImmersion(): ImmersionStBean {
        // The title bar background uses a white colour from an SDK package's resources.
        return ImmersionStBean(
            title = "订单列表",
            titleContainerBg = com.pingan.bank.kyb_sdk.R.color.white
        )
    }

    override fun createContentBinding(content: View): LinearRecyclerPagerBinding {
        return LinearRecyclerPagerBinding.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

}
