/*
 * Lists the goods of one or more orders, fetching each order's detail separately. loadData turns
 * every order ID from the intent into a deferred request and runs them together through
 * doRequestUnknownSize. It then flattens all orders' goods into one list and passes it to
 * dealListResp3. Tapping a row with a goods ID opens that product's certification page.
 */
package com.renvarel.collect.business.order.certification

import android.content.Context
import android.content.Intent
import app.api.CollectApi
import com.renvarel.collect.R
import com.renvarel.collect.adapter.InfoAdapter
import com.renvarel.collect.base.SimpleListActivity
import com.renvarel.collect.bean.GoodStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.OrderDetail
import com.renvarel.collect.business.goods.GoodsCertificationStActivity
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.toArrayList
import com.renvarel.collect.viewmodel.BaseViewModel

class OrderGoodsStActivity : SimpleListActivity<GoodStBean, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel = defaultBaseViewModel()

    override fun createImmersion() = ImmersionStBean(title = "订单商品列表")

    override fun createAdapter() = InfoAdapter().apply {
        // A click does nothing when the item or its goodsId is null.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.goodsId?.let {
                GoodsCertificationStActivity.start(
                    this@OrderGoodsStActivity,
                    it
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        // The load-end view is closed because loadData fetches everything at once rather than page
        // by page.
        closeLoadEndView()
    }

    override fun loadData() {
        // If the extra is missing, orderIds is null and the request list stays empty.
        val orderIds = intent?.getStringArrayListExtra(EXTRA_ORDER_IDS)
        val list = arrayListOf<suspend () -> BaseResp<OrderDetail?>>().also {
            orderIds?.forEach { id ->
                it.add(getNetApi(id))
            }
        }
        // An order with null content or a null goods list adds nothing. Two orders with 2 and 3
        // goods give 5 rows, in order, and goods that appear in both orders are kept twice.
        mBaseViewModel.doRequestUnknownSize(list.toTypedArray(),
            callback = {
                val resultList = arrayListOf<GoodStBean>()
                it.forEach { orderDetail ->
                    orderDetail.content?.orderInfoList?.run {
                        forEach { orderInfo ->
                            val goodId = orderInfo.goodsId
                            val goodName = orderInfo.name
                            val factory = orderInfo.manufacturer
                            val specification = orderInfo.specification
                            resultList.add(GoodStBean(
                                goodsId = goodId,
                                manufacturer = factory,
                                name = goodName,
                                specification = specification))
                        }
                    }
                }
                dealListResp3(resultList)
            })
    }

    /**
     * Returning a lambda delays the network call until the view model runs it, rather than calling
     * it while the list is built.
     */
    fun getNetApi(orderId: String): suspend () -> BaseResp<OrderDetail?> {
        return { CollectApi.INSTANCE.fetchGoodsDetail(orderId) }
    }

    companion object {
        private const val EXTRA_ORDER_IDS = "order_ids"

        fun start(context: Context, ids: List<String>) {
            val it = Intent(context, OrderGoodsStActivity::class.java)
            // Converted to an ArrayList because putStringArrayListExtra accepts only that type.
            it.putStringArrayListExtra(EXTRA_ORDER_IDS, ids.toArrayList())
            context.startActivity(it)
        }
    }
}
