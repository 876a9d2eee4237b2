/*
 * Watches every response body for session-expiry codes. When one matches, it shows the server
 * message and logs the user out, unless SplashMainStActivity is the top activity. The response
 * itself is always returned unchanged, including when the body cannot be parsed.
 */
package app.api

import app.activity.ActivityStack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

internal class TokenExpiredInterceptor : Interceptor {

    private val expiredCodes = mutableListOf<String>().apply {
        add("601501")
        add("600100")
        add("601011")
        add("601015")
        add("601594")
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())


        // The clone keeps the body readable for later consumers, and a response without a body is
        // returned at once.
        val responseStr = originalResponse.body?.source()?.run {
            request(Long.MAX_VALUE)
            val buffer = buffer.clone()
            buffer.readString(Charset.forName("UTF-8"))
        } ?: return originalResponse

        try {
            // A plain substring scan rejects most bodies cheaply. The exact code comparison after
            // parsing then ignores bodies where a listed code merely appears elsewhere in the
            // text.
            if (containsExpiredCode(responseStr)) {
                val type = object : TypeToken<BaseResp<Any>>() {}.type
                val resp: BaseResp<Any> = Gson().fromJson(responseStr, type)
                if (expiredCodes.contains(resp.code)) {

                    //如果是登录界面不弹土司
                    if (SplashMainStActivity::class.java.name != ActivityStack.getTopActivity()?.javaClass?.name) {

                        ToastUtils.showToast(resp.message)
                        UserSession.logout()   //退出登录
                    }
                    return originalResponse
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return originalResponse
    }

    private fun containsExpiredCode(responseStr:String):Boolean{
        expiredCodes.forEach {
            if(responseStr.contains(it)){
                return true
            }
        }
        return false
    }


}
