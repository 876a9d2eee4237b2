/*
 * Shows the outcome of a qualification upload or supplement. The caller passes a result type
 * through start; initView picks an icon and texts for it, while createImmersion picks the title
 * from the same extra. System back, the header close icon and the home-page text all go through
 * the back dispatcher. Its callback opens the main screen at position 0 and finishes this
 * activity, rather than returning to the previous screen.
 */
package com.renvarel.collect.business.mine.qualification

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.OnBackPressedCallback

import app.binding.IconTextBinding

import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.setDebouncedClickListener
import com.renvarel.collect.viewmodel.BaseViewModel

class UploadQualificationResultStActivity : BaseActivity<IconTextBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun createContentBinding(content: View): IconTextBinding {
        return IconTextBinding.bind(content)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_upload_qualification_result

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing intent or extra yields null or -1, which matches no branch below, so no view
        // is changed.
        val type = intent?.getIntExtra("result_type", -1)

        when (type) {
            UPLOAD_QUALIFICATION_SUCCESS -> {
                mContentBinding.icon.setImageResource(R.drawable.icon_success)
                mContentBinding.textFirst.text = "资质提交成功"
                mContentBinding.textSecond.text = "后期请前往“我的”页面，\n点击“我的资质”跟进资质审核结果。"
            }

            QUALIFICATION_SUPPLEMENT_SUCCESS -> {
                mContentBinding.icon.setImageResource(R.drawable.icon_success)
                mContentBinding.textFirst.text = "资质补充成功"
                mContentBinding.textSecond.text = "后期请前往“我的”页面，\n点击“我的资质”跟进资质审核结果。"
            }

            QUALIFICATION_SUPPLEMENT_REVOKE -> {
                mContentBinding.icon.setImageResource(R.drawable.icon_revoked)
                mContentBinding.textFirst.text = "平台已撤回补充要求"
                // The revoke case has no second line; INVISIBLE keeps the view's space, so the
                // surrounding layout does not shift.
                mContentBinding.textSecond.visibility = View.INVISIBLE
            }

            QUALIFICATION_SUPPLEMENT_ACCOUNT_ERROR -> {
                mContentBinding.icon.setImageResource(R.drawable.icon_cross_circle)
                mContentBinding.textFirst.text = "非当前登录账号资质"
                mContentBinding.textSecond.text = "请切换账号后前往“我的”页面\n点击“我的资质-申请记录”进行资质补充"
            }
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // replaces the default back handling. It starts MainStActivity with position 0 before
        // finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainStActivity.startWithPosition(this@UploadQualificationResultStActivity, 0)
                finish()
            }
        })

        mBaseActBinding.includedPanel.image1
            .setDebouncedClickListener { onCloseClicked(it) }
        mContentBinding.textThird
            .setDebouncedClickListener { onHomePageClicked(it) }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = when (intent?.getIntExtra("result_type", -1)) {
                UPLOAD_QUALIFICATION_SUCCESS -> getString(R.string.pl_immersion_commit_result)
                else -> getString(R.string.pl_immersion_supplement_result)
            }
        )
    }

    private fun onCloseClicked(view: View) {
        // Routes the close icon through the same back callback as the system key, so both end on
        // the main screen.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onHomePageClicked(view: View) {
        // Same route as the close icon: the home-page text also lands on the main screen at
        // position 0.
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        // 资质提交成功
        const val UPLOAD_QUALIFICATION_SUCCESS = 0
        // 资质补充成功
        const val QUALIFICATION_SUPPLEMENT_SUCCESS = 1
        // 平台已撤回补充要求
        const val QUALIFICATION_SUPPLEMENT_REVOKE = 2
        // 非当前登录账号资质
        const val QUALIFICATION_SUPPLEMENT_ACCOUNT_ERROR = 3

        /**
         * The type is expected to be one of the four constants above; any other value leaves the
         * views unchanged and shows the supplement title.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UploadQualificationResultStActivity::class.java)
                .apply {
                    putExtra("result_type", type)
                }
            context.startActivity(intent)
        }
    }
}
