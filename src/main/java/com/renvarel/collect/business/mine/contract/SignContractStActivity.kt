/*
 * Shows a contract for signing and keeps the submit label disabled during a countdown, then lets
 * the user go on to guarantee signing. The ContractStBean arrives through the extra that start
 * sets. loadData uses its contractNumber to fetch the details, stores them in the view model,
 * reveals the page, starts the countdown and adds the preview fragment. A Timer runs each tick on
 * a background thread, so every tick posts its view update to the main thread. The timer stops
 * itself after the last tick, or when the activity is destroyed.
 */
package com.renvarel.collect.business.mine.contract

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.api.ApiRepository
import app.binding.CardBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.debounceClick
import com.renvarel.collect.viewmodel.ContractViewModel2
import java.util.Timer
import java.util.TimerTask

class SignContractStActivity : BaseActivity<CardBinding, ContractViewModel2>() {
    companion object {
        fun start(context: Context, bean: ContractStBean) {
            context.startActivity(Intent(context, SignContractStActivity::class.java).putExtra("CONTRACT_BEAN_SIGN", bean))
        }
    }

    private fun onCommitClick(view: View) {
       // The typed getSerializableExtra overload exists only from API 33, so older versions cast
       // the untyped result instead. A missing or wrong-typed extra yields null, and then nothing
       // is opened.
       val  contractBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("CONTRACT_BEAN_SIGN", ContractStBean::class.java)
        } else {
            intent.getSerializableExtra("CONTRACT_BEAN_SIGN") as? ContractStBean
        }
        contractBean?.let {
            SignGuaranteeStActivity.start(this@SignContractStActivity, it)

        }


    }

    /**
     * This timer is shared by startCountdown and CountdownTask, which cancels it. onDestroy also
     * cancels it, so no tick posts to a destroyed screen.
     */
    val timer = Timer()


    private class CountdownTask(private val activity: SignContractStActivity, private val onTick: (Int) -> Unit) :
        TimerTask() {
        // The first run happens at once and decrements before it reports. Ticks therefore report
        // 4, 3, 2, 1 and 0, then -1 one second later. The -1 run cancels the timer but still calls
        // onTick.
        private var remainingTime = 5
        override fun run() {
            remainingTime--
            if (remainingTime < 0) {
                activity.timer.cancel()
            }
            onTick(remainingTime)
        }
    }

    private fun startCountdown(onTick: (Int) -> Unit) {
        val task = CountdownTask(this, onTick)
        timer.scheduleAtFixedRate(task, 0, 1000) // 每秒触发一次
    }


    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "签署合同", statusBarColor = com.pingan.bank.kyb_sdk.R.color.white)
    }

    override fun getContentLayoutId(): Int {
      return  R.layout.activity_sign_contract
    }

    override fun initView() {
        // The root stays hidden until the detail request succeeds, and stays hidden if it fails.
        mContentBinding.root.visibility = View.GONE

        mContentBinding.titleText.debounceClick (onClick = { onCommitClick(it)})
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest( { ApiRepository.getContractDetail(

            ((intent?.getSerializableExtra("CONTRACT_BEAN_SIGN") as? ContractStBean)?.contractNumber
                ?: "")
        )} ){
            if (it.isSuccess) {
                mBaseViewModel.setContract(it.content)

                 mContentBinding.root.visibility = View.VISIBLE
                 // At 0, about four seconds in, the button is enabled, and the final -1 tick
                 // enables it again. Positive values redraw the grey label with the seconds left.
                 startCountdown  { seconds->
                     if (seconds <= 0) {
                         mContentBinding.titleText.post {
                             enableSubmitButton()
                         }
                     } else {
                         mContentBinding.titleText.post {
                             updateSubmitCountdown(seconds)
                         }
                     }
                 }



                // The fragment is added into panel2 after setContract, so the contract is already
                // stored when the fragment is created.
                supportFragmentManager.beginTransaction()
                    .add(mContentBinding.panel2.id, ContractPurchaseSalesPreviewStFragment.newInstance())
                    .commit()
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }


    private fun enableSubmitButton() {
        mContentBinding.titleText.isClickable = true
        mContentBinding.titleText.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gradient_fe6b31_to_2e9bff
            , theme)
        mContentBinding.titleText.text = "提交并进入下一步"
    }

    private fun updateSubmitCountdown(seconds: Int) {
        // The label is kept unclickable with a grey gradient. For example, 3 shows the label
        // ending in "(3)".
        mContentBinding.titleText.isClickable = false
        mContentBinding.titleText.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gradient_dcdcdc_to_8e8e8e, theme)
        mContentBinding.titleText.text = "提交并进入下一步(${seconds})"
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun createContentBinding(content: View): CardBinding {
        // The content view is already inflated, so it is only bound here, not inflated again.
        return CardBinding.bind(content)
    }

    override fun createViewModel(): ContractViewModel2 {
        return getViewModel(ContractViewModel2::class.java)
    }

}
