/*
 * Tests two OkHttp interceptors by running a real client whose last interceptor answers in place
 * of a server. call records in sent the request that reaches that last hop, so a test can check
 * the headers the interceptor under test added, and it returns the body the app would read.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterceptorRulesTest {
    /**
     * Written by the fake last hop on each call; each test reads it after call returns.
     */
    private var sent: Request? = null

    /** A client whose last hop answers [status] with [body] instead of a server. */
    private fun call(app: Interceptor, status: Int = 200, body: String = "{}"): String {
        val client = OkHttpClient.Builder().addInterceptor(app).addInterceptor(Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("Server Error")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // The interceptor under test runs first on the way out and last on the way back, so the
        // body returned is what it made of the fake response.
        return client.newCall(Request.Builder().url("http://localhost/x").build()).execute().body!!.string()
    }

    @Test
    fun everyRequestIsSignedWithTheTokenAndATimestampedKey() {
        ApiRepository.token = "t-1"
        val interceptor = SignatureInterceptor()
        call(interceptor)
        val h = sent!!.headers
        assertEquals("t-1", h["token"])
        assertEquals("application/json", h["Content-Type"])
        // The key must be characters 8 to 23 of the digest of the sent timestamp plus the salt
        // string, so the check reuses the timestamp the interceptor stamped rather than reading a
        // clock.
        assertEquals(interceptor.md5(h["systemtimestamp"] + "YOUR_SIGN_SALT")!!.substring(8, 24), h["secretKey"])
        assertEquals("e10adc3949ba59abbe56e057f20f883e", interceptor.md5("123456"))
    }

    @Test
    fun errorsAreMappedToTheResponseShapeTheAppReads() {
        // A 500 status with a body that is not JSON still yields JSON carrying the app's failure
        // code.
        val failed = JSONObject(call(ErrorResponseInterceptor(), 500, "oops"))
        assertEquals("-99999", failed.getString("code"))
        assertTrue(failed.getString("message").startsWith("接口调用错误：code = 500"))
        // A refusal that still carries content loses it; success and content-free refusals pass unchanged.
        val refused = JSONObject(call(ErrorResponseInterceptor(), body = """{"code":"100001","content":{"a":1},"message":"库存不足"}"""))
        assertEquals("100001", refused.getString("code"))
        assertTrue(refused.isNull("content"))
        assertEquals("库存不足", refused.getString("message"))
        val ok = """{"code":"000000","content":{"a":1},"message":"操作成功"}"""
        assertEquals(ok, call(ErrorResponseInterceptor(), body = ok))
    }
}
