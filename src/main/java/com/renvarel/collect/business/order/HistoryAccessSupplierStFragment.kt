/*
 * Lists HistoryAccessSupplier entries and lets the user switch the app to a tapped supplier after
 * confirming. Loading goes through baseViewModel with a loading indicator, and the content and
 * code are handed to dispatchList. A tap opens a dialog whose right button calls checkUserStatus
 * for the item's id. On success the chosen supplier is stored in UserSession and the main activity
 * is finished and started again. Otherwise the response message is shown as a toast.
 */
package com.renvarel.collect.business.order

import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStack
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.RecentVisitAdapter2
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.HistoryAccessSupplier
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero

/**
 * 历史访问供应商Fragment
 */
class HistoryAccessSupplierStFragment : BaseListFragment<HistoryAccessSupplier>() {

    companion object {
        fun newInstance(): HistoryAccessSupplierStFragment {
            return HistoryAccessSupplierStFragment()
        }
    }

    /**
     * A null response code is replaced so dispatchList always gets a non-null value.
     */
    override fun loadData() {
        baseViewModel.doRequest(
            net = { ApiRepository.queryAllGoodsTypes() },
            withLoading = true,
            callback = {
                this.dispatchList(it.content, it.code ?: "")
            }
        )
    }

    override fun createAdapter(): BaseQuickAdapter<HistoryAccessSupplier, out RecyclerView.ViewHolder> = RecentVisitAdapter2().apply {
        this.setOnItemClickListener { _, _, position ->
            val item = this.getItem(position) ?: return@setOnItemClickListener
            // The dialog is built only while the fragment has a host activity. The status request
            // inside it runs on the fragment's baseViewModel, hence the qualified this, because
            // inside apply this refers to the adapter.
            activity?.let { act ->
                // dialog
                ConfirmDialog3(
                    activity = act,
                    title = "温馨提示",
                    content = "系统将切换到对应供应商商城，确定切换？",
                    leftText = "不了谢谢",
                    onRightClick = {
                        this@HistoryAccessSupplierStFragment.baseViewModel.doRequest(
                            net = { ApiRepository.checkUserStatus(item.id.intOrZero()) },
                            callback = {
                                if (it.isSuccess) {
                                    // The id is stored before the main activity is finished and
                                    // restarted, so it is already set when the new MainStActivity
                                    // starts.
                                    UserSession.chosenSupplierId = item.id.intOrZero()
                                    ActivityStack.finishMainActivity()
                                    MainStActivity.start(act)
                                } else {
                                    // On failure neither UserSession nor the activity stack is
                                    // touched, and the app stays on the current supplier.
                                    ToastUtils.postTextToast(it.message)
                                }
                            }
                        )
                    }
                ).show()
            }
        }
    }
}
