/*
 * Shows the goods list for an ad detail page, fetching pages from ApiRepository.queryGoodsItems
 * with filters read from the AdInfoDetailViewModel shared with the host activity. That view
 * model's error LiveData carries events both ways: a pull-to-refresh posts "refresh_ad_banner"
 * before reloading the list, and a "change_ad_goods_list" event from elsewhere reloads it. Loading
 * is lazy and returns an empty list when there is no ad id. Tapping an item opens its detail page,
 * and its buy button opens a purchase dialog.
 */
package com.renvarel.collect.business.homepage

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.GoodsBindAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.GoodsFilterBodyStBean
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.AdInfoDetailViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import app.binding.RefreshListBinding2

/**
 * 广告详情 st 样式的商品列表
 */
class AdInfoGoodsListStFragment : BaseListFragment<GoodsItemStBean>() {

    /**
     * Every use goes through ?., so if this is null the refresh event, the observer and the buy
     * dialog are all skipped.
     */
    private val adInfoViewModel: AdInfoDetailViewModel? by lazy {
        getActivityViewModel(AdInfoDetailViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置白色背景
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.collect_color_FFFFFF))
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            adInfoViewModel?.error?.value = MultipleHandleEvent("refresh_ad_banner")
            refresh()
        }

        // 监听商品列表变更事件
        adInfoViewModel?.error?.observe(this) { event ->
            if (event.code == "change_ad_goods_list") {
                // Events with any other code are ignored here.
                refresh()
            }
        }
    }

    override fun loadData() {
        // An ad id of 0 means there is nothing to query, so the else branch runs instead.
        if (adInfoViewModel?.adInfo?.advertisementId.intOrZero() != 0) {
            adInfoViewModel?.doRequest({
                val filterBody = GoodsFilterBodyStBean(
                    pageNum = pageNum,
                    saleId = UserSession.chosenSupplierId,
                    sortId = adInfoViewModel?.tabIndex,
                    manufacturerSet = adInfoViewModel?.titles,
                    specificationSet = adInfoViewModel?.tags,
                    advertisementId = adInfoViewModel?.adInfo?.advertisementId.intOrZero(),
                    onlyActivity = 1.takeIf { adInfoViewModel?.ids?.find { it == 1 } != null },
                    categoryId = adInfoViewModel?.limit,
                    activityType = 1.takeIf { adInfoViewModel?.ids?.find { it == 2 } != null },
                )
                ApiRepository.queryGoodsItems(filterBody)
            }, isLoadMoreEnabled) {
                handleListResponse(it)
            }
        } else {
            // Hides the loading state and dispatches an empty list so the list still settles when
            // no request is made.
            adInfoViewModel?.hideLoading()
            dispatchList(ArrayList())
        }
    }

    override fun createAdapter(): BaseQuickAdapter<GoodsItemStBean, out RecyclerView.ViewHolder> {
        return GoodsBindAdapter().also { adapter ->
            // 商品点击
            adapter.setOnItemClickListener { _, view, position ->
                val item: GoodsItemStBean? = adapter.getItem(position)
                NavigationUtils.openGoodsDetail(adapter.context, item)
            }
            // 去抢购
            adapter.addOnItemChildClickListener(R.id.goodBug) { _, view, position ->
                activity?.let {
                    val item = adapter.getItem(position)
                    // A null item or one that fails canBugGoods() opens nothing.
                    if (item?.canBugGoods() == true) {
                        // The dialog takes the host activity, the shared view model and the item
                        // id as an Int.
                        adInfoViewModel?.let { viewModel ->
                            val dialog = GoodsBuyDialog(it, viewModel, item.id.parseIntOrZero())
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * @return A new instance of fragment AdInfoGoodsListStFragment.
         */
        fun newInstance() = AdInfoGoodsListStFragment()
    }
}
