/*
 * Wraps the WeChat OpenSDK to open a mini program page and to send images or text to chats. The
 * API object is created and registered once, on first use. getSafeApi returns that object or, if
 * creating it throws, a fresh unregistered instance. A missing app and failed sends are reported
 * by toast, except in shareImage.
 */
package com.renvarel.collect.utils

import android.graphics.Bitmap
import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXShareUtils {
    /**
     * Created on first access; if the initializer throws, the next access tries again.
     */
    val mApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(MyApp.getInstance().applicationContext, "YOUR_WECHAT_APP_ID", true).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    fun getSafeApi(): IWXAPI {
        return try {
            mApi
        } catch (e: Exception) {
            e.printStackTrace()
            WXAPIFactory.createWXAPI(MyApp.getInstance().applicationContext, "YOUR_WECHAT_APP_ID", false)
        }
    }

    fun launchMiniProgram(contractNumber: String,bussinessId: Int,token: String) {
       val req = WXLaunchMiniProgram.Req()

        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        // The contract number, business id and token are inserted into the query string as given.
        req.path =
            "pageMine/page/signContract/singlogst/singlogst?scene=$contractNumber&bussinessId=$bussinessId&token=$token&channel=APP"

        req.miniprogramType = getMiniProgramReleaseType()
        // Checking installation first gives a missing app its own message rather than a failed
        // send.
        if (getSafeApi().isWXAppInstalled) {
            val sent = getSafeApi().sendReq(req)
            if (!sent) {
                ToastUtils.postTextToast(getStringById(R.string.str_wx_signature_not_open))
            }
        } else {
            ToastUtils.postTextToast(getStringById(R.string.str_wx_not_installed))
        }
    }

    fun shareImage(bmp: Bitmap, isSession: Boolean) {
        val imgObj = WXImageObject(bmp)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        val req = SendMessageToWX.Req()
        req.message = msg
        // When isSession is true the image goes to a chat; when false it goes to the timeline.
        req.scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        mApi.sendReq(req)
    }

    fun shareText(text: String) {
        val textObj = WXTextObject()
        textObj.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text

        val req = SendMessageToWX.Req()
        // The timestamp gives each request its own transaction label, unless two requests fall in
        // the same millisecond.
        req.transaction = "text${System.currentTimeMillis()}"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        if (!getSafeApi().sendReq(req)) {
            ToastUtils.postTextToast("微信分享失败")
        }
    }
}
