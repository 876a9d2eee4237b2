/*
 * Shows the outcome of a contract signing, chosen by an integer "status" extra passed through
 * start: 0 shows the success icon and texts, 1 shows the failure ones, and any other value leaves
 * the title empty and the layout untouched. createImmersion and initView both read the same extra,
 * so the title and the body always match. The one action button either closes this screen and
 * opens the main screen (success) or only closes it (failure).
 */
package com.renvarel.collect.business.mine.contract

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.LinearImageTextBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.viewmodel.ContractViewModel2

class SignContractStatusStActivity : BaseActivity<LinearImageTextBinding, ContractViewModel2>() {


    companion object {
        /**
         * Only the values 0 and 1 change what the screen shows.
         */
        fun start(context: Context, status: Int) {
            val intent = Intent(context, SignContractStatusStActivity::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        // A missing extra gives -1, which falls to the else branch and yields an empty title.
        val status = intent.getIntExtra("status", -1)
        val title = when (status) {
            0 -> "签署成功"
            1 -> "签署失败"
            else -> ""
        }
        return ImmersionStBean(
            title = title
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_sign_contract_status
    }

    override fun createContentBinding(content: View): LinearImageTextBinding {
        return LinearImageTextBinding.bind(content)
    }

    override fun createViewModel(): ContractViewModel2 {
        return getViewModel(ContractViewModel2::class.java)
    }

    override fun initView() {
        val status = intent.getIntExtra("status", -1)
        when (status) {
            0 -> {
                ImgLoadUtil.loadImage(R.drawable.ic_icon_sign_success, mContentBinding.icon)
                mContentBinding.textThird.text = "签署成功，系统审核中..."
                mContentBinding.textSecond.text = "我们将会在1个工作日以内进行审核，\n请耐心等待"
                mContentBinding.textFirst.text = "确定"
                // Success leads forward to the main screen rather than back to whatever screen
                // opened this one.
                mContentBinding.textFirst.setOnClickListener {
                    returnToMain(it)
                }
            }
            1 -> {
                ImgLoadUtil.loadImage(R.drawable.ic_icon_sign_fail, mContentBinding.icon)
                mContentBinding.textThird.text = "签署失败"
                mContentBinding.textSecond.text = "签署失败，请稍后再试"
                mContentBinding.textFirst.text = "返回修改"
                mContentBinding.textFirst.setOnClickListener {
                    closeStatus(it)
                }
            }

            else -> {}

        }

    }

    private fun returnToMain(view: View) {
        // finish only schedules this activity's removal, so starting the main screen from it
        // afterwards still works.
        finish()
        MainStActivity.start(this)
    }

    private fun closeStatus(view: View) {
        finish()
    }
}
