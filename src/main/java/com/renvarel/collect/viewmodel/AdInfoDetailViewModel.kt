/*
 * Loads the content of an ad-driven page for a detail screen and turns it into display sections.
 * Both methods query the page layout from adInfo's pageId, id and appUrl. For each page entry in
 * category 1, they request an advertisement list per management detail and group the responses
 * into HomePageCommonContainer sections in items. initPage also copies an advertisement id from a
 * category-8 entry into adInfo, fetches filterInfo for it and posts a loading event first. Results
 * are reported as events on the error holder, so adInfo must be set before either method runs, and
 * items should be read after that event arrives.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.GoodsConditionParentStBean
import com.renvarel.collect.bean.HomePageCommonContainer
import com.renvarel.collect.bean.HomePageMultiItem
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AdInfoDetailViewModel : BaseViewModel() {
    /**
     * Supplies pageId, id and appUrl for every request, and initPage writes advertisementId back
     * into it. When it is null, the requests go out with whatever intOrZero, parseIntOrZero and
     * orEmpty yield for null.
     */
    var adInfo: AdInfoStBean? = null
    /**
     * Replaced by each run of either method that reaches the rebuild. It holds one container per
     * category-1 page entry whose responses gave at least one item.
     */
    val items: MutableList<HomePageMultiItem> = arrayListOf()
    var tabIndex: Int = 0
    var titles: List<String>? = null
    var tags: List<String>? = null
    var ids: List<Int>? = null
    /**
     * Written only when the advertisement id resolves to non-zero; otherwise it keeps any earlier
     * value.
     */
    var filterInfo: GoodsConditionParentStBean? = null
    var limit: Int? = null
    /**
     * adInfo must be set before this runs. The steps go page query, advertisement id from category
     * 8, filter fetch, then ad lists, each awaited before the next.
     */
    fun initPage() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                //Start the loading animation
                loading.value = SingleHandleEvent("show_loading")

                val resp = wrapperNet {
                    ApiRepository.queryAppletPages(
                        adInfo?.pageId.intOrZero(),
                        adInfo?.id.parseIntOrZero(),
                        adInfo?.appUrl.orEmpty()
                    )
                }
                val content = resp.content
                // Only the first management detail of the category-8 entry is read. If that entry
                // has no details, advertisementId is overwritten with null.
                val item = content?.firstOrNull { it.categoryId == 8 }
                if (item != null) {
                    adInfo?.apply {
                        advertisementId = item.adManagementDetail?.firstOrNull()?.advertisementId
                    }
                }
                if (adInfo?.advertisementId.intOrZero() != 0) {
                    //获取筛选详情
                    val filterResp = async(Dispatchers.IO) {
                        wrapperNet {
                            ApiRepository.getAdvertisementInfo(adInfo?.advertisementId.intOrZero())
                        }
                    }.await()
                    filterInfo = filterResp.content
                }

                // Each pair holds a page entry's category and the responses for its details, in
                // order. For example, one category-1 entry with two details gives (1, [r1, r2]).
                val resultList = arrayListOf<Pair<Int, ArrayList<BaseResp<List<AdInfoStBean>>>>>()
                content?.forEach label1@{ adPageEntry ->
                    // 只有分类为 1 的条目才请求广告列表
                    if (adPageEntry.categoryId != 1) return@label1
                    val tempList = arrayListOf<BaseResp<List<AdInfoStBean>>>()
                    adPageEntry.adManagementDetail?.forEach label2@{ adManagementDetailEntry ->
                        val adResp = async(Dispatchers.IO) {
                            wrapperNet {
                                ApiRepository.queryAdvertisementList(
                                    categoryId = adPageEntry.categoryId.intOrZero(),
                                    adManagementDetailId = adManagementDetailEntry?.adManagementDetailId.intOrZero(),
                                    advertisementId = adManagementDetailEntry?.advertisementId.intOrZero(),
                                    supplierId = UserSession.chosenSupplierId,
                                    pageId = adInfo?.pageId.intOrZero(),
                                    skipType = 2,
                                    appUrl = adInfo?.appUrl.orEmpty()
                                )
                            }
                        }.await()
                        tempList.add(adResp)
                    }

                    resultList.add(adPageEntry.categoryId.intOrZero() to tempList)
                }
                // items is cleared only after every request has returned, so an exception from any
                // earlier call leaves the previous items in place.
                items.clear()
                resultList.forEach { top ->
                    if (top.first == 5) return@forEach
                    val container = HomePageCommonContainer(top.first, arrayListOf())
                    top.second.forEach second@{ second ->
                        if (second.content.isNullOrEmpty()) {
                            //如果是第六第七才需要特殊处理
                            if (top.first == 6 || top.first == 7) {
                                container.list?.add(AdInfoStBean())
                            }
                            return@second
                        }
                        // The content was checked to be non-empty just above.
                        container.list?.addAll(second.content!!)
                    }
                    // A section whose responses all came back empty is dropped rather than shown
                    // empty.
                    if (!container.list.isNullOrEmpty()) {
                        items.add(container)
                    }
                }
                // The tag carries only resp.isSuccess() from the page query, not the outcome of
                // the filter or list requests.
                error.value = MultipleHandleEvent(
                    "init_ad_info_back",
                    tag = resp.isSuccess()
                )
            } catch (e: Exception) {
                // Any exception from the requests lands here. The loading view is hidden and the
                // same event is posted with tag false.
                e.printStackTrace()
                // 关闭 LoadingView
                loading.value = SingleHandleEvent("hide_loading")
                this@AdInfoDetailViewModel.error.value = MultipleHandleEvent(
                    "init_ad_info_back",
                    tag = false
                )
            }
        }
    }

    /**
     * Rebuilds items the same way as initPage, but without loading events, the category-8 lookup
     * or the filter fetch. adInfo.advertisementId and filterInfo therefore stay as they are.
     */
    fun refreshBanner() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val resp = wrapperNet {
                    ApiRepository.queryAppletPages(
                        adInfo?.pageId.intOrZero(),
                        adInfo?.id.parseIntOrZero(),
                        adInfo?.appUrl.orEmpty()
                    )
                }


                val resultList = arrayListOf<Pair<Int, ArrayList<BaseResp<List<AdInfoStBean>>>>>()
                val content = resp.content
                content?.forEach label1@{ adPageEntry ->
                    // 只有分类为 1 的条目才请求广告列表
                    if (adPageEntry.categoryId != 1) return@label1
                    val tempList = arrayListOf<BaseResp<List<AdInfoStBean>>>()
                    adPageEntry.adManagementDetail?.forEach label2@{ adManagementDetailEntry ->
                        val adResp = async(Dispatchers.IO) {
                            wrapperNet {
                                ApiRepository.queryAdvertisementList(
                                    categoryId = adPageEntry.categoryId.intOrZero(),
                                    adManagementDetailId = adManagementDetailEntry?.adManagementDetailId.intOrZero(),
                                    advertisementId = adManagementDetailEntry?.advertisementId.intOrZero(),
                                    supplierId = UserSession.chosenSupplierId,
                                    pageId = adInfo?.pageId.intOrZero(),
                                    skipType = 2,
                                    appUrl = adInfo?.appUrl.orEmpty()
                                )
                            }
                        }.await()
                        tempList.add(adResp)
                    }

                    resultList.add(adPageEntry.categoryId.intOrZero() to tempList)
                }
                items.clear()
                resultList.forEach { top ->
                    if (top.first == 5) return@forEach
                    val container = HomePageCommonContainer(top.first, arrayListOf())
                    top.second.forEach second@{ second ->
                        if (second.content.isNullOrEmpty()) {
                            //如果是第六第七才需要特殊处理
                            if (top.first == 6 || top.first == 7) {
                                container.list?.add(AdInfoStBean())
                            }
                            return@second
                        }
                        container.list?.addAll(second.content!!)
                    }
                    if (!container.list.isNullOrEmpty()) {
                        items.add(container)
                    }
                }
                // The same event name is posted on success and on failure, with no success tag, so
                // observers only learn that the refresh ended.
                error.value = MultipleHandleEvent("refresh_ad_banner_finish")
            } catch (e: Exception) {
                e.printStackTrace()
                error.value = MultipleHandleEvent("refresh_ad_banner_finish")
            }
        }
    }
}
