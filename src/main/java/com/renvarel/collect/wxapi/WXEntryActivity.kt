/*
 * Receives callbacks from the WeChat open SDK and closes itself once they are handled. onCreate
 * creates and registers the API, then passes the launching intent to it. handleIntent routes
 * results to onReq or onResp on this activity. Later intents and activity results go through the
 * same api, so it has to be created in onCreate first.
 */
package com.renvarel.collect.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity: Activity(), IWXAPIEventHandler {
    var api:IWXAPI? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        api?.handleIntent(data,this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true)
        api?.let {
            it.registerApp("YOUR_WECHAT_APP_ID")
            try {
                // An intent the SDK does not recognize ends the activity at once.
                if (!it.handleIntent(intent,this)){
                    finish()
                }
            }catch (ex: Exception){
                ex.printStackTrace()

            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent)
        api?.handleIntent(intent,this)
        finish()
    }
    override fun onReq(req: BaseReq?) {
       JSON.toJSONString(req)
    }

    override fun onResp(resp: BaseResp?) {
        JSON.toJSONString(resp)
        // Both branches finish, so every response closes the activity.
        if (resp?.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            var res = resp as  WXLaunchMiniProgram.Resp
            //对应JsApi navigateBackApplication中的extraData字段数据
            JSON.parseObject(res.extMsg)

            finish()

        } else {
            finish()
        }

    }
}
