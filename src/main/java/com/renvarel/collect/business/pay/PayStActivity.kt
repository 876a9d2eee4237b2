/*
 * Runs one payment from start to end. onCreate reads the order from the launching Intent into
 * PayViewModel, asks the backend to create a payment for the chosen channel, and hands the user
 * off to WeChat, a mini program, Alipay, a bank SDK or an in-app web page. While the activity is
 * in the foreground, a CountDownTimer polls the backend with the serial number saved from the
 * create response. Pause and resume timestamps are compared to detect a payment the user left. SDK
 * results also arrive as EventBus events, and every exit goes through finishPaySuccess or
 * finishWithResult, which post a PayStatus event and close the screen.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import databinding.ActivityPayStBinding
import com.alibaba.fastjson.JSON
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.bean.PayResult
import com.renvarel.collect.bean.PayStatus
import com.renvarel.collect.business.up.UpdateManager
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getMiniProgramReleaseType
import com.renvarel.collect.viewmodel.PayViewModel
import com.pingan.bank.kyb_sdk.KybSdk
import com.pingan.bank.kyb_sdk.bean.KybCallStatusInfo
import com.pingan.bank.kyb_sdk.bean.KybStatusInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import paysdk.PaySdkHelper

class PayStActivity : AppCompatActivity() {
    /**
     * Holds the order parameters, the pause and resume timestamps and the finished flag; it is
     * obtained through ViewModelProvider, so it outlives configuration changes, unlike the other
     * fields here.
     */
    lateinit var mBaseViewModel: PayViewModel
    /**
     * Payment id from the create call, read from a different response key per channel; while it is
     * null or empty, queryOrderStatus skips the backend and only runs the abandonment check.
     */
    var serialNumber: String? = null
    lateinit var mContentBinding: ActivityPayStBinding
    var loadAnimation: RotateAnimation? = null
    /**
     * Created in onResume and cancelled in onPause, onDestroy and both finish methods, so it only
     * ticks while the screen is visible and not finished.
     */
    var timer: CountDownTimer? = null

    /**
     * Left empty so the back button cannot leave the screen; it closes only through the finish
     * methods.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentBinding = ActivityPayStBinding.inflate(layoutInflater)
        mBaseViewModel = getViewModel(PayViewModel::class.java)
        setContentView(mContentBinding.root)
        // Registered before loadData starts a payment so SDK events posted afterwards reach the
        // subscribers; unregistered in onDestroy.
        EventBus.getDefault().register(this)

        loadData()
    }

    fun queryOrderStatus() {
        if (serialNumber.isNullOrEmpty()) {
            checkPayStatus()
        } else {
            var status = 1
            // Order type wins over pay type: orderType 70 with payType 90 gives 1, orderType 0
            // with payType 90 gives 2, orderType 0 with payType 110 gives 3, and any other pair
            // gives 0.
            when {
                mBaseViewModel.orderType == 70 || mBaseViewModel.orderType == 71 || mBaseViewModel.orderType == 40 || mBaseViewModel.orderType == 110 -> status = 1
                mBaseViewModel.payType == 90 -> status = 2
                mBaseViewModel.payType == 110 -> status = 3
                else -> status = 0
            }
            mBaseViewModel.doRequest({
                ApiRepository.checkNoticeByType(status, serialNumber!!)
            }, withLoading = false) {
                // For status 2, or status 1 with payType 12, a confirmed payment closes without
                // opening PayFinishStActivity; every other status opens it. A failed or negative
                // answer falls back to checkPayStatus, which may close the screen if the user came
                // back from the payment app.
                if (status == 2 || status == 1 && mBaseViewModel.payType == 12) {
                    if (it.isSuccess() && it.content == true) {
                        finishPaySuccess(false)
                    } else {
                        checkPayStatus()
                    }
                } else {
                    if (it.isSuccess() && it.content == true) {
                        finishPaySuccess()
                    } else {
                        checkPayStatus()
                    }
                }
            }
        }
    }

    /**
     * Notifies the backend once for a channel-90 result from onMessageWxPay, ignoring the response
     * and only printing exceptions. The type mapping matches queryOrderStatus except that payType
     * 110 falls to 0 here.
     */
    fun updateOrderStatus() {
        val type = when {
            mBaseViewModel.orderType == 70 || mBaseViewModel.orderType == 71 || mBaseViewModel.orderType == 40 || mBaseViewModel.orderType == 110 -> 1
            mBaseViewModel.payType == 90 -> 2
            else -> 0
        }
        if (!serialNumber.isNullOrEmpty()) {
            // The scope belongs to a view model built on the spot rather than to this activity, so
            // the call is not cancelled by the finish() that follows in onMessageWxPay.
            AndroidViewModel(this.application).viewModelScope.launch(Dispatchers.Default) {
                try {
                    withContext(Dispatchers.IO) {
                        try {
                            ApiRepository.checkNoticeByType(type, serialNumber!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun startTimer() {
        timer?.cancel()
        // 2000 * 1000 ms is 2,000,000 ms, about 33 minutes, with a tick every 1500 ms, so each run
        // polls about 1333 times. onFinish polls once more and starts a new timer, so polling only
        // stops through cancel().
        timer = object : CountDownTimer(2000 * 1000, 1500) {

            override fun onTick(millisUntilFinished: Long) {
                queryOrderStatus()
            }

            override fun onFinish() {
                queryOrderStatus()
                startTimer()
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        // Read by checkPayStatus to tell whether the user left for the payment app and came back.
        mBaseViewModel.pauseTime = System.currentTimeMillis()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        mBaseViewModel.resumeTime = System.currentTimeMillis()
        // No restart once a finish method has set the flag, for example when a result event
        // arrived while paused.
        if (!mBaseViewModel.finished) {
            startTimer()
        }
    }

    /**
     * When jump is false, PayFinishStActivity is skipped; callers pass false when they show their
     * own result screen or for channels that queryOrderStatus treats that way.
     */
    fun finishPaySuccess(jump: Boolean = true) {
        // This guard means a poll response and an EventBus event for the same payment post only
        // one PayStatus(1).
        if (mBaseViewModel.finished) return
        mBaseViewModel.finished = true
        timer?.cancel()
        EventBus.getDefault().post(PayStatus(1, mBaseViewModel.orderGroupId ?: ""))
        if (jump) {
            PayFinishStActivity.start(this)
        }
        finish()
    }

    /**
     * Decides whether a payment that polling could not confirm was abandoned. Nothing happens if
     * the last pause was 30 minutes or more ago (1,800,000 ms). Otherwise the screen closes once
     * more than 5 s have passed since resume, or when the resume came over 3 s after the pause.
     * Example: pause at 1,000,000, resume at 1,010,000, poll at 1,016,000; 16,000 < 1,800,000 and
     * 1,016,000 > 1,015,000, so it closes with true if a serial number exists and false otherwise.
     */
    fun checkPayStatus() {
        if (System.currentTimeMillis() - mBaseViewModel.pauseTime < 1000 * 60 * 30) {
            if (mBaseViewModel.resumeTime > 0 && System.currentTimeMillis() > mBaseViewModel.resumeTime + 5000) {
                if (serialNumber.isNullOrEmpty()) {
                    finishWithResult(false)
                } else {
                    finishWithResult(true)
                }
            } else if (mBaseViewModel.resumeTime > mBaseViewModel.pauseTime + 3000) {
                if (serialNumber.isNullOrEmpty()) {
                    finishWithResult(false)
                } else {
                    finishWithResult(true)
                }
            }
        }
    }

    /**
     * Unlike finishPaySuccess, this has no guard on finished, so each call posts a PayStatus: code
     * 0 when paid is true, 2 when false.
     */
    fun finishWithResult(paid: Boolean) {
        mBaseViewModel.finished = true
        timer?.cancel()
        EventBus.getDefault().post(
                PayStatus(if (paid) 0 else 2,
                        mBaseViewModel.orderGroupId ?: ""))
        finish()
    }

    /**
     * Missing extras fall back to -1 and 0.0, so an Intent without payType, or with a zero amount,
     * closes at once through finishWithResult(true) before any request.
     */
    fun loadData() {
        intent?.apply {
            mBaseViewModel.orderType = getIntExtra("orderType", -1)
            mBaseViewModel.payType = getIntExtra("payType", -1)
            mBaseViewModel.orderGroupId = getStringExtra("orderGroupId")
            mBaseViewModel.payAmount = getDoubleExtra("payAmount", 0.0)
            mBaseViewModel.reconciliationId = getStringExtra("reconciliationId")
        }
        if (mBaseViewModel.payType < 0 || mBaseViewModel.payAmount <= 0.0) {
            finishWithResult(true)
        } else {
            showLoad()
            startPayByType()
        }
    }

    /**
     * orderType 0 picks among six channels by payType; other order types must pass
     * PayDialog.isDialogOrderType and support three. An unsupported payType shows a toast and
     * closes. If neither order check matches, no payment starts and only the polling begun in
     * onResume runs.
     */
    fun startPayByType() {
        if (mBaseViewModel.orderType == 0) {
            if (mBaseViewModel.payType == 1) {
                getZjWxData()
            } else if (mBaseViewModel.payType == 80) {
                launchWxMiniProgram(mBaseViewModel.orderGroupId.toString(), mBaseViewModel.reconciliationId.toString(),UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.orderType, mBaseViewModel.payType)
            } else if (mBaseViewModel.payType == 50) {
                getKybWxData()
            } else if (mBaseViewModel.payType == 90) {
                getBaoLiData()
            } else if (mBaseViewModel.payType == 110) {
                getJdBtData()
            } else if (mBaseViewModel.payType == 12) {
                getZjAliPayData()
            } else {
                ToastUtils.showTextToast("当前支付方式不可使用")
                finishWithResult(true)
            }
            return
        }
        if (PayDialog.isDialogOrderType(mBaseViewModel.orderType)) {
            if (mBaseViewModel.payType == 1) {
                getZqWxData()
            } else if (mBaseViewModel.payType == 80) {
                launchWxMiniProgram(mBaseViewModel.orderGroupId.toString(), mBaseViewModel.reconciliationId.toString(),UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.orderType, mBaseViewModel.payType)
            } else if (mBaseViewModel.payType == 12) {
                zJAliPayPayment()
            } else {
                ToastUtils.showTextToast("当前支付方式不可使用")
                finishWithResult(true)
            }
        }
    }


    /**
     * Channel 90: the response's "serialNumber" is kept for polling and its "url" opens in
     * CommonWebActivity; onMessageWxPay handles a PayResult with payType 90 on its own path.
     */
    fun getBaoLiData() {

        mBaseViewModel.doRequest({ ApiRepository.createPayment(mBaseViewModel.orderGroupId.toString(), UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.payType) }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    serialNumber = this["serialNumber"]
                    CommonWebActivity.launch(this@PayStActivity, this["url"], "", true)
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }

    /**
     * Channel 110: "uniqueId" becomes the serial number and "authcode" is passed to
     * CommonWebActivity as the page address; polling then uses status 3 unless orderType is 70,
     * 71, 40 or 110.
     */
    fun getJdBtData() {

        mBaseViewModel.doRequest({ ApiRepository.createPayment(mBaseViewModel.orderGroupId.toString(), UserSession.getMineIdValue(),mBaseViewModel.payAmount, mBaseViewModel.payType) }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    serialNumber = this["uniqueId"]
                    CommonWebActivity.launch(this@PayStActivity, this["authcode"], "")
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }


    /**
     * Channel 50: "cnsmrSeqNo" is the serial number and "code" goes to
     * UpdateManager.launchKybWxPay; the KybCallStatusInfo and KybStatusInfo events are handled by
     * the receviedKybStatusInfo subscribers below.
     */
    fun getKybWxData() {
        mBaseViewModel.doRequest({ ApiRepository.createPayment(mBaseViewModel.orderGroupId.toString(), UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.payType) }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    serialNumber = this["cnsmrSeqNo"]
                    UpdateManager.launchKybWxPay(this@PayStActivity, this["code"])
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }


    /**
     * Builds the map that becomes the mini program's params query value, then opens the mini
     * program. Repayment order types 40, 90, 70 and 71 take the payer id from UserSession and put
     * orderType under "type" with payType as "repaymentPayType". They also add reconciliationId
     * when it is not empty, and their path carries distinguish=repayment. All other orders use the
     * userId argument and put payType under "type"; for example, orderType 0 with payType 80 gives
     * type 80 and no distinguish flag.
     */
    fun launchWxMiniProgram(groupId: String, reconciliationId: String,
                                    userId: Int, payAmount: Double, orderType: Int, payType: Int) {
        var paramMap = HashMap<String, Any>()
        if (orderType == 40 || orderType == 90 || orderType == 70 || orderType == 71) {
            paramMap = paramMap.apply {
                put("payerUserID", UserSession.getMineIdValue())
                put("orderGroupId", groupId)
                put("amount", payAmount)
                put("type", orderType)
                put("repaymentPayType", payType)
                put("password", "")
                put("cpsList", mutableListOf<Any>().apply {
                    add(HashMap<String, String>().apply {
                        put("subAppID", "YOUR_SUB_APP_ID")
                        put("subOpenID", "YOUR_SUB_OPEN_ID")
                    })
                })
                put("callingParty", 1)
            }
            if (reconciliationId.isNotEmpty()) {
                paramMap["reconciliationId"] = reconciliationId
            }
        } else {
            paramMap = paramMap.apply {
                put("payerUserID", userId)
                put("orderGroupId", groupId)
                put("amount", payAmount)
                put("type", payType)
                put("password", "")
                put("cpsList", mutableListOf<Any>().apply {
                    add(HashMap<String, String>().apply {
                        put("subAppID", "YOUR_SUB_APP_ID")
                        put("subOpenID", "YOUR_SUB_OPEN_ID")
                    })
                })
                put("callingParty", 1)
            }
        }
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(MyApp.getInstance().applicationContext, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        if (orderType == 40 || orderType == 90) {
            req.path = "pageIndex/appWxPay/appWxPay?params=" + JSON.toJSONString(paramMap)+"&distinguish=repayment"
        } else if ( orderType == 70 || orderType == 71) {
            req.path = "pageIndex/appWxPay/appWxPay?params=" + JSON.toJSONString(paramMap)+"&distinguish=repayment"
        } else {
            req.path = "pageIndex/appWxPay/appWxPay?params=" + JSON.toJSONString(paramMap)
        }
        req.miniprogramType = getMiniProgramReleaseType()
        // sendReq returns false when the request cannot be handed to WeChat; the screen then
        // closes at once, since no serial number exists for polling.
        if (!msgApi.sendReq(req)) {
            ToastUtils.showTextToast("打开微信失败")
            finishWithResult(true)
        }
    }

    /**
     * Direct WeChat pay for orderType 0: "uniqueId" is kept for polling and "authcode" is passed
     * to PaySdkHelper; if the SDK does not start, the screen closes.
     */
    fun getZjWxData() {
        mBaseViewModel.doRequest({ ApiRepository.createPayment(mBaseViewModel.orderGroupId.toString(), UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.payType) }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    serialNumber = this["uniqueId"]
                    if (!PaySdkHelper.launchWxPay(this@PayStActivity, "YOUR_WECHAT_APP_ID", this["authcode"])) {
                        ToastUtils.showTextToast("支付失败,请检查网络是否通畅")
                        finishWithResult(true)
                    }
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }

    /**
     * Same flow as getZjWxData but through Alipay; the callback given to launchAliPay ignores its
     * argument, so the outcome comes from polling or EventBus events.
     */
    fun getZjAliPayData() {
        mBaseViewModel.doRequest({ ApiRepository.createPayment(mBaseViewModel.orderGroupId.toString(), UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.payType) }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    serialNumber = this["uniqueId"]
                    if (!PaySdkHelper.launchAliPay(this@PayStActivity, this["authcode"]){
                        dis->
                    }) {
                        ToastUtils.showTextToast("支付失败,请检查网络是否通畅")
                        finishWithResult(true)
                    }
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }


    /**
     * Repayment WeChat pay through createRepaymentPayment, which also sends reconciliationId and
     * orderType. For orderType 90, "txSN" is not stored, so serialNumber stays null and every poll
     * goes straight to checkPayStatus.
     */
    fun getZqWxData() {
        mBaseViewModel.doRequest({
            ApiRepository.createRepaymentPayment(mBaseViewModel.orderGroupId.toString(),
                mBaseViewModel.reconciliationId.toString(), UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.orderType, mBaseViewModel.payType)
        }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    if(mBaseViewModel.orderType!=90){
                        serialNumber = this["txSN"]
                    }
                    if (!PaySdkHelper.launchWxPay(this@PayStActivity, "YOUR_WECHAT_APP_ID", this["authcode"])) {
                        ToastUtils.showTextToast("支付失败,请检查网络是否通畅")
                        finishWithResult(true)
                    }
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }
    /**
     * Repayment counterpart of getZjAliPayData; here the serial number comes from "uniqueId" for
     * every order type.
     */
    fun zJAliPayPayment() {
        mBaseViewModel.doRequest({
            ApiRepository.createRepaymentPayment(mBaseViewModel.orderGroupId.toString(),
                    mBaseViewModel.reconciliationId.toString(), UserSession.getMineIdValue(), mBaseViewModel.payAmount, mBaseViewModel.orderType, mBaseViewModel.payType)
        }) {
            if (it.isSuccess()) {
                it.content?.apply {
                    serialNumber = this["uniqueId"]
                    if (!PaySdkHelper.launchAliPay(this@PayStActivity, this["authcode"]){
                        dis->
                    }) {
                        ToastUtils.showTextToast("支付失败,请检查网络是否通畅")
                        finishWithResult(true)
                    }
                }
            } else {
                ToastUtils.showTextToast(it.message)
                finishWithResult(true)
            }
        }
    }


    /**
     * Scoped to this activity, so the same PayViewModel instance comes back after a configuration
     * change.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T =
            ViewModelProvider(this).get(clazz)

    /**
     * Cancelling the timer stops ticks from calling queryOrderStatus on a destroyed activity; the
     * unregister matches the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mContentBinding.loadingView.animation?.cancel()
        timer?.cancel()

    }

    /**
     * Answers each KybCallStatusInfo with a fixed "ok" reply to the SDK's H5 page without looking
     * at the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receviedKybStatusInfo(kybCallStatusInfo: KybCallStatusInfo) {
        val result = kybCallStatusInfo.jsonData
        val respData = JSONObject()
        try {
            respData.put("status", "ok")
            respData.put("data", "")
            respData.put("data2", true)
            respData.put("msg", "")
        } catch (e2: JSONException) {
            e2.printStackTrace()
        }
        KybSdk.hostCallbackH5(respData)
    }

    /**
     * Reads a boolean "status" from the event data; only true finishes with success, while false
     * or a missing status leaves the screen polling. A reply goes back every time: if parsing
     * throws, the puts are skipped and an empty JSON object is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receviedKybStatusInfo(kybCallStatusInfo: KybStatusInfo) {
        val result = kybCallStatusInfo.data
        val respData = JSONObject()
        try {
            val b = JSON.parseObject(result)?.getBoolean("status")

            if (b == true) {
                finishPaySuccess()
            }

            respData.put("status", "ok")
            respData.put("data", result)
            respData.put("data2", true)
            respData.put("msg", "")
        } catch (e2: JSONException) {
            e2.printStackTrace()
        } catch (e3: com.alibaba.fastjson.JSONException) {
            e3.printStackTrace()
        }
        KybSdk.hostCallbackH5(respData)
    }

    /**
     * Channel 90 results open PayResultStActivity instead of the finish screen. On status 1 the
     * backend is notified through updateOrderStatus and the result screen gets 1 with the amount;
     * otherwise it gets 0 with the SDK message. For every other pay type, status 1 goes to
     * finishPaySuccess and anything else to finishWithResult(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWxPay(payResult: PayResult) {
        if (payResult.payType == 90) {
            if (payResult.status == 1) {
                updateOrderStatus()
                finishPaySuccess(false)
                PayResultStActivity.start(this, 1, mBaseViewModel.payAmount, "成功")
            } else {
                finishWithResult(true)
                PayResultStActivity.start(this, 0, mBaseViewModel.payAmount, payResult.msg)
            }
            return
        }
        if (payResult.status == 1) {
            finishPaySuccess()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * Spins the loading view 720 degrees every 2000 ms, restarting endlessly until onDestroy
     * cancels it; any earlier animation is cancelled first.
     */
    fun showLoad() {
        loadAnimation?.cancel()
        loadAnimation = RotateAnimation(0f, 720f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        loadAnimation?.duration = 2000
        loadAnimation?.interpolator = LinearInterpolator()
        loadAnimation?.repeatCount = RotateAnimation.INFINITE
        loadAnimation?.repeatMode = RotateAnimation.RESTART
        mContentBinding.loadingView.startAnimation(loadAnimation)
    }

    companion object {
        /**
         * The extra keys must match those read in loadData; reconciliationId defaults to an empty
         * string, which launchWxMiniProgram treats as absent.
         */
        fun start(context: Context, orderGroupId: String, orderType: Int, payType: Int, payAmount: Double, reconciliationId: String = "") {
            val intent = Intent(context, PayStActivity::class.java).apply {
                putExtra("orderGroupId", orderGroupId)
                putExtra("orderType", orderType)
                putExtra("payType", payType)
                putExtra("payAmount", payAmount)
                putExtra("reconciliationId", reconciliationId)
            }
            context.startActivity(intent)
        }
    }

}
