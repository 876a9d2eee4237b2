/*
 * Shows the home page as a paged, pull-to-refresh list and passes events to and from the host
 * activity. The first page is requested through homePageViewModel.initPage, and its result arrives
 * later through the "home_page_init_back" event on that view model. Later pages call
 * ApiRepository.queryGoodsItems directly, and their results are repackaged into the same response
 * type. The fragment and the activity-scoped MainViewModel exchange MultipleHandleEvent codes
 * through its error LiveData, which works as a shared event channel. A running scroll offset
 * decides the showBanner flag.
 */
package com.renvarel.collect.business.homepage

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import app.binding.RefreshListBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.HomePageAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.GoodsFilterBodyStBean
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.bean.HomePageMultiItem
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.HomePageViewModel
import com.renvarel.collect.viewmodel.MainViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent

class HomePageListStFragment : BaseListFragment<HomePageMultiItem>() {

    /**
     * Scoped to the host activity, so the events and flags set here reach the activity and any
     * other fragments that observe it.
     */
    val mainViewModel by lazy { getActivityViewModel(MainViewModel::class.java) }
    val homePageViewModel by lazy { getFragmentViewModel(HomePageViewModel::class.java) }
    override fun createBaseViewModel(): BaseViewModel {
        return homePageViewModel
    }

    /**
     * Running sum of vertical scroll deltas, measuring the distance from the top of the list; it
     * is reset whenever the list returns to position 0 or reloads page 1.
     */
    private var scrollOffset = 0

    override fun initView() {
        super.initView()
        binding.refreshLayout.setOnRefreshListener {
            refresh()
            mainViewModel?.error?.value = MultipleHandleEvent("home_page_pull_refresh")
        }
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activity?.let {
                        // Integer threshold of two thirds of the screen height; for example, with
                        // an 1800 px screen the limit is 1200, so the banner flag becomes true
                        // once scrollOffset is 1200 or more.
                        mainViewModel?.showBanner = scrollOffset >= (ScreenUtils.getScreenHeight(it)) * 2 / 3
                        mainViewModel?.error?.value = MultipleHandleEvent("home_page_tab_can_to_top")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // follows the current position.
                scrollOffset += dy
            }
        })
        mainViewModel?.error?.let {
            it.observe(this) { o ->
                when (o.code) {
                    "let_home_page_to_top" -> {
                        // The offset and banner flag are reset alongside the jump to the top so
                        // that later onScrolled sums start again from zero.
                        binding.list.scrollToPosition(0)
                        mainViewModel?.showBanner = false
                        scrollOffset = 0
                        mainViewModel?.error?.value = MultipleHandleEvent("home_page_tab_can_to_top")
                    }
                    "refresh_home_page" -> {
                        refresh()
                        mainViewModel?.error?.value = MultipleHandleEvent("home_page_pull_refresh")
                    }
                }
            }
        }
        // The first page's data arrives only through this event, not through a callback in
        // loadData.
        homePageViewModel.error.observe(this) { o ->
            when (o.code) {
                "home_page_init_back" -> {
                    val resp = homePageViewModel.homePageResp
                    handleListResponse(resp)
                    mainViewModel?.error?.value = MultipleHandleEvent("home_page_init_back")
                }
            }
        }
    }

    override fun loadData() {
        // Page 1 is both the initial load and a refresh, so the scroll offset is cleared here.
        if (pageNum == 1) {
            scrollOffset = 0
            // The response is handled by the "home_page_init_back" observer registered in
            // initView.
            homePageViewModel.initPage(isLoadMoreEnabled)
        } else {
            homePageViewModel.doRequest({
                ApiRepository.queryGoodsItems(
                    GoodsFilterBodyStBean(pageNum, businessId = UserSession.chosenSupplierId, categoryId = homePageViewModel.currentCategoryId)
                )
            }, isLoadMoreEnabled) { data ->
                data.content?.adaptPageInfo()
                // Wraps the result as a list of HomePageMultiItem so that handleListResponse gets
                // the same type for every page; the safe cast checks only that the list is a
                // MutableList.
                val r: BaseResp<ListResp<HomePageMultiItem>> = BaseResp(
                    code = data.code,
                    content = ListResp(
                        total = data.content?.total, pages = data.content?.pages, pageNum = data.content?.pageNum,
                        list = data.content?.list as? MutableList<HomePageMultiItem>,
                    )
                )
                handleListResponse(r)
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<HomePageMultiItem, out RecyclerView.ViewHolder> {
        return HomePageAdapter(this).apply {
            // Behaviour depends on homePageItemType: 8 opens goods detail, 3 opens the notice
            // list, and all other types do nothing.
            setOnItemClickListener { _, _, position ->
                when (getItem(position)?.homePageItemType) {
                    // goods item
                    8 -> {
                        NavigationUtils.openGoodsDetail(context, getItem(position) as? GoodsItemStBean)
                    }
                    3 -> {
                        NavigationUtils.openNoticeList(context)
                    }
                }
            }
            // The buy button acts only on type-8 items whose canBugGoods() returns true; the id is
            // converted with parseIntOrZero.
            addOnItemChildClickListener(R.id.re_bugGoods) { _, _, position ->
                if (getItem(position)?.homePageItemType == 8) {
                    activity?.let { ac ->
                        val goods = getItem(position) as? GoodsItemStBean
                        if (goods?.canBugGoods() == true) {
                            GoodsBuyDialog(ac, homePageViewModel, goods.id.parseIntOrZero()).show()
                        }
                    }
                }
            }
        }
    }

    companion object Factory {

        fun create2() = HomePageListStFragment()

    }

}
