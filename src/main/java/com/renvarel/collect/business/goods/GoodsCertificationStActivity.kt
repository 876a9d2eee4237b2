/*
 * Shows the certification entries for the goods id passed in the launching intent, as one list
 * with no further pages. loadData fetches them with fetchCategories, wraps the plain content list
 * in a single-page ListResp and passes it to dealListResp from SimpleListActivity. Tapping an
 * entry opens CertificationDetailStActivity with that entry's PDF file and type name. start is the
 * entry point, and it stores the id that loadData later reads.
 */
package com.renvarel.collect.business.goods

import android.content.Context
import android.content.Intent
import app.api.CollectApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ChipAdapter
import com.renvarel.collect.base.SimpleListActivity
import com.renvarel.collect.bean.GoodsCertification
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * 沉浸式阅览权证
 */
class GoodsCertificationStActivity :
    SimpleListActivity<GoodsCertification, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = getStringById(R.string.goods_certification_title),
            statusBarColor = R.color.color_F2F3F5
        )
    }

    override fun createAdapter(): BaseQuickAdapter<GoodsCertification, CommonViewHolder> {
        return ChipAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val pdf = getItem(position)?.qualificationPdfFile.orEmpty()
                val code = getItem(position)?.qualificationTypeName.orEmpty()
                CertificationDetailStActivity.start(this@GoodsCertificationStActivity,pdf,code)
            }
        }
    }

    override fun initView() {
        super.initView()
        closeLoadEndView()
    }

    override fun loadData() {
        baseViewModel.doRequest({
            // A missing intent or missing extra gives id 0.
            val id = intent?.getIntExtra("id", 0).intOrZero()
            CollectApi.INSTANCE.fetchCategories(id)
        },isNeedShowLoading()){
            // total is the content size and pages is fixed at 1; for example, 4 entries give
            // ListResp(4, 1, pages = 1, list).
            val resp = ListResp(it.content?.size.intOrZero(),1,pages = 1,list = it.content)
            // Rewrapping keeps the server code and message, so dealListResp reports success or
            // failure as the raw response did.
            dealListResp(BaseResp(it.code,it.message,resp))
        }
    }

    companion object{
        /**
         * The id is stored under the same "id" key that loadData reads.
         */
        fun start(context: Context,id: Int) {
            context.startActivity(Intent(context, GoodsCertificationStActivity::class.java).apply {
                putExtra("id", id)
            })
        }
    }
}
