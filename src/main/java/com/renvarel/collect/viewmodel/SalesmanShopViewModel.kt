/*
 * Loads one shop's data for a salesman screen and exposes its goods count through LiveData.
 * initData first fetches the store info, then starts the cart removal and the order-status count
 * query side by side, and posts an "init_shop_result" event when it stops. refreshGoodsCount
 * repeats only the count query, so it depends on salesmanId having been filled by a successful
 * initData.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.api.CollectApi
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesmanShopViewModel : BaseViewModel() {
    var shopId: Int? = null
    var salesmanId: Int? = null
    var canSell = true
    var shopName: String? = null
    var shopAddress: String? = null
    val goodsCount = MutableLiveData(0)
    /**
     * Becomes true only on the success path of initData. Observers can read it to tell the two
     * "init_shop_result" events apart.
     */
    var initialized = false

    fun initData() {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            val r1 = withContext(Dispatchers.IO) {
                wrapperNet { CollectApi.INSTANCE.fetchStoreInfo(shopId.intOrZero()) }
            }
            if (!r1.isSuccess) {
                hideLoading()
                // The same event name is also posted on success, so it signals that initData has
                // finished, not that it failed.
                error.value = MultipleHandleEvent("init_shop_result")
                ToastUtils.showTextToast(r1.message)
                return@launch
            }
            salesmanId = r1.content?.businessId
            canSell = r1.content?.storeCanPlaceOrders == 0
            shopAddress = r1.content?.mobile
            // Both requests read salesmanId, which is set from the store info just above, so they
            // have to start after that assignment.
            val r2 = async(Dispatchers.IO) {
                wrapperNet {
                    CollectApi.INSTANCE.removeCartItem(
                        shopId.intOrZero()
                    )
                }
            }
            val r3 = async(Dispatchers.IO) {
                wrapperNet {
                    ApiRepository.checkOrderStatus(salesmanId.intOrZero().toString(), shopId.intOrZero())
                }
            }
            // The first request's result is not used; it only has to finish first.
            r2.await()
            val resp = r3.await()
            if (resp.isSuccess) {
                // If the query fails, goodsCount keeps its previous value, which starts at 0.
                goodsCount.value = resp.content.intOrZero()
            }
            hideLoading()
            initialized = true
            error.value = MultipleHandleEvent("init_shop_result")
        }
    }

    fun refreshGoodsCount() {
        // This runs the same count query as initData without a loading indicator. Before initData
        // succeeds, salesmanId is null and goes through intOrZero.
        doRequest({
            ApiRepository.checkOrderStatus(salesmanId.intOrZero().toString(), shopId.intOrZero())
        }, withLoading = false, callback = {
            if (it.isSuccess) {
                goodsCount.value = it.content.intOrZero()
            }
        })
    }

}
