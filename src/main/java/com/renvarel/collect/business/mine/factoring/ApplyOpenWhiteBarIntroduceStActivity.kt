/*
 * Entry screen shown before the user applies. It hides its content until the applicant record
 * loads, then stores that record in the activity-scoped QualificationViewModel. It makes sure a
 * type-6 material entry exists in the record and only then adds the fragment, which reads that
 * same view model in its initView. The ready button opens the application form with the loaded
 * requestId, or -1 if none is set.
 */
package com.renvarel.collect.business.mine.factoring

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.QualificationMaterial
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrMinusOne
import com.renvarel.collect.utils.setDebounceClick
import com.renvarel.collect.viewmodel.QualificationViewModel
import app.api.ApiRepository
import app.binding.ActivityApplyOpenWhiteBarIntroduceStBinding

class ApplyOpenWhiteBarIntroduceStActivity : BaseActivity<ActivityApplyOpenWhiteBarIntroduceStBinding, QualificationViewModel>() {

    override fun createViewModel(): QualificationViewModel {
        return getViewModel(QualificationViewModel::class.java)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_apply_open_white_bar_introduce
    }

    override fun createContentBinding(content: View): ActivityApplyOpenWhiteBarIntroduceStBinding {
        return ActivityApplyOpenWhiteBarIntroduceStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.apply_open_white_bar_title),
            titleContainerBg = com.pingan.bank.kyb_sdk.R.color.white)
    }

    override fun initView() {
        mContentBinding.let { binding ->
            mBaseActBinding.includedPanel.root.setBackgroundColor(ContextCompat.getColor(this, com.pingan.bank.kyb_sdk.R.color.white))
            binding.tvReady.setDebounceClick {
                ApplyOpenWhiteBarStActivity.start(
                    this@ApplyOpenWhiteBarIntroduceStActivity,
                    requestId = mBaseViewModel.applicant?.requestId.intOrMinusOne())
                finish()
            }
            // Stays hidden until loadData succeeds, which keeps the ready button from being
            // pressed before applicant is stored.
            binding.root.visibility = View.GONE
        }
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest(
            {
                ApiRepository.queryCartGoods(
                    userId = UserSession.getMineIdValue()
                )
            },
            callback = {
                if (it.isSuccess) {
                    mContentBinding.root.visibility = View.VISIBLE
                    loadingDialog.dismiss()
                    mBaseViewModel.applicant = it.content
                    // If no material has typeValue 6, a placeholder of type 6 is appended. For
                    // example, a list with types 1 and 2 gets a third entry. If modeList is null,
                    // the safe call skips add, so nothing is inserted.
                    it.content?.modeList?.firstOrNull { modeList -> modeList.typeValue == 6 } ?: run {
                        it.content?.modeList?.add(QualificationMaterial(
                            name = "企业授权书",
                            type = 6
                        ))
                    }
                    mBaseViewModel.regionCode = it.content?.requestId
                    // This must come after applicant is assigned, because the fragment builds its
                    // list from the view model during initView.
                    supportFragmentManager.beginTransaction()
                        .add(mContentBinding.flContainer.id,
                            ApplyOpenWhiteBarIntroduceStFragment.newInstance()).commit()
                } else {
                    // On failure the content stays hidden and only the error for the response code
                    // is shown.
                    showError(it.code)
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyOpenWhiteBarIntroduceStActivity::class.java))
        }
    }
}
