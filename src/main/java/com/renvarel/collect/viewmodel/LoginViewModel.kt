/*
 * Routes the login flow based on server responses. A store-list result opens the register dialog,
 * runs a user query, or opens store selection. A user-query result then goes to supplier
 * selection, to a user-exists check and the home page, or to a warning or toast. Each request is
 * passed to doRequest as a lambda, with a callback that handles its response. servicePhone is
 * shared between calls: it is fetched once, then reused by every later register dialog.
 */
package com.renvarel.collect.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.api.ApiRepository
import com.google.gson.Gson
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.bean.UserAccountInfo
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.login.ChooseStoreStActivity
import com.renvarel.collect.business.login.ChooseSupplierStActivity
import com.renvarel.collect.business.login.SmsCodeStActivity
import com.renvarel.collect.business.login.StoreNotInHQCodeWarningStActivity
import com.renvarel.collect.dialog.CallbackConfirmDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.room.entity.CustomerServiceInfoBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero

/**
 * 登录页 ViewModel
 */
class LoginViewModel : BaseViewModel() {

    var phone: String? = null
    var storeCode: String? = null
    var registered: Boolean = false

    //客服电话，为空时先请求客服信息
    var servicePhone: String? = null

    /**
     * 登录成功后处理
     */
    fun dealLoginResp(context: Context, resp: BaseResp<UserAccountInfo>) {
        if (resp.isSuccess()) {
            // A null content or list counts as size 0, so it reaches the final toast branch.
            if (resp.content?.businessInfoVOS?.size.intOrZero() > 1) {
                //多个供应商，去供应商选择页面
                UserSession.accountInfo = resp.content
                ChooseSupplierStActivity.start(context)
            } else if (resp.content?.businessInfoVOS?.size.intOrZero() == 1) {
                UserSession.accountInfo = resp.content
                // With exactly one supplier, its id is checked. A missing id becomes 0 through
                // intOrZero, so the string "0" is sent.
                doRequest(
                    {
                        val checkResp = ApiRepository.checkUserExists(
                            resp.content?.businessInfoVOS?.firstOrNull()?.id.intOrZero().toString()
                        )
                        return@doRequest checkResp
                    },
                    callback = {
                    if (it.content == true) {
                        //返回 true 时进入首页
                        MainStActivity.start(context)
                    } else {
                        ToastUtils.showTextToast(it.message)
                    }
                }
                )
            } else {
                //未获取到供应商信息
                ToastUtils.showTextToast("未获取到供应商信息")
            }
        } else {
            // This one code opens the warning page instead of a toast, passing the message or an
            // empty string.
            if (resp.code == "601113") {
                StoreNotInHQCodeWarningStActivity.start(context, resp.message ?: "")
            } else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }

    /**
     * 显示注册弹窗，客服电话为空时先获取客服信息
     */
    fun showRegisterDialog(activity: Activity) {
        // servicePhone is set only when a non-empty mobile comes back, so a failed fetch is
        // retried on the next call.
        if (servicePhone.isNullOrEmpty()) {
            doRequest(
                {
                    return@doRequest ApiRepository.getCustomerServiceInfo()
                },
                callback = {
                    if (it.isSuccess() && !it.content?.mobile.isNullOrEmpty()) {
                        servicePhone = it.content?.mobile
                        createRegisterDialog(activity).show()
                    } else {
                        ToastUtils.showTextToast(it.message)
                    }
                }
            )
        } else {
            createRegisterDialog(activity).show()
        }
    }

    private fun createRegisterDialog(activity: Activity): CallbackConfirmDialog {
        val dialog = CallbackConfirmDialog(activity) {
            try {
                // servicePhone is read when the confirm callback runs, not when the dialog is
                // built. ACTION_DIAL only fills in the dialer and does not place the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${servicePhone.orEmpty()}"))
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showTextToast("拨号失败")
            }
        }
        // Exact class-name match, so subclasses of SmsCodeStActivity do not get the
        // finish-on-dismiss behavior.
        if (activity::class.java.name == SmsCodeStActivity::class.java.name) {
            dialog.setOnDismissListener {
                //在验证码页面时，弹窗关闭后结束该页面
                activity.finish()
            }
        }
        return dialog
    }

    /**
     * 处理查询门店列表返回结果
     */
    fun dealGetStoreListResp(resp: BaseResp<List<StoreStBean>>, activity: Activity?) {
        // With no activity, the response is dropped silently.
        if (activity == null) return
        if (resp.isSuccess()) {
            // A null or empty list means no store was found, so the user is offered the register
            // dialog.
            if (resp.content.isNullOrEmpty()) {
                showRegisterDialog(activity)
            } else if (resp.content!!.size == 1) {
                // For a single store, the user is queried by its id, and the result reuses the
                // same login handling with the activity as context.
                doRequest(
                    { ApiRepository.queryUserByCode(resp.content?.firstOrNull()?.id.orEmpty()) },
                    callback = { dealLoginResp(activity, it) }
                )
            } else {
                // With several stores, the whole list is passed to the chooser as a JSON string.
                ChooseStoreStActivity.start(activity, Gson().toJson(resp.content!!))
            }
        } else {
            ToastUtils.showTextToast(resp.message)
        }
    }

}
