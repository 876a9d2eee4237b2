/*
 * Rewrites API responses into a uniform JSON envelope before converters see them. A failed HTTP
 * call becomes a 200 reply with code -99999 and the HTTP status in its message. A successful call
 * that fails the code and content check is rebuilt with content null, and other responses pass
 * through unchanged.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

internal class ErrorResponseInterceptor : Interceptor {


    /**
     *
     * 请求失败时改写为 code = -99999 的错误响应；
     * 请求成功但 code 不为 000000 且 content 不为 "null" 时，改写为 content 为 null 的错误响应
     *
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.isSuccessful) {
            var responseMsg: String? = null
            var responseCode: String? = null
            var responseItem: String? = null
            val body = originalResponse.body
            if (body != null) {
                // Reading from a clone of the buffered source leaves the original body unconsumed,
                // so a pass-through response can still be read downstream.
                val buffer = body.source().apply { request(Long.MAX_VALUE) }.buffer.clone()
                val responseStr = buffer.readString(Charset.forName("UTF-8"))
                try {
                    val jsonObject = JSONObject(responseStr)
                    responseCode = jsonObject.getString("code")
                    responseItem = jsonObject.getString("content")
                    responseMsg = jsonObject.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // getString returns the text null for a JSON null content, so such replies pass
            // through. If parsing threw, both values stay null and the reply is rewritten with
            // code null.
            if(responseCode != "000000" && responseItem != "null"){
                val resp = "{\"code\":\"$responseCode\"," +
                        "\"content\":null," +
                        "\"failedServiceList\":[]," +
                        "\"message\":\"$responseMsg\"}"
                return originalResponse
                    .newBuilder()
                    .code(originalResponse.code)
                    .body(resp.toResponseBody(null))
                    .build()
            }
        }else{
            val resp = "{\"code\":\"-99999\"," +
                    "\"content\":null," +
                    "\"failedServiceList\":[]," +
                    "\"message\":\"接口调用错误：code = ${originalResponse.code} msg = ${originalResponse.message}\"}"
            originalResponse.body?.source()?.apply {
                request(Long.MAX_VALUE)
            }?.buffer?.clone()?.apply {
                val e = clone().readString(Charset.forName("UTF-8"))
            }
            // Status 200 lets the caller decode the synthesized body as a normal reply rather than
            // treating it as an HTTP failure.
            return originalResponse
                .newBuilder()
                .code(200)
                .body(resp.toResponseBody(null))
                .build()

        }

        return originalResponse
    }

}
