/*
 * Shows a paged goods list inside the splash screen. loadData queries queryGoodsPage for pageNum
 * and passes the response to handleListResponse. Tapping any item posts a "splash_to_login" event
 * to the activity-scoped SplashViewModel.
 */
package com.renvarel.collect.business.login

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.GoodsBindAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SplashViewModel

class SplashMain1RecommendStFragment : BaseListFragment<GoodsItemStBean>() {

    companion object RecommendFragmentFactory {
        fun newInstance(): SplashMain1RecommendStFragment {
            return SplashMain1RecommendStFragment()
        }
    }

    /**
     * Activity-scoped, so the event reaches observers of the host activity's model; if this is
     * null, a tap does nothing.
     */
    val mSplashViewModel by lazy {
        getActivityViewModel(SplashViewModel::class.java)
    }

    override fun loadData() {
        baseViewModel.doRequest({
            // pageNum and isFirstPage come from BaseListFragment's paging state.
            ApiRepository.queryGoodsPage(pageNum)
        }, isFirstPage) {
            handleListResponse(it)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<GoodsItemStBean, out RecyclerView.ViewHolder> {
        return GoodsBindAdapter().apply {
            setOnItemClickListener { _, _, _ ->
                mSplashViewModel?.error?.value =
                    MultipleHandleEvent("splash_to_login")
            }
        }
    }
}
