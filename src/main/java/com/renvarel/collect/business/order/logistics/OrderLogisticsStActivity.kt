/*
 * Shows the parcels of one order as swipeable pages. start passes the order id, initView wires a
 * tab list and a ViewPager2, and loadData fetches the tracks into logisticsItems. Tab clicks move
 * the pager and swipes move the tab selection, which keeps the two in step. A missing id or an
 * empty result closes the screen.
 */
package com.renvarel.collect.business.order.logistics

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiRepository
import app.binding.PagerBinding2
import com.renvarel.collect.adapter.ParcelIndexAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.LogisticsItem
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.pingan.bank.kyb_sdk.R

class OrderLogisticsStActivity : BaseActivity<PagerBinding2, DateFilterViewModel>() {


    private var orderId: String? = null
    /**
     * Backs the pager adapter and, after loading, the tab adapter. It is changed in place, so both
     * adapters must be refreshed after each refill.
     */
    private val logisticsItems = arrayListOf<LogisticsItem>()
    private val mTabAdapter by lazy {
        ParcelIndexAdapter().apply {
            submitList(emptyList())
            // The pager moves only when selectIndex reports a change, and it jumps without smooth
            // scrolling.
            setOnItemClickListener { _, _, position ->
                if (selectIndex(position)) {
                    mContentBinding.pager.setCurrentItem(position, false)
                }
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "物流信息", titleContainerBg = R.color.white)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_order_logistics
    }

    override fun initView() {
        mContentBinding.recyclerView.adapter = mTabAdapter
        mContentBinding.pager.apply {
            adapter = object : FragmentStateAdapter(this@OrderLogisticsStActivity) {
                override fun getItemCount(): Int {
                    // Read live from logisticsItems, so the page count changes only after
                    // notifyDataSetChanged.
                    return logisticsItems.size
                }

                override fun createFragment(position: Int): Fragment {
                    return LogisticsItemStFragment.newInstance(logisticsItems[position])
                }
            }
            registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the tab highlight on the page reached by swiping.
                    mTabAdapter.selectIndex(position)
                }
            })
        }
        orderId = intent.getStringExtra("orderId")
        // Closes the screen when no order id was passed, because the track query needs one.
        if (orderId.isNullOrEmpty()) finish()
    }

    override fun loadData() {
        getLogistics()
    }

    private fun getLogistics() {
        mBaseViewModel.doRequest(
            {
                ApiRepository.queryLogisticsTrack(orderId.orEmpty())
            }
        ) { resp ->
            if (resp.isSuccess()) {
                // Clearing first means a repeated load replaces the list instead of appending to
                // it. If content is null, the list is left empty.
                logisticsItems.clear()
                resp.content?.let {
                    logisticsItems.addAll(it)
                    mTabAdapter.submitList(logisticsItems)
                    mContentBinding.pager.adapter?.notifyDataSetChanged()
                }
                // Null content counts as zero through intOrZero, so a missing or empty list shows
                // a notice and closes the screen.
                if (resp.content?.size.intOrZero() < 1) {
                    ToastUtils.showTextToast("暂无包裹信息")
                    finish()
                }
            }
        }
    }

    override fun createContentBinding(content: View): PagerBinding2 {
        return PagerBinding2.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

    companion object {
        /**
         * The extra key must match the one initView reads.
         */
        fun start(context: Context, orderId: String) {
            val i = Intent(context, OrderLogisticsStActivity::class.java)
                .putExtra("orderId", orderId)
            context.startActivity(i)
        }
    }
}
