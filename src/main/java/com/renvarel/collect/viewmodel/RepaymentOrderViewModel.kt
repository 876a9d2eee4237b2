/*
 * Holds the repayment order screen's state: the selected tab, a filter object, the fixed tab
 * definitions and the latest order response. getRepaymentOrderList passes the filter fields and
 * page number to ApiRepository through doRequest. Successful responses are published to orderList,
 * and failures show the message as a toast.
 */
package com.renvarel.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.bean.RepaymentOrderFilter
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero

class RepaymentOrderViewModel : BaseViewModel() {
    val selectedTab = MutableLiveData<Int>(0)
    val filter = RepaymentOrderFilter()
    val orderList = MutableLiveData<BaseResp<ListResp<OrderBean>>>()
    /**
     * The tab ids are -1, 40, 70 and 120. Only the first tab gets a second label string.
     */
    val tabs: List<CommonFilterItemStBean> = arrayListOf<CommonFilterItemStBean>().apply {
        add(CommonFilterItemStBean(-1, getStringById(R.string.all), getStringById(R.string.repaying)))
        add(CommonFilterItemStBean(40, getStringById(R.string.settled_order)))
        add(CommonFilterItemStBean(70, getStringById(R.string.paid_off)))
        add(CommonFilterItemStBean(120, getStringById(R.string.automatically_deducted_from_the_next_order)))
    }


    /**
     * The filter parameter is used rather than the filter field, so callers choose which filter
     * applies, including null.
     */
    fun getRepaymentOrderList(filter: RepaymentOrderFilter?, page: Int, showLoading: Boolean) {
        doRequest({
            ApiRepository.queryAppletItems(filter?.businessId.intOrZero(), filter?.settleStatus.intOrZero(), filter?.payType.intOrZero(), page)
        }, showLoading, {
            if (it.isSuccess()) {
                // The whole BaseResp wrapper is posted, not just its content, so observers see the
                // full response.
                orderList.postValue(it)
            } else {
                ToastUtils.showTextToast(it.message)
            }
        })
    }
}
