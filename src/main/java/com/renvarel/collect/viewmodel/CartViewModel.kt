/*
 * Holds the state of a cart screen and runs the server calls that load, edit, confirm and submit
 * the cart. Loading goes through searchGoodsCarts, which fetches the cart and passes its entries
 * to carGoodsList. carGoodsList fetches product details by id and attaches them to each entry.
 * Only after that are totals, selection counts, tab titles and the displayed list posted to
 * LiveData. Quantity updates, selection changes and deletions each send one request and, on
 * success, reload the cart using the keyWord and channel fields. settleUserCartGoodsSummary runs
 * the same enrichment on the confirmation result and rebuilds submitOrderReq.cartParams. Whenever
 * salesPersonId is above zero, it is written into the outgoing request objects.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.bean.CartStBean
import com.renvarel.collect.bean.ConfirmOrderBean
import com.renvarel.collect.bean.ConfirmOrderReq
import com.renvarel.collect.bean.Delivery
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.bean.OrderPicStBean
import com.renvarel.collect.bean.SubmitOrderBean
import com.renvarel.collect.bean.SubmitOrderReq
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseDoubleOrZero
import java.util.LinkedList

class CartViewModel : BaseViewModel() {

    /**
     * Zero or less means no salesperson value is applied; a positive value is copied into requests
     * before they are sent and is also passed to the search and product-detail queries.
     */
    var salesPersonId = 0
    /**
     * Read from the session once, when the view model is created, so later session changes are not
     * seen here; deliveryMethod reads the session directly instead.
     */
    var saleId = UserSession.chosenSupplierId
    var firstLoad = true
    var manage = false   // 是否是管理状态
    var editMode = false  // 编辑模式
    var refreshing = false
    /**
     * Shared request object whose cartParams list is rebuilt by buildCartParams after each
     * confirmation, so it always reflects the last confirmed cart.
     */
    var submitOrderReq = SubmitOrderReq().apply {
        channel = 10
        source = 0
    }

    var code = MutableLiveData<String>()
    /**
     * Filters reused by every reload after an update, selection change or delete; nothing in this
     * class assigns them, and a null value is sent as an empty string.
     */
    var keyWord: String? = null
    var channel: String? = null

    /**
     * Receives the freight rules of the first cart wrapper on each successful load.
     */
    var resultCategory = MutableLiveData<CartStBean.CartInfoWrapper.FreightRules>()

    /**
     * Built from the selected valid entries plus the response's sourceToken, in the shape
     * settleUserCartGoodsSummary expects.
     */
    var confirmOrder = MutableLiveData<ConfirmOrderReq>()
    /**
     * Every selected entry, invalid ones included, whereas checkedGoods holds only the selected
     * valid ones.
     */
    var selectedGoods = MutableLiveData<List<GoodsCart?>>()

    /**
     * 购物车列表
     */
    var cartGoods = MutableLiveData<List<GoodsCart?>>()

    /**
     * 展示的列表
     */
    var goodsList = MutableLiveData<List<GoodsCart?>>()


    var tabTitles = MutableLiveData<ArrayList<String>>()
    var selectedCount = MutableLiveData<Int>() // 选中的商品
    var checkedGoods = MutableLiveData<List<GoodsCart?>>()
    val cartCount = MutableLiveData<Int>()

    val saleName = MutableLiveData<String>()

    val confirmOrderBean = MutableLiveData<ConfirmOrderBean>()
    /**
     * One picture entry per settled item, followed by one entry per gift of that item, in wrapper
     * order.
     */
    val cartItems = MutableLiveData<LinkedList<OrderPicStBean>>()

    var totalPrice = MutableLiveData<Pair<Double, Double>>() // 实付的钱(经过活动优惠)和省的钱
    /**
     * True only when the shown list is non-empty and every entry in it is selected.
     */
    var allSelected = MutableLiveData<Boolean>()

    /**
     * The callback runs only on success with non-null content; on failure a toast is shown and the
     * callback is never called.
     */
    fun findUserBillIDefault(callback: (Int) -> Unit) {
        doRequest({ ApiRepository.getPendingCount() }) {
            if (it.isSuccess()) {
                it.content?.let { pendInvoice ->
                    callback.invoke(pendInvoice)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * Fills the existing cartParams list held by submitOrderReq, clearing it first so that entries
     * from an earlier call do not remain. If that list is null, nothing is added and null is
     * returned. Null entries are skipped. The input entries also get salesPersonId written into
     * them.
     */
    private fun buildCartParams(params: List<GoodsCart?>?): MutableList<SubmitOrderReq.CartParam>? {
        if (salesPersonId > 0) {
            params?.forEach { cart ->
                cart?.salesPersonId = salesPersonId
            }
        }
        val cartParams = submitOrderReq.cartParams
        cartParams?.clear()
        params?.forEach { cart ->
            cart?.let {
                cartParams?.add(SubmitOrderReq.CartParam().apply {
                    goodsId = it.goodsId
                    groupType = it.groupType
                    itemType = it.itemType
                    quantity = it.goodsQuantity
                    saleId = it.saleId
                    salesPersonId = this@CartViewModel.salesPersonId
                    storeId = it.saleId
                    supplierId = it.supplierId
                    uniqueId = it.uniqueId
                })
            }
        }
        return cartParams
    }

    /**
     * Uses only the first cart wrapper of the response. An entry with checkStatus 0 is valid; any
     * other status counts as invalid. In normal mode only valid entries are shown and counted. In
     * manage mode all entries are shown and counted. The keyWord and channel passed here are not
     * stored in the fields.
     */
    fun searchGoodsCarts(keyWord: String, channel: String? = null, isLoading: Boolean = true) {
        doRequest({ ApiRepository.searchSalesmen(saleId.toString(), keyWord, channel, salesPersonId) }, isLoading) {
            if (it.isSuccess()) {
                val cartInfo = it.content
                val cartData = it.content?.cartInfoWrappers?.firstOrNull()
                val appGoodsList = cartData?.goodsCartList
                // Everything posted below waits for the product-detail request; if that request
                // fails, none of these LiveData values change.
                carGoodsList(cartData?.goodsIds, appGoodsList) { nodes ->
                    val notLoseEffect = nodes?.filter { resultPageData ->
                        resultPageData?.checkStatus == 0
                    }
                    // 是否免配送费
                    val isFreeDelivery = nodes?.filter { resultPageData ->
                        resultPageData?.deliveryService == 1
                    }
                    // Any status other than 0, null included, lands here.
                    val lostEffect = nodes?.filter { resultPageData ->
                        resultPageData?.checkStatus != 0
                    }
                    // 是否全选
                    val selectAll = notLoseEffect?.filter { resultPageData: GoodsCart? ->
                        resultPageData?.selection == 1
                    }
                    val allMangeCheck = nodes?.filter { resultPageData: GoodsCart? ->
                        resultPageData?.selection == 1
                    }

                    // Example: one selected valid entry with sellingPrice "12.5" × 2 gives cost
                    // 25.0. With preferentialType 1 and basicPrice 15, saving is (15 − 12.5) × 2 =
                    // 5.0. With activityType 4 and one gift priced "3" × 1, cost becomes 28.0. The
                    // result is (28.0, 5.0), and fold sums such pairs over all entries.
                    // totalPrices stays null if selectAll is null.
                    var totalPrices: Pair<Double, Double>? = null
                    selectAll?.let { all ->
                        totalPrices = all.map {
                            var costPrice = 0.0
                            var saveCost = 0.0
                            it?.goodsList?.forEach { goodsCart ->
                                costPrice += goodsCart?.sellingPrice.parseDoubleOrZero() * intOrZero(goodsCart?.purchaseQuantity)
                            }
                            // Savings are counted only for preferentialType 1 or 2, as the gap
                            // between basicPrice and sellingPrice times the purchased quantity.
                            if (intOrZero(it?.preferentialType) == 1 || intOrZero(it?.preferentialType) == 2) {
                                it?.goodsList?.forEach { goodCart ->
                                    saveCost += (doubleOrZero(goodCart?.basicPrice) - goodCart?.sellingPrice.parseDoubleOrZero()) * intOrZero(goodCart?.purchaseQuantity)
                                }
                            }
                            // Type 4 adds every activity item to the cost, while type 17 below
                            // adds only the activity items whose selection is 1.
                            if (it?.activityVo?.activityType == 4) {
                                it.activityGoodsList?.forEach { activity ->
                                    costPrice += intOrZero(activity?.quantity) * activity?.sellingPrice.parseDoubleOrZero()
                                }
                            }
                            if (it?.activityVo?.activityType == 17) {
                                it.activityGoodsList?.forEach { activity ->
                                    if (activity?.selection == 1) {
                                        costPrice += intOrZero(activity.quantity) * activity.sellingPrice.parseDoubleOrZero()
                                    }
                                }
                            }
                            costPrice to saveCost
                        }.fold(0.0 to 0.0) { acc, pair -> acc.first + pair.first to acc.second + pair.second }
                    }
                    // Unlike the posts below, this uses setValue, which LiveData accepts only on
                    // the main thread.
                    totalPrice.value = totalPrices
                    // intOrZero makes a missing count show as 0 in the tab label.
                    tabTitles.postValue(arrayOf("全部(${intOrZero(cartInfo?.allNum)})", "自营仓(${intOrZero(cartInfo?.selfEmployedNum)})", "失效(${intOrZero(cartInfo?.lapseNum)})").toCollection(arrayListOf()))
                    // Manage mode counts selection across all entries, invalid ones included;
                    // normal mode counts it only among valid ones.
                    if (manage) {
                        selectedCount.postValue(allMangeCheck?.size)
                        cartGoods.postValue(nodes)
                        // An empty list gives false, even though both sizes would be equal.
                        allSelected.postValue(intOrZero(nodes?.size) > 0 && (allMangeCheck?.size == nodes?.size))
                    } else {
                        selectedCount.postValue(selectAll?.size)
                        cartGoods.postValue(notLoseEffect)
                        allSelected.postValue(intOrZero(notLoseEffect?.size) > 0 && (selectAll?.size == notLoseEffect?.size))
                    }
                    resultCategory.postValue(cartData?.freightRules)
                    val selectedGoods = nodes?.filter {
                        it?.selection == 1
                    }
                    this.selectedGoods.postValue(selectedGoods)
                    checkedGoods.postValue(selectAll)
                    // Only selected valid entries go into the confirm request, with nulls removed.
                    confirmOrder.postValue(ConfirmOrderReq(sourceToken = cartInfo?.sourceToken, goodsCartList = selectAll?.filterNotNull()))
                    saleName.postValue(cartInfo?.sourceToken ?: "")
                    // 分割线
                    val categoryGoods: ArrayList<GoodsCart?> = arrayListOf()
                    categoryGoods.clear()
                    notLoseEffect?.let {
                        categoryGoods.addAll(it)
                    }

                    val split = notLoseEffect?.let {
                        GoodsCart(ineffective = lostEffect?.filterNotNull()?.toMutableList(), itemType = 2003)
                    }
                    split?.let {
                        if (intOrZero(lostEffect?.size) > 0) {
                            lostEffect?.forEach { cart ->
                                cart?.manage = manage
                            }
                            categoryGoods.add(it)
                        }
                    }
                    goodsList.postValue(categoryGoods)
                }
                code.postValue(it.code)
            } else {
                // On failure only goodsList is cleared; counts, totals and tabs keep their
                // previous values.
                goodsList.postValue(null)
                code.postValue(it.code)
            }
        }
    }

    /**
     * 设置为最大商品数
     */
    private fun setNumberToMaxNumber(cart: GoodsCart?) {
        if (salesPersonId > 0) {
            cart?.salesPersonId = salesPersonId
        }
        doRequest({ ApiRepository.updateCartItemCount(cart) }, withLoading = false) {
            if (it.isSuccess()) {
                if (it.content?.result == true) {
                    // A null channel is sent as an empty string here, not as null.
                    searchGoodsCarts(keyWord ?: "", channel ?: "")
                } else {
                    ToastUtils.showTextToast(it.content?.message)
                }
            } else {
                // On request failure the cart is reloaded, so the shown quantities come from the
                // server again, and then the error is shown.
                searchGoodsCarts(keyWord ?: "", channel ?: "")
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * 购物车确认
     */
    fun settleUserCartGoodsSummary(params: ConfirmOrderReq) {
        if (salesPersonId > 0) {
            params.salesPersonId = salesPersonId
            params.saleId = saleId.toString()
        }
        doRequest({ ApiRepository.confirmOrder(params) }, withLoading = true) { resp ->
            if (resp.isSuccess()) {
                val confirmOrderBean = resp.content
                confirmOrderBean?.let { cart ->
                    val goodsIds = cart.userCartWrappers?.firstOrNull()?.let { wrapper ->
                        cart.userCartWrappers?.firstOrNull()?.goodsIds
                    }
                    val settleGoodsList = cart.userCartWrappers?.firstOrNull()?.let { wrapper ->
                        cart.userCartWrappers?.firstOrNull()?.settleGoodsList
                    }
                    carGoodsList(goodsIds, settleGoodsList) { goods ->
                        cart.userCartWrappers?.firstOrNull()?.settleGoodsList = goods?.filterNotNull()
                        submitOrderReq.cartParams = buildCartParams(goods)
                        this.confirmOrderBean.postValue(cart)

                        // The first flag is false for a settled item and true for its gifts.
                        // Example: one item with two gifts gives three entries.
                        val start = LinkedList<OrderPicStBean>()
                        start.clear()
                        cart.userCartWrappers?.forEach { cartWrapper ->
                            cartWrapper.settleGoodsList?.forEach { goodsCart ->
                                // 活动图标
                                start.add(OrderPicStBean(
                                    false,
                                    goodsCart?.activityVo?.activityType,
                                    goodsCart?.goodDetail?.pictureUrl
                                ))
                                // 赠品图标
                                goodsCart?.activityGoodsList?.forEach { giftCart ->
                                    start.add(OrderPicStBean(true, giftCart?.activityType, giftCart?.activityGoodsPic))
                                }
                            }
                        }
                        cartItems.postValue(start)
                    }
                }
            } else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder(req: SubmitOrderReq?, callback: (SubmitOrderBean) -> Unit) {
        if (salesPersonId > 0) {
            req?.salesPersonId = salesPersonId
        }
        doRequest({ ApiRepository.submitOrder(req) }, withLoading = true) {
            if (it.isSuccess()) {
                it.content?.let { submit ->
                    callback.invoke(submit)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * 更新商品数量
     */
    fun updateGoodsCart(cart: GoodsCart?) {
        if (salesPersonId > 0) {
            cart?.salesPersonId = salesPersonId
        }
        doRequest({ ApiRepository.updateCartItemCount(cart) }, withLoading = false) {
            if (it.isSuccess()) {
                if (it.content?.result == true) {
                    searchGoodsCarts(keyWord ?: "", channel ?: "")
                } else {
                    ToastUtils.showTextToast(it.content?.message)
                    if (intOrZero(it.content?.maxBuyNumber) > 0) {
                        if (cart != null) {
                            cart.isUpdateQuantity = true
                            cart.quantity = intOrZero(it.content?.maxBuyNumber)
                            setNumberToMaxNumber(cart)
                        }
                    }
                }
            } else {
                searchGoodsCarts(keyWord ?: "", channel ?: "")
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * Sends the entries without a loading indicator (the positional false) and reloads the cart on
     * success.
     */
    fun userCartSelectionByIds(params: List<GoodsCart?>) {
        if (salesPersonId > 0) {
            params.forEach { cart ->
                cart?.salesPersonId = salesPersonId
            }
        }
        doRequest({ ApiRepository.addGoodsToCart(params) }, false) {
            if (it.isSuccess()) {
                searchGoodsCarts(keyWord ?: "", channel ?: "")
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * Fetches product details for goodsIds and attaches a new GoodsItemStBean to each cart entry
     * whose goodsId, as a string, equals a response id. Entries are changed in place, and the same
     * appGoodsList is handed to callback. The callback is skipped on failure or when content is
     * null.
     */
    fun carGoodsList(goodsIds: List<Int>?, appGoodsList: List<GoodsCart?>?, callback: (List<GoodsCart?>?) -> Unit) {
        doRequest({ ApiRepository.queryGoodsListByIds(goodsIds, salesPersonId) }, withLoading = false) {
            if (it.isSuccess()) {
                it.content?.let { goodsList->
                    goodsList.forEach { goodsResp ->
                        appGoodsList?.forEach { goods ->
                            if (goods?.goodsId.toString() == goodsResp.id && goods != null) {
                                val goodResp = GoodsItemStBean()
                                // Gift items take the selection state of their parent entry.
                                if (intOrZero(goods?.activityGoodsList?.size) > 0) {
                                    goods?.activityGoodsList?.forEach { activityGood ->
                                        activityGood?.selection = goods.selection
                                    }
                                }
                                goodResp.nationalDrugCode = goods?.nationalDrugCode
                                goodResp.collection = goods?.collection
                                // Takes the larger of the entry's activity type and its first
                                // gift's activity type, each 0 when missing. Example: no
                                // activityVo and a gift of type 4 gives 4.
                                goodResp.activityType = intOrZero(goods?.activityVo?.activityType).coerceAtLeast(intOrZero(goods?.activityGoodsList?.firstOrNull()?.activityType))
                                goodResp.selection = goods?.selection
                                goodResp.name = goodsResp.name
                                goodResp.marketingAuthorizationHolder = goodsResp.marketingAuthorizationHolder
                                goodResp.manufacturer = goodsResp.manufacturer
                                goodResp.packages = goodsResp.packages
                                goodResp.expirationDate = goodsResp.expirationDate
                                goodResp.specification = goodsResp.specification
                                goodResp.unit = goodsResp.unit
                                goodResp.pictureUrl = goodsResp.pictureUrl
                                goodResp.multiple = goodsResp.multiple
                                goodResp.minimum = goodsResp.minimum
                                goodResp.quantity = goodsResp.quantity
                                goodResp.purchaseQuantity = goodsResp.purchaseQuantity

                                goodResp.preferentialType = goods?.preferentialType
                                // The price shown comes from the cart entry's averagePrice, not
                                // from the product response.
                                goodResp.sellingPrice = goods?.averagePrice

                                // A missing or zero maxBuyNumber is treated as a limit of 50000.
                                goodResp.baseLimitNumber = if (intOrZero(goods?.maxBuyNumber) == 0) {
                                    50000
                                } else {
                                    intOrZero(goods?.maxBuyNumber)
                                }
                                goodResp.excess = 1
                                goodResp.inventoryNum = goods?.inventoryNum
                                goodResp.baseLimitType = goodsResp.baseLimitType
                                // Sharing is allowed unless deliveryService is 1.
                                goodResp.shareFlag = !(goods?.deliveryService == 1)
                                goodResp.deliveryService = goods?.deliveryService

                                // The discount is copied only for itemType 10.
                                if (goods.itemType == 10) {
                                    goodResp.discountIntensity = goodsResp.discountIntensity
                                }
                                // A missing or non-positive multiple is treated as 1.
                                if (intOrZero(goodResp.multiple) <= 0) {
                                    goodResp.multiple = 1
                                }
                                // Example: maxBuyNumber 30, goodsQuantity 40 and excess 0 lower
                                // goodsQuantity to 30. The next check then caps it at the response
                                // quantity.
                                if (intOrZero(goods?.goodsQuantity) > intOrZero(goodResp.baseLimitNumber)) {
                                    // -1 means no purchase limit; only cap when exceeding is not allowed
                                    if (goodResp.baseLimitNumber != -1 && goods?.excess == 0) {
                                        goods?.goodsQuantity = goodResp.baseLimitNumber
                                    }
                                }
                                if (intOrZero(goods?.goodsQuantity) > intOrZero(goodResp.quantity)) {
                                    goods?.goodsQuantity = goodResp.quantity
                                }

                                goodResp.nearTerm = goodsResp.nearTerm
                                goodResp.rewardFlag = goods?.rewardFlag
                                goodResp.receiveTip = goods?.receiveTip
                                goodResp.useTip = goods?.useTip
                                goodResp.rewardName = goods?.rewardName
                                goodResp.rewardNumber = goods?.rewardNumber
                                goodResp.rewardNumberRatio = goods?.rewardNumberRatio
                                goodResp.mobileSubscript = goodsResp.mobileSubscript
                                goodResp.goodsTag = goodsResp.goodsTag
                                // Entries with no matching id in the response keep whatever
                                // goodDetail they had before.
                                goods?.goodDetail = goodResp
                            }
                        }
                    }
                    // Passes back the input list with its entries updated, not the server's list.
                    callback.invoke(appGoodsList)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * 删除或者失效商品
     */
    fun delGoodsUserCart(cartIDs: List<GoodsCart?>?) {
        if (salesPersonId > 0) {
            cartIDs?.forEach { cart ->
                cart?.salesPersonId = salesPersonId
            }
        }
        doRequest({ ApiRepository.syncCartGoods(cartIDs) }, withLoading = false) {
            if (it.isSuccess()) {
                it.content?.let { deleted ->
                    if (deleted) {
                        searchGoodsCarts(keyWord ?: "", channel ?: "")
                    } else {
                        ToastUtils.showTextToast("删除失败")
                    }
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    /**
     * The callback runs only on success with non-null content; on failure the server message is
     * shown as a toast.
     */
    fun deliveryMethod(callback: (List<Delivery>) -> Unit) {
        doRequest({ ApiRepository.queryAddressList(UserSession.chosenSupplierId) }, withLoading = false) {
            if (it.isSuccess()) {
                it.content?.let { deliveryList ->
                    callback.invoke(deliveryList)
                }
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }
}
