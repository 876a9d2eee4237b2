/*
 * Shows a list of ContactRecordBean records and, when a row is tapped, asks for confirmation
 * before opening that record's shop screen. loadData requests the list through baseViewModel with
 * a loading indicator and hands the content and code to dispatchList. createAdapter builds a
 * RecentVisitAdapter whose click handler shows the dialog, and the dialog's right button starts
 * SalesmanShopStActivity.
 */
package com.renvarel.collect.business.order

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.RecentVisitAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.ContactRecordBean
import com.renvarel.collect.business.mine.shop.SalesmanShopStActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash

/**
 * 历史访问门店Fragment
 */
class HistoryAccessStoreStFragment : BaseListFragment<ContactRecordBean>() {

    companion object {
        fun newInstance(): HistoryAccessStoreStFragment {
            return HistoryAccessStoreStFragment()
        }
    }

    /**
     * A null response code is replaced so dispatchList always gets a non-null value.
     */
    override fun loadData() {
        baseViewModel.doRequest(
            net = { ApiRepository.queryAllCategories() },
            withLoading = true,
            callback = {
                this.dispatchList(it.content, it.code ?: "")
            },
        )
    }

    override fun createAdapter(): BaseQuickAdapter<ContactRecordBean, out RecyclerView.ViewHolder> = RecentVisitAdapter().apply {
        this.setOnItemClickListener { _, _, position ->
            val item = this.getItem(position) ?: return@setOnItemClickListener
            // activity is null once the fragment is detached, and the tap then does nothing. The
            // dialog text uses orDash for a missing name, while the screen launch passes an empty
            // string instead.
            activity?.let { act ->
                ConfirmDialog3(
                    activity = act,
                    title = "温馨提示",
                    content = "您即将进入到【${item.userName.orDash()}】店铺，确定进入？",
                    rightText = "确定前往",
                    onRightClick = {
                        SalesmanShopStActivity.start(
                            act,
                            item.id.intOrZero(),
                            item.userName ?: ""
                        )
                    },
                ).show()
            }
        }
    }
}
