/*
 * Shows the result of a white-bar write-off from the extras it was started with. A status of 0
 * gives the success icon and text and hides the reason, while any other status gives the failure
 * icon and text along with the reason. Both the system back action and the on-screen back button
 * go to the main screen at position 3 instead of the page underneath.
 */
package com.renvarel.collect.business.mine.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import app.binding.WriteOffYjlWhiteBarResultStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.viewmodel.BaseViewModel

class WriteOffYjlWhiteBarResultStActivity : BaseActivity<WriteOffYjlWhiteBarResultStBinding, BaseViewModel>() {

    override fun getContentLayoutId() = R.layout.activity_write_off_yjl_white_bar_result

    @SuppressLint("SetTextI18n")
    override fun initView() {
        //  根据intent初始化UI/数据
        if (intent?.getIntExtra("status", 0) == 0) {
            mContentBinding.statusImage.setImageResource(R.drawable.icon_success)
            mContentBinding.statusText.text = "白条注销成功"
            mContentBinding.reasonText.isGone = true
        } else {
            mContentBinding.statusImage.setImageResource(R.drawable.icon_fail)
            mContentBinding.statusText.text = "白条注销失败"
            // start only puts a reason when the caller passed one, so the absent case goes through
            // orDash.
            mContentBinding.reasonText.text = "失败原因：${intent?.getStringExtra("reason").orDash()}"
        }
        // The callback is enabled from the start and replaces the default back behaviour for as
        // long as this activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainStActivity.startWithPosition(this@WriteOffYjlWhiteBarResultStActivity, 3)
                finish()
            }
        })
        mContentBinding.tvBack.setThrottledClick {
            // Routing the button through the dispatcher makes it run the same callback as the
            // system back action.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun createImmersion() = ImmersionStBean(
        title = getString(R.string.mine_top_toolbar_text)
    )

    override fun createContentBinding(content: View) =
        WriteOffYjlWhiteBarResultStBinding.bind(content)

    /**
     * This screen loads no data of its own, so the default view model is enough.
     */
    override fun createViewModel() = defaultBaseViewModel()

    companion object {
        fun start(
            context: Context,
            status: Int,
            reason: String? = null
        ) {
            Intent(context, WriteOffYjlWhiteBarResultStActivity::class.java).apply {
                putExtra("status", status)
                // A null reason is left out of the intent rather than stored as an empty value.
                reason?.let {
                    putExtra("reason", it)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }
}
