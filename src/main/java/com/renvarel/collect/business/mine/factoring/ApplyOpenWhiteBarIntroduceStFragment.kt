/*
 * Read-only list of the applicant's qualification materials, topped by a one-row header that pairs
 * the user name with a store type name. It makes no request of its own. It reads the record the
 * hosting activity stored in the activity-scoped QualificationViewModel, so if applicant is null
 * the list stays empty.
 */
package com.renvarel.collect.business.mine.factoring

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.ImageCardAdapter
import com.renvarel.collect.adapter.PairAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.QualificationMaterial
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.viewmodel.QualificationViewModel

class ApplyOpenWhiteBarIntroduceStFragment :
    BaseListFragment<QualificationMaterial>()  {

    /**
     * Lazy and activity-scoped, so it is the same instance the activity filled. The nullable
     * result is handled with ?.let below.
     */
    val mApplyViewModel by lazy {
        getActivityViewModel(QualificationViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.setEnableLoadMore(false)
        mApplyViewModel?.let { viewModel ->
            viewModel.applicant?.let {
                mHeaderAdapter.submitList(listOf(
                    (it.userName.orEmpty() to UserSession.storeTypeNames[it.userType.intOrZero()].orDash())))
                addAdapterToHelper(mHeaderAdapter)
                dispatchList(it.modeList)
            }
        }
    }

    val mHeaderAdapter by lazy { PairAdapter() }

    /**
     * Left empty on purpose, because all data comes from the view model before this fragment is
     * added.
     */
    override fun loadData() {

    }

    override fun createAdapter(): BaseQuickAdapter<QualificationMaterial, out RecyclerView.ViewHolder> {
        return ImageCardAdapter()
    }

    companion object {
        fun newInstance(): ApplyOpenWhiteBarIntroduceStFragment {
            return ApplyOpenWhiteBarIntroduceStFragment()
        }
    }
}
