/*
 * Shows a list of PayDayDueDetailStBean cards through OrderCardAdapter. The screen is titled with
 * the payment_due_detail string and runs on the default BaseViewModel. SimpleListActivity provides
 * the list handling, and loading is left entirely to it.
 */
package com.renvarel.collect.business.mine.bill

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.OrderCardAdapter
import com.renvarel.collect.base.SimpleListActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.PayDayDueDetailStBean
import com.renvarel.collect.viewmodel.BaseViewModel

class PayDayDueDetailStActivity:SimpleListActivity<PayDayDueDetailStBean,BaseViewModel>(){
    companion object {
    }
    /**
     * No screen-specific view model is needed, so the base class's default instance is used.
     */
    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<PayDayDueDetailStBean, out RecyclerView.ViewHolder> {
        return OrderCardAdapter().also {
            it.setOnItemClickListener { _, _, _ ->
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return  ImmersionStBean(title=getString(R.string.payment_due_detail))
    }

}
