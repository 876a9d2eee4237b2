/*
 * Lists notices page by page for the chosen supplier. The inherited pageNum drives each request,
 * and dealListResp handles the response. Tapping a row opens the detail screen with that notice's
 * id. Every resume after the first reloads the list.
 */
package com.renvarel.collect.business.homepage

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.NoticeAdapter
import com.renvarel.collect.base.SimpleListActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.NoticeStBean
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel

class NoticeListStActivity : SimpleListActivity<NoticeStBean, BaseViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NoticeListStActivity::class.java))
        }
    }

    /**
     * Stays true only until the end of the first onResume.
     */
    private var isFirstResume: Boolean = true

    override fun createAdapter(): BaseQuickAdapter<NoticeStBean, out RecyclerView.ViewHolder> {
        val adapter =  NoticeAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as NoticeStBean?
            NoticeDetailStActivity.start(this, item?.id.intOrZero())
        }
        return adapter
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.notice), statusBarColor = R.color.white)
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({
            // pageNum comes from SimpleListActivity, so which page is requested depends on its
            // paging state.
            ApiRepository.getNoticeList(pageNum, UserSession.chosenSupplierId)
        }, isNeedShowLoading()) {
            dealListResp(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // First resume: the flag is true, so nothing loads and the flag turns false. Second
        // resume, for example after coming back from a detail screen: loadData runs.
        if (isFirstResume.not()) {
            loadData()
        }
        if (isFirstResume) isFirstResume = false
    }
}
