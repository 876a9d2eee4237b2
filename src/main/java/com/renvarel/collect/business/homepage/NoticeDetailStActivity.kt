/*
 * Shows one notice. start() puts its id into the intent, and loadData requests that notice for the
 * chosen supplier, then fills the title, the formatted creation time and the web body.
 */
package com.renvarel.collect.business.homepage

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.ApiRepository
import app.binding.WebContentBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel

class NoticeDetailStActivity : BaseActivity<WebContentBinding, BaseViewModel>() {

    companion object {
        fun start(context: Context, id: Int) {
            val intent = Intent(context, NoticeDetailStActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.latest_notice), statusBarColor = R.color.white)
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    /**
     * The layout is inflated by the base class, and createContentBinding binds WebContentBinding
     * onto it.
     */
    override fun getContentLayoutId(): Int = R.layout.activity_notice_detail

    override fun initView() {

    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({
            // A missing extra or a null intent gives id 0, and the request is still sent.
            ApiRepository.getLatestNotice(UserSession.chosenSupplierId, intent?.getIntExtra("id", 0).intOrZero())
        }) {
            // A failed response leaves all three views unchanged.
            if (it.isSuccess()) {
                // The notice title goes into subtitleText, and titleText receives the date.
                mContentBinding.subtitleText.text = it.content?.title ?: ""
                // A missing createTime is passed as an empty string with the "yyyy-MM-dd HH:mm"
                // pattern.
                mContentBinding.titleText.text = DateUtils2.formatTimestamp(it.content?.createTime ?: "", "yyyy-MM-dd HH:mm")
                mContentBinding.webView.setContent(it.content?.content ?: "")
            }
        }
    }

    override fun createContentBinding(content: View): WebContentBinding {
        return WebContentBinding.bind(content)
    }
}
