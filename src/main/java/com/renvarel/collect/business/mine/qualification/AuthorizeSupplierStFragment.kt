/*
 * Lists the authorized platform purchasers as dated text rows for the current user's
 * qualification. loadData sends a request through the view model shared with the hosting activity,
 * passing the load-more flag. The response content and code go to the base list's dispatchList,
 * which fills the DateTextAdapter.
 */
package com.renvarel.collect.business.mine.qualification

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.DateTextAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.AuthorizeSupplierStBean
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.QualificationViewModel3

/**
 * 已授权平台采购商
 */
class AuthorizeSupplierStFragment:BaseListFragment<AuthorizeSupplierStBean>(){
    companion object{
        fun newInstance(): AuthorizeSupplierStFragment {
            return AuthorizeSupplierStFragment()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<AuthorizeSupplierStBean, out RecyclerView.ViewHolder> {
        return DateTextAdapter()
    }

    /**
     * Declared nullable and created on first use; when it is null, the ?.apply in loadData skips
     * the request entirely.
     */
    val mQualificationViewModel: QualificationViewModel3? by lazy {
        getActivityViewModel(QualificationViewModel3::class.java)
    }

    override fun loadData() {
        mQualificationViewModel?.apply {
            doRequest({
                // The user id goes through intOrZero and back to a string, and a missing
                // qualification number is sent as an empty string.
                ApiRepository.queryUserShippingRecords(UserSession.getMineIdValue().intOrZero().toString(),getQualificationNo().orEmpty())
            },isLoadMoreEnabled){
                dispatchList(it.content,it.code.orEmpty())
            }
        }
    }
}
