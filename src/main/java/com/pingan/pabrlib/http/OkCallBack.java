/*
 * Turns OkHttp's callbacks into onSuccess with a parsed T, or onFail with a message. A network
 * error passes its exception message, a non-2xx answer passes its status code as text, and a JSON
 * parse error passes its message.
 */
package com.pingan.pabrlib.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that reads the JSON answer into T (the subclass's type argument).
 */
public abstract class OkCallBack<T> implements Callback {
    public abstract void onSuccess(T result);

    public abstract void onFail(String error);

    @Override
    public void onFailure(Call call, IOException e) {
        onFail(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.body().close();
            onFail(String.valueOf(response.code()));
            return;
        }
        // T is read from the direct superclass's type argument, so the callback has to be
        // subclassed with a concrete type, as in new OkCallBack<ModelWrapper<ServerResult>>() {}.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        T result;
        try {
            // string() reads the whole body into memory and closes it.
            result = new Gson().fromJson(response.body().string(), type.getActualTypeArguments()[0]);
        } catch (RuntimeException e) {
            onFail(e.getMessage());
            return;
        }
        onSuccess(result);
    }
}
