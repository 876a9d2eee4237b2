/*
 * Handles a deep-link launch: it copies page, token and pageId from the intent URI into the view
 * model and, for the AdInfoDetail page, looks up the account by token before opening the ad detail
 * screen. If the fetched account matches the session one, it goes straight to the ad image
 * request. Otherwise it stores the new account and either checks the single store, loads mine info
 * and fetches the ad image in order, or sends the user to pick a supplier. Each successful path
 * ends in openAdInfoDetail. A view-model error event with code simple_activity_result reruns the
 * mine-info and ad-image requests.
 */
package com.renvarel.collect

import android.view.View
import androidx.lifecycle.Observer
import app.api.ApiRepository
import binding.ActivityThirdOpenTempStBinding
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.UserAccountInfo
import com.renvarel.collect.bean.UserMineInfoStBean
import com.renvarel.collect.business.homepage.AdInfoDetailStActivity
import com.renvarel.collect.business.login.ChooseSupplierStActivity
import com.renvarel.collect.business.login.StoreNotInHQCodeWarningStActivity
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.ThirdOpenViewModel

/**
 * 第三方打开的跳转
 */
class ThirdOpenTempStActivity : BaseActivity<ActivityThirdOpenTempStBinding, ThirdOpenViewModel>() {
    companion object {

    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_third_open_temp
    }

    override fun initView() {
        // The intent is handled before the observer is registered, so the first requests start
        // without waiting for it.
        dealIntent()

        //收到页面返回的结果后重新请求
        mBaseViewModel.error.observe(
            this,
            Observer<MultipleHandleEvent> { event ->
                if (event.code == "simple_activity_result") {
                    // Only the simple_activity_result event code triggers this. It covers the
                    // return from screens such as the supplier chooser, whose stored session
                    // account is then reused to reload mine info and the ad image.
                    mBaseViewModel.doRequest2Orderly(
                        { ApiRepository.getMineInfo() },
                        {
                            ApiRepository.getAdvertisementImage(mBaseViewModel.pageId.parseIntOrZero())
                        },
                        condition = { resp: BaseResp<UserMineInfoStBean> ->
                            if (resp.isSuccess()) {
                                // The condition lambda stores mine info only on success and
                                // returns that success flag. On failure it shows the server
                                // message instead.
                                UserSession.mineInfo = resp.content
                            } else {
                                ToastUtils.postTextToast(resp.message)
                            }
                            resp.isSuccess()
                        },
                        callback = { respStr: BaseResp<String> ->
                            if (respStr.isSuccess()) {
                                // orEmpty turns a null content into an empty URL, so the detail
                                // screen is still opened rather than skipped.
                                openAdInfoDetail(respStr.content.orEmpty())
                            } else {
                                ToastUtils.postTextToast(respStr.message)
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Without intent data, page keeps its previous view-model value, so unless that already equals
     * AdInfoDetail, the fallback toast below is shown.
     */
    fun dealIntent() {
        intent.data?.let {
            mBaseViewModel.apply {
                page = it.getQueryParameter("page")
                token = it.getQueryParameter("token")
                pageId = it.getQueryParameter("pageId")
            }
        }

        // The match is exact and case-sensitive. Any other page value, including null, ends in the
        // fallback toast.
        if (mBaseViewModel.page == "AdInfoDetail") {
            mBaseViewModel.doRequest(net = {
                ApiRepository.queryUserDetail(token = mBaseViewModel.token.orEmpty())
            },
                callback = { resp: BaseResp<UserAccountInfo> ->
                    if (isSameStoreContent(UserSession.accountInfo, resp.content)) {
                        // The fresh account replaces the session one. It has the same id and
                        // token, so the chosen supplier still applies.
                        UserSession.accountInfo = resp.content
                        mBaseViewModel.doRequest(
                            net = {ApiRepository.getAdvertisementImage(id = mBaseViewModel.pageId.parseIntOrZero()) },
                            callback = { resp2 ->
                                if (resp2.isSuccess()) {
                                    openAdInfoDetail(resp2.content.orEmpty())
                                } else {
                                    ToastUtils.postTextToast(resp2.message)
                                }
                            }
                        )
                    } else {
                        // A new or changed account needs both a successful response and at least
                        // one business entry before it is stored.
                        if (resp.isSuccess() && !resp.content?.businessInfoVOS.isNullOrEmpty()) {
                            //先存下来
                            UserSession.accountInfo = resp.content
                            // The !! relies on the non-empty check just above.
                            if (resp.content?.businessInfoVOS!!.size == 1) {
                                // With exactly one business, its id (via intOrZero) is checked
                                // first. condition1 passes only when content is exactly true and
                                // shows the message for false or null. Then mine info is loaded
                                // and the ad image fetched.
                                mBaseViewModel.doRequest3Orderly(
                                    { ApiRepository.checkUserExists(id = resp.content?.businessInfoVOS?.firstOrNull()?.id.intOrZero().toString()) },
                                    { ApiRepository.getMineInfo() },
                                    { ApiRepository.getAdvertisementImage(id = mBaseViewModel.pageId.parseIntOrZero()) },
                                    condition1 = { resp3: BaseResp<Boolean> ->
                                        if (resp3.content != true) ToastUtils.postTextToast(resp3.message)
                                        resp3.content == true
                                    },
                                    condition2 = { resp5: BaseResp<UserMineInfoStBean> ->
                                        if (resp5.isSuccess()) {
                                            UserSession.mineInfo = resp5.content
                                        } else {
                                            ToastUtils.postTextToast(resp5.message)
                                        }
                                        resp5.isSuccess()
                                    },
                                    callback = { resp6: BaseResp<String> ->
                                        if (resp6.isSuccess()) {
                                            openAdInfoDetail(resp6.content.orEmpty())
                                        } else {
                                            ToastUtils.postTextToast(resp6.message)
                                        }
                                    }
                                )
                            } else {
                                // With two or more businesses, the supplier chooser is started
                                // through simpleLauncher with argument 3.
                                ChooseSupplierStActivity.start(
                                    simpleLauncher, this@ThirdOpenTempStActivity, 3
                                )
                            }
                        } else if (resp.code == "601113") {
                            //有少数不在总表中的门店前往专门的处理界面
                            StoreNotInHQCodeWarningStActivity.start(this, resp.message.orEmpty())
                        } else {
                            // Any other failure only shows the server message and leaves this
                            // screen open.
                            ToastUtils.postTextToast(resp.message)
                        }
                    }
                })
        } else {
            ToastUtils.postTextToast("未获取到跳转页面")
        }

    }

    /**
     * The URL goes into the bean's name field, with redirectType 2 and the parsed pageId. finish()
     * then removes this routing screen from the back stack.
     */
    fun openAdInfoDetail(url: String) {
        AdInfoDetailStActivity.start(
            this, AdInfoStBean().also {
                it.name = url
                it.pageId = mBaseViewModel.pageId.parseIntOrZero()
                it.redirectType = 2
            }, 2
        )
        finish()
    }

    override fun createContentBinding(content: View): ActivityThirdOpenTempStBinding {
        return ActivityThirdOpenTempStBinding.bind(content)
    }

    override fun createViewModel(): ThirdOpenViewModel {
        return getViewModel(ThirdOpenViewModel::class.java)
    }

    //是否是同一门店同一个人
    fun isSameStoreContent(oldContent: UserAccountInfo?, newContent: UserAccountInfo?): Boolean {
        // All five checks must hold. Example: equal ids and equal tokens, but chosenSupplierId 0,
        // gives false, so the account is re-stored and the business-count branch runs.
        return oldContent != null && newContent != null && oldContent.id == newContent.id && oldContent.token == newContent.token && UserSession.chosenSupplierId > 0
    }
}
