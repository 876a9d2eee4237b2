/*
 * Starts screens from goods items, ad entries and the notice list, and turns URL query strings
 * into goods-list filters. handleAdClick routes on redirectType: type 1 reads appUrl and either
 * opens the goods list with filters built by parseUrlParams then parseListKeywords, or opens the
 * main screen; type 2 opens the ad detail screen. The object holds no state, so its functions can
 * be called in any order.
 */
package com.renvarel.collect.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.bean.HomePageStartParamStBean
import com.renvarel.collect.bean.ListKeywords
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.business.goods.GoodsListStActivity
import com.renvarel.collect.business.homepage.AdInfoDetailStActivity
import com.renvarel.collect.business.homepage.NoticeListStActivity

/**
 * Navigation utilities - centralized Activity launching logic
 */
object NavigationUtils {

    fun openGoodsDetail(context: Context, item: GoodsItemStBean?) {
        // A null item opens nothing.
        item?.let {
            GoodsDetailStActivity.start(context, it.id.parseIntOrZero())
        }
    }

    fun handleAdClick(context: Context, adInfo: AdInfoStBean?) {
        // Nothing happens when adInfo or its id is null, and redirect types other than 1 and 2 are
        // ignored.
        adInfo?.id?.let {
            when (adInfo.redirectType) {
                1 -> {
                    // A null appUrl skips this block; only URLs containing /nativeApp/goodList
                    // open the goods list.
                    adInfo.appUrl?.let { appUrl ->
                        val map = parseUrlParams(appUrl)
                        if (appUrl.contains("/nativeApp/goodList")) {
                            val listKeywords = parseListKeywords(map).apply {
                                // The ad's page, redirect type and id are set after the URL
                                // filters are built, alongside them.
                                pageId = adInfo.pageId.intOrZero()
                                redirectType = adInfo.redirectType.intOrZero()
                                this.id = adInfo.id.parseIntOrZero()
                            }
                            GoodsListStActivity.start(context, listKeywords)
                        }
                    }

                    // Checked separately from the block above, so appUrl equal to nativeAppHome
                    // opens the main screen at position 0 with a default start parameter
                    // serialized by Gson.
                    if (adInfo.appUrl == "nativeAppHome") {
                        MainStActivity.startWithPosition(
                            context,
                            0,
                            Gson().toJson(HomePageStartParamStBean())
                        )
                    }
                }

                2 -> {
                    AdInfoDetailStActivity.start(context, adInfo)
                }
            }
        }
    }

    fun openNoticeList(context: Context) {
        NoticeListStActivity.start(context)
    }

    /**
     * 由 URL 参数构建商品列表查询条件
     */
    fun parseListKeywords(map: Map<String, String>): ListKeywords {
        // Missing text keys become empty strings; for example {title=Tea, goodsType=x} gives title
        // Tea, an empty searchWord and a null goodsType.
        return ListKeywords(0).apply {
            title = map["title"] ?: ""
            searchWord = map["searchWord"] ?: ""
            // A missing key or a non-numeric value leaves these fields null.
            goodsType = map["goodsType"]?.toIntOrNull()
            warehouseId = map["warehouseId"]?.toIntOrNull()
            warehouseName = map["warehouseName"] ?: ""
            businessId = map["businessId"]?.toIntOrNull()
            onlyActivity = (map["onlyActivity"]?.toIntOrNull()).intOrZero()
        }
    }

    /**
     * 解析 URL 参数为 Map
     *
     * 支持格式：
     * - "http://example.com/path?param1=value1&param2=value2"
     * - "param1=value1&param2=value2"
     * - "param1=value1"
     *
     * @param url 包含参数的 URL 或参数字符串
     * @return 参数 Map，key 和 value 均已去除首尾空格
     */
    fun parseUrlParams(url: String): Map<String, String> {
        val map = HashMap<String, String>()

        // 参数为空直接返回空 Map
        if (TextUtils.isEmpty(url)) {
            return map
        }

        // 提取 ? 后面的参数字符串
        var paramString = url
        val pos = url.indexOf("?")
        // Because pos must be above 0, a string starting with ? keeps it, so ?a=1&b=2 yields the
        // keys ?a and b.
        if (pos > 0) {
            paramString = url.substring(pos + 1)
        }

        // 按 & 分割参数
        val parts = paramString.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (part in parts) {
            val p = part.indexOf("=")
            // Parts with no = or an empty key are dropped, a repeated key keeps its last value,
            // and only the first = splits, so a=b=c maps a to b=c; values are not URL-decoded.
            if (p > 0) {
                val key = part.substring(0, p).trim { it <= ' ' }
                val value = part.substring(p + 1).trim { it <= ' ' }
                map[key] = value
            }
        }
        return map
    }
}
