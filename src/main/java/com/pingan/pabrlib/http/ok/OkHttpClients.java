/*
 * Builds OkHttp clients with 30-second connect, read and write timeouts, the interceptors passed
 * in and, when Global.assetsHosts is non-empty, an SSL socket factory made natively for the host
 * of HttpUrls.getHostUrl(). Two shared clients are built once when the class initialises: DEFAULT
 * has its dispatcher limited to one request at a time and REPORT does not, and both log through
 * LoggingInterceptor. LoggingInterceptor times each call, reads the whole response body as text to
 * log it, and returns a rebuilt response that carries that same text.
 */
package com.pingan.pabrlib.http.ok;

import com.pingan.pabrlib.Global;
import com.pingan.pabrlib.http.HttpUrls;
import com.pingan.pabrlib.util.CollectionUtils;
import com.pingan.pabrlib.util.Log;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpClients {

    public static class LoggingInterceptor implements Interceptor {

        /**
         * The constructor is private, so only OkHttpClients creates instances.
         */
        private LoggingInterceptor() {}

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();//请求发起的时间
            try {
                Response response = chain.proceed(request);
                long t2 = System.nanoTime();//收到响应的时间

                //这里不能直接使用response.body().string()的方式输出日志
                //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
                //个新的response给应用层处理
                double t = (t2 - t1) / 1e6d;
                // Elapsed nanoseconds are divided by 1e6 to give milliseconds, so 2,500,000 ns is
                // logged as 2.5ms. string() buffers the whole body in memory before it is logged.
                String body = response.body().string();
                Log.w("OkHttpClient", String.format("Request method is %s received %d response for %s in %.1fms body is %s %n", request.method(), response.code(),request.url(), t, body));

                // The rebuilt body keeps the original content type and the buffered text, so later
                // interceptors and callers can still read it.
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), body))
                        .build();
            } catch (IOException e) {
                e.printStackTrace();
                long t2 = System.nanoTime();//收到响应的时间
                double t = (t2 - t1) / 1e6d;
                Log.e("OkHttpClient", String.format("Failed to request method is %s receive response for %s in %.1fms", request.method(), request.url(), t),  e);
                // The failure is logged with the time taken until it happened and then rethrown
                // unchanged, so callers still get the original IOException.
                throw e;
            }
        }
    }

    /**
     * Value in seconds, used for the connect, read and write timeouts.
     */
    private static final int CONNECT_TIMEOUT = 30;
    /**
     * Built during class initialisation, so the native SSL factory lookup in build runs the first
     * time OkHttpClients is used.
     */
    private static final OkHttpClient DEFAULT = build(true, new LoggingInterceptor());
    private static final OkHttpClient REPORT = build(false, new LoggingInterceptor());

    /**
     * When sigleRequest is true, the dispatcher allows only one running request, which limits
     * calls queued through the dispatcher's async path.
     */
    public static OkHttpClient build(boolean sigleRequest, Interceptor... interceptors){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                ;
        // Any exception here, such as a malformed host URL, is only logged, and the client keeps
        // OkHttp's default SSL setup.
        if(!CollectionUtils.isEmpty(Global.assetsHosts)) {
            try {
                URI uri = new URI(HttpUrls.getHostUrl());
                SSLSocketFactory sslSocketFactory = buildSSLSocketFactory(uri.getHost());
                // A null factory leaves OkHttp's default socket factory in place.
                if (sslSocketFactory != null) {
                    builder.sslSocketFactory(sslSocketFactory);
                }
            }catch (Exception e){
                Log.e(" builder.sslSocketFactory:");
            }
        }

        if(!CollectionUtils.isEmpty(interceptors)){
            for (Interceptor interceptor:interceptors) {
                // Interceptors are added as application interceptors in array order, so the first
                // one in the array runs outermost.
                builder.interceptors().add(interceptor);
            }
        }

        OkHttpClient client = builder.build();
        if(sigleRequest){
            // Set on the built client because the dispatcher belongs to the client instance.
            client.dispatcher().setMaxRequests(1);
        }
        return client;
    }

    private static native SSLSocketFactory buildSSLSocketFactory(String host);

    /**
     * Returns the same instance on every call, so all callers share its dispatcher and connection
     * pool.
     */
    public static OkHttpClient defaultClient(){
        return DEFAULT;
    }

    public static OkHttpClient reportClient(){
        return REPORT;
    }

}
