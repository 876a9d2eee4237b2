/*
 * Shows the stores from the activity-scoped StoreViewModel and, when one is tapped, looks up the
 * account for that store's id. A successful lookup with a non-empty business list saves the
 * account into UserSession and routes by how many businesses it has. A failed lookup opens the
 * HQ-code warning screen or shows a toast.
 */
package com.renvarel.collect.business.login

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.StatsAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.viewmodel.StoreViewModel

class ChooseStoreStFragment: BaseListFragment<StoreStBean>(){

    /**
     * Fetched from the host activity, so loadData and the click lookups share one view model
     * instance, created on first use.
     */
    private val storeViewModel by lazy {
        getActivityViewModel(StoreViewModel::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<StoreStBean, out RecyclerView.ViewHolder> {
        return StatsAdapter().apply {
            setOnItemClickListener{_, _, position ->
                getItem(position)?.let {
                    storeViewModel?.doRequest({ ApiRepository.queryUserByCode(it.id.orEmpty()) }) { resultInfo ->
                        if(resultInfo.isSuccess() && !resultInfo.content?.businessInfoVOS.isNullOrEmpty()){
                            // Must be set before either start call, because
                            // ChooseSupplierStActivity reads businessInfoVOS from UserSession when
                            // it was not opened from an account.
                            UserSession.accountInfo = resultInfo.content
                            resultInfo.content?.businessInfoVOS!!.let {
                                // For example, one business skips supplier choice, while three
                                // open the chooser.
                                if (it.size == 1) {
                                    MainStActivity.start(context)
                                } else {
                                    ChooseSupplierStActivity.start(context)
                                    // Only this branch finishes the host activity; the
                                    // single-business path leaves it on the back stack.
                                    activity?.finish()
                                }
                            }
                        }else{
                            // Store is not registered under the HQ code
                            if(resultInfo.code == "601113"){
                                StoreNotInHQCodeWarningStActivity.start(context, resultInfo.message.orEmpty())
                            }else{
                                ToastUtils.showTextToast(resultInfo.message)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Passes the view model's store result to the base class's list handling.
        dispatchList(storeViewModel?.getStores())
    }

    companion object {
        fun createInstance(): ChooseStoreStFragment {
            return ChooseStoreStFragment()
        }
    }

}
