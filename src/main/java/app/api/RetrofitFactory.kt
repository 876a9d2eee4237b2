/*
 * Holds one Retrofit instance shared by all service interfaces. It is built on an OkHttp client
 * with signing, token-expiry and error-rewriting interceptors and 60-second timeouts.
 */
package app.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    private val retrofit: Retrofit

    /**
     * Application interceptors see the request in this order and the response in reverse, so the
     * error rewriter acts before the token-expiry check reads the body.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(SignatureInterceptor())
        .addInterceptor(TokenExpiredInterceptor())
        .addInterceptor(ErrorResponseInterceptor())
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .build()

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(EnvSwitcher.INSTANCE.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    }

    fun <T> create(cls: Class<T>): T {
        return retrofit.create(cls)
    }

    fun getRetrofit(): Retrofit {
        return retrofit
    }

}
