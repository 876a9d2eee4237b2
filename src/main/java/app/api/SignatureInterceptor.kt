/*
 * Adds a token, a content type and a time-based signature header to each outgoing request. The
 * signature is a slice of the MD5 hex digest of the current millisecond timestamp joined with a
 * salt, and it is sent alongside that timestamp.
 */
package app.api

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar

internal class SignatureInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest: Request = chain.request()
        // Names and values alternate in this list, the layout headersOf expects. The request's own
        // headers are appended after the added ones, so a name already present is repeated rather
        // than replaced.
        val headerPairArray = ArrayList<String>()
        headerPairArray.add("token")
        headerPairArray.add(ApiRepository.token)
        headerPairArray.add("Content-Type")
        // Falls back to application/json when the request has no body or the body declares no
        // media type.
        if (originRequest.body?.contentType() != null) {
            headerPairArray.add(originRequest.body?.contentType().toString())
        } else {
            headerPairArray.add("application/json")
        }
        try {
            val timeStamp = Calendar.getInstance().timeInMillis
            val secretHash = md5(timeStamp.toString() + "YOUR_SIGN_SALT")
            val reversedHash = md5("YOUR_SIGN_SALT" + timeStamp)
            headerPairArray.add("secretKey")
            // Takes characters 8 to 23 of the 32-character hex digest, sixteen in all; an empty
            // value is sent when hashing failed.
            headerPairArray.add(if (secretHash == null) "" else secretHash.substring(8, 24))
            headerPairArray.add("systemtimestamp")
            headerPairArray.add(timeStamp.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        for ((key, value) in originRequest.headers) {
            headerPairArray.add(key)
            headerPairArray.add(value)
        }
        val request = originRequest.newBuilder().headers(
            Headers.headersOf(*headerPairArray.toTypedArray())
        ).build()
        return chain.proceed(request)
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 text, or null if the digest cannot be computed. A
     * null argument throws at the !! instead.
     */
    fun md5(plainText: String?): String? {
        //定义一个字节数组
        val secretBytes: ByteArray
        try {
            // 生成一个MD5加密计算摘要
            val md = MessageDigest.getInstance("MD5")
            //对字符串进行加密
            md.update(plainText!!.toByteArray(charset("UTF-8")))
            //获得加密后的数据
            secretBytes = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }
        //将加密后的数据转换为16进制数字
        val md5code = StringBuilder(secretBytes.size * 2)
        // Each byte becomes exactly two hex digits, so byte 5 gives 05 and byte -1 gives ff, and
        // 16 digest bytes give 32 characters.
        for (byte in secretBytes) {
            var i: Int
            i = byte.toInt() and 0xff // 转为无符号整数
            if (i < 0x10) {
                md5code.append("0") // 如果是一位的话，补0
            }
            md5code.append(Integer.toHexString(i))
        }
        return md5code.toString()
    }

    companion object
}
