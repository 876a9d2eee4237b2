/*
 * Builds the home page feed in a single coroutine: it fetches the layout list, then for each
 * layout entry loads hot-sale goods, notices or ads, groups the results by layout category id into
 * home-page items, appends the hot-sale goods at the end and stores the whole result in
 * homePageResp. The "home_page_init_back" event is posted on both success and failure, so
 * observers must read homePageResp after that event and check its code to tell the two apart.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.GoodsFilterBodyStBean
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.bean.HomePageCommonContainer
import com.renvarel.collect.bean.HomePageHotSalesContainer
import com.renvarel.collect.bean.HomePageMultiItem
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomePageViewModel : BaseViewModel() {
    /** 首页聚合结果 */
    var homePageResp: BaseResp<ListResp<HomePageMultiItem>>? = null

    /**
     * Set from the first ad entry of a category 8 layout during initPage; if a load has no such
     * layout, the value from an earlier load is kept.
     */
    var currentCategoryId: Int? = null


    /**
     * 加载首页数据
     * @param showLading 是否显示加载框
     */
    fun initPage(showLading: Boolean) {
        // Runs on Main so the .value assignments to loading and error below happen on the main
        // thread, while each request is moved to IO.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (showLading) {
                    loading.value = SingleHandleEvent("show_loading")
                }
                // 先获取首页布局信息
                val layoutsResp = wrapperNet {
                    ApiRepository.queryHomePageLayouts(0, 1, 0)
                }
                // 再遍历并可能加载其下具体广告或者商品信息
                val pairs = mutableListOf<Pair<Int, List<BaseResp<List<AdInfoStBean>>>>>()
                var hotSalesResp: BaseResp<ListResp<GoodsItemStBean>>? = null
                // Each async is awaited at once, so the requests run one after another, not in
                // parallel, and pairs keeps the layout order.
                layoutsResp.content?.forEach {
                    // If several category 8 entries exist, the last one wins for both
                    // currentCategoryId and hotSalesResp.
                    if (it.categoryId == 8) { // 爆款类型
                        // 爆款，先取出第一个广告的广告管理id，然后加载出商品列表信息
                        currentCategoryId = it.adManagementDetail?.firstOrNull()?.advertisementId
                        // 获取商品信息
                        hotSalesResp = async(Dispatchers.IO) {
                            wrapperNet {
                                ApiRepository.queryGoodsItems(
                                    GoodsFilterBodyStBean(
                                        pageNum = 1,
                                        businessId = UserSession.chosenSupplierId,
                                        categoryId = currentCategoryId
                                    )
                                )
                            }
                        }.await()
                    } else if (it.categoryId == 3) { // 最新公告
                        // 重新构造公告数据
                        val noticeResp = async(Dispatchers.IO) {
                            wrapperNet {
                                ApiRepository.queryNoticeList(1, UserSession.chosenSupplierId, 5)
                            }
                        }.await()
                        // Notices are reshaped into an ad response, filling only id and name, so
                        // the grouping code below can treat them like ads; only the code is copied
                        // from the notice response.
                        val resp = BaseResp<List<AdInfoStBean>>()
                        resp.code = noticeResp.code
                        resp.content = mutableListOf()
                        noticeResp.content?.list?.forEach { notice ->
                            (resp.content as MutableList<AdInfoStBean>?)?.add(
                                AdInfoStBean(
                                    id = notice.id.toString(),
                                    name = notice.title
                                )
                            )
                        }
                        // isSuccess rests on the copied notice code, so a failed notice request
                        // drops the whole notice section.
                        if (resp.isSuccess()) {
                            pairs.add(Pair(it.categoryId.intOrZero(), listOf(resp)))
                        }
                    } else {
                        // One response per ad management entry; empty or failed responses are
                        // still added and are handled during grouping.
                        val subList = mutableListOf<BaseResp<List<AdInfoStBean>>>()
                        it.adManagementDetail?.forEach { detail ->
                            // 再次获取对应广告信息
                            val resp = async(Dispatchers.IO) {
                                wrapperNet {
                                    ApiRepository.queryAdvertisementList(
                                        // 布局类型
                                        it.categoryId.intOrZero(),
                                        // 广告类型
                                        detail?.adManagementDetailId.intOrZero(),
                                        // 广告管理id
                                        detail?.advertisementId.intOrZero(),
                                        // 供应商id
                                        UserSession.chosenSupplierId,
                                        // 列表用全部查
                                        0,
                                        1,
                                        "nativeAppHome"
                                    )
                                }
                            }.await()
                            // Stamps each ad with the advertisementId it was fetched under, since
                            // the merged list below no longer keeps responses apart.
                            resp.content?.forEach { ad ->
                                // 每个广告都携带对应的广告管理id
                                ad.advertisementId = detail?.advertisementId.intOrZero()
                            }
                            subList.add(resp)
                        }
                        // The pair is added even when there are no detail entries; its container
                        // then stays empty and is skipped below.
                        pairs.add(Pair(it.categoryId.intOrZero(), subList))
                    }
                }
                val recItemList = ArrayList<HomePageMultiItem>()
                pairs.forEach {
                    // Only the first ad of the first response is used: if its goodsListVos is
                    // non-empty, one hot-sales container with that ad and its goods is added,
                    // otherwise the section is left out.
                    if (it.first == 5) {
                        // 热销排行榜
                        val pair = it.second.firstOrNull()
                        if(!pair?.content?.firstOrNull()?.goodsListVos.isNullOrEmpty()){
                            recItemList.add(
                                HomePageHotSalesContainer(
                                    pair?.content?.firstOrNull(),
                                    pair?.content?.firstOrNull()?.goodsListVos
                                )
                            )
                        }
                    } else if (HomePageMultiItem.isCommonType(it.first)) {
                        // 合并同一布局下的广告
                        val subRecItemList =
                            HomePageCommonContainer(
                                it.first,
                                ArrayList()
                            )
                        // All responses of one layout merge into one container; an empty response
                        // adds a blank placeholder ad for categories 6 and 7 only, keeping its
                        // slot.
                        it.second.forEach { pair ->
                            if (!pair.content.isNullOrEmpty()) {
                                subRecItemList.list?.addAll(pair.content!!)
                            } else {
                                if(it.first == 6 || it.first == 7){
                                    subRecItemList.list?.add(AdInfoStBean())
                                }
                            }
                        }
                        if (!subRecItemList.list.isNullOrEmpty()) {
                            recItemList.add(subRecItemList)
                            // A category 6 or 7 container holding only placeholders is removed
                            // again, e.g. two empty responses give two blank ads and no section,
                            // while one real ad plus one empty response is kept with a blank in
                            // the empty slot.
                            if((it.first == 7 || it.first == 6) && subRecItemList.list?.filter { !it.id.isNullOrEmpty() }.isNullOrEmpty()){
                                recItemList.remove(subRecItemList)
                            }
                        }
                    }
                }
                // Goods items are added as separate entries after all layout sections.
                if (!hotSalesResp?.content?.list.isNullOrEmpty()) {
                    // 商品列表单独添加到所有类型的后边
                    recItemList.addAll(hotSalesResp?.content!!.list!!)
                }
                homePageResp = BaseResp()
                homePageResp!!.code = layoutsResp.code
                homePageResp!!.content = ListResp()
                // Paging values come from the hot-sales goods response only, so they describe the
                // goods list and are zero when no category 8 layout was loaded.
                homePageResp!!.content?.total = hotSalesResp?.content?.totalRecords.intOrZero()
                homePageResp!!.content?.pages = hotSalesResp?.content?.totalPage.intOrZero()
                homePageResp!!.content?.pageNum = hotSalesResp?.content?.pageNumber.intOrZero()
                homePageResp!!.content?.list = recItemList
                error.value = MultipleHandleEvent("home_page_init_back")
            } catch (e: Exception) {
                e.printStackTrace()
                homePageResp = BaseResp()
                // Any exception discards partial results; homePageResp then holds only this code
                // and no content, yet the same event is posted.
                homePageResp!!.code = "-88888"
                error.value = MultipleHandleEvent("home_page_init_back")
            } finally {
                // Runs on both paths, so a shown loading dialog is always matched by a hide event.
                if (showLading) {
                    loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }
    }

}
