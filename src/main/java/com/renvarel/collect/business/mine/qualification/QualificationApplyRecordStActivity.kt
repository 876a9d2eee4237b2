/*
 * Lists the user's qualification application records and opens the detail screen for a tapped
 * record. SimpleListActivity drives the list, while these overrides supply the adapter, the item
 * spacing and the title. loadData fetches the records through the default BaseViewModel and hands
 * the content and code to dealListResp3. Tapping a row converts its id to an Int and starts
 * QualificationDetailStActivity with it.
 */
package com.renvarel.collect.business.mine.qualification

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.AuditRecordAdapter
import com.renvarel.collect.base.SimpleListActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.QualificationApplyRecordBean
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import app.api.ApiRepository

/**
 * 资质申请记录
 */
class QualificationApplyRecordStActivity:SimpleListActivity<QualificationApplyRecordBean,BaseViewModel>() {
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,QualificationApplyRecordStActivity::class.java))
        }
    }

    override fun loadData() {
        super.loadData()
        // isNeedShowLoading decides whether this request shows a loading indicator; the query
        // itself takes no paging or user arguments.
        baseViewModel.doRequest({
                ApiRepository.queryUserRecords()
            },isNeedShowLoading()){
            dealListResp3(it.content,it.code.orEmpty())
        }
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the row at layout position 0 gets a twelve_dp top gap, separating the list
                // from the top. Every later row gets zero_dp, so the rows sit flush.
                outRect.top = if(parent.getChildLayoutPosition(view) == 0) resources.getDimension(R.dimen.twelve_dp).toInt() else resources.getDimension(R.dimen.zero_dp).toInt()
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<QualificationApplyRecordBean, out RecyclerView.ViewHolder> {
        return AuditRecordAdapter().apply {
            // If getItem yields null, nothing is launched; an id that parseIntOrZero cannot parse
            // is passed as 0.
            setOnItemClickListener { _, _, i ->
                getItem(i)?.run {
                    QualificationDetailStActivity.start(context,this.id.parseIntOrZero())
                }
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "资质申请记录",
        )
    }
}
