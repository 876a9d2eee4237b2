/*
 * Builds one Retrofit instance lazily on the given OkHttp client, reading the host from
 * HttpUrls.getHostUrl at first use, with Gson for request bodies. Its call adapter turns any
 * service method declared to return okhttp3.Call into a fresh OkHttp call for the request Retrofit
 * built. Services from getRetrofit therefore return plain okhttp3.Call. reportInfo and
 * reportLogInfo enqueue such a call with an OkCallBack and return it so the caller can cancel it.
 */
package com.pingan.pabrlib.http.clients;

import com.pingan.pabrlib.http.HttpUrls;
import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.model.DataReport;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls to the library's server on one OkHttp client; services return plain okhttp3.Call.
 */
public class BaseClients {
    private final OkHttpClient client;
    private Retrofit retrofit;

    interface ReportService {
        @POST(HttpUrls.REPORT_INFO)
        Call reportInfo(@Body DataReport data);

        @POST(HttpUrls.REPORT_LOG_INFO)
        Call reportLogInfo(@Body DataReport data);
    }

    BaseClients(OkHttpClient client) {
        this.client = client;
    }

    /**
     * synchronized so concurrent first calls build only one instance; the host is read once, so
     * later changes to the property are not seen.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(HttpUrls.getHostUrl()).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new CallAdapter.Factory() {
                        @Override
                        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                            // Returning null for other return types lets Retrofit fall back to its
                            // other adapters.
                            if (returnType != Call.class) return null;
                            return new CallAdapter<ResponseBody, Call>() {
                                @Override
                                public Type responseType() {
                                    // ResponseBody keeps Retrofit from needing a Gson converter
                                    // for responses; OkCallBack parses the body itself.
                                    return ResponseBody.class;
                                }

                                @Override
                                public Call adapt(retrofit2.Call<ResponseBody> call) {
                                    // Retrofit's own call is never executed; only its built
                                    // request is reused on this client.
                                    return client.newCall(call.request());
                                }
                            };
                        }
                    }).build();
        }
        return retrofit;
    }

    public Call reportInfo(DataReport data, OkCallBack<?> callback) {
        // A new service proxy is created on each call, but they all share one Retrofit instance
        // and one client.
        Call call = getRetrofit().create(ReportService.class).reportInfo(data);
        call.enqueue(callback);
        return call;
    }

    public Call reportLogInfo(DataReport data, OkCallBack<?> callback) {
        Call call = getRetrofit().create(ReportService.class).reportLogInfo(data);
        call.enqueue(callback);
        return call;
    }
}
