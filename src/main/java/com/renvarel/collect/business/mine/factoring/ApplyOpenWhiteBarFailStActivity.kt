/*
 * Shows a rejected application and lets the user apply again. initView fills the status and reason
 * labels at once and wires a debounced resubmit button. loadData then fetches the application
 * record by the request_id extra and replaces the reason text with the server's failure info. Both
 * steps read that extra, which only start() puts in, with -1 as the default.
 */
package com.renvarel.collect.business.mine.factoring

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setDebounceClick
import com.renvarel.collect.viewmodel.BaseViewModel
import app.api.ApiRepository
import app.binding.ActivityApplyOpenWhiteBarFailStBinding

class ApplyOpenWhiteBarFailStActivity : BaseActivity<ActivityApplyOpenWhiteBarFailStBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_apply_open_white_bar_fail
    }

    override fun createContentBinding(content: View): ActivityApplyOpenWhiteBarFailStBinding {
        return ActivityApplyOpenWhiteBarFailStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.apply_fact_union_bar_title),
            titleContainerBg = R.color.white)
    }

    override fun initView() {
        mContentBinding.let { binding ->
            binding.tvStatus.text = "审核失败"
            binding.tvReason.apply {
                // Placeholder label shown before the request returns, so the field is never blank.
                // The loadData callback overwrites it.
                text = "失败原因："
                visibility = View.VISIBLE
            }
            binding.tvChangePerson.apply {
                //重新申请
                visibility = View.VISIBLE
                setDebounceClick {
                    // Passes the same request_id back with resubmit = true, so the form opens
                    // against the existing application. If the extra is absent, -1 is sent.
                    ApplyOpenWhiteBarStActivity.start(this@ApplyOpenWhiteBarFailStActivity,
                        intent.getIntExtra("request_id", -1),
                        resubmit = true)
                    // Closes this screen so Back from the new form does not return to the stale
                    // failure page.
                    finish()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({
            ApiRepository.queryCartGoods(
                userId = UserSession.getMineIdValue(),
                requestId = intent.getIntExtra("request_id", -1)
            )
        }, callback = {
            mContentBinding.tvReason.apply {
                // orDash supplies the placeholder when either content or failInfo is null, so the
                // label keeps its prefix.
                text = "失败原因：${it.content?.failInfo.orDash()}"
                visibility = View.VISIBLE
            }
        })
    }


    companion object {
        /**
         * The only shown way to put request_id into the intent.
         */
        fun start(context: Context, requestId: Int) {
            val intent = Intent(context, ApplyOpenWhiteBarFailStActivity::class.java)
            intent.putExtra("request_id", requestId)
            context.startActivity(intent)
        }
    }
}
