/*
 * execute sends the JSON as a POST through the shared okhttp3 client and posts onSuccess or
 * onError, then onFinish, to the main thread; a call cancelled by tag before that gets no
 * callback. A non-2xx reply goes to onError with its code and an IOException, and its body is
 * never converted.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 3.x's PostRequest: a POST whose body is JSON, delivered to the callback on the main thread.
 */
public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /** Calls whose callbacks have not run yet. */
    private static final Set<Call> PENDING = ConcurrentHashMap.newKeySet();
    private final String url;
    private Object tag;
    private String json = "";

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /** Cancels the calls made with this tag that have not reported yet: their callbacks are not called. */
    public static void cancel(Object tag) {
        for (Call call : PENDING) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void execute(final AbsCallback<T> callback) {
        Request request = new Request.Builder().url(url).tag(tag).post(RequestBody.create(JSON, json)).build();
        Call pending = OkGo.getInstance().getOkHttpClient().newCall(request);
        PENDING.add(pending);
        pending.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<T>(0, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                try {
                    if (!rawResponse.isSuccessful()) {
                        deliver(call, callback, new Response<T>(code, null, new IOException("HTTP " + code)), false);
                        return;
                    }
                    T body = callback.convertResponse(rawResponse);
                    deliver(call, callback, new Response<T>(code, body, null), true);
                } catch (Throwable t) {
                    deliver(call, callback, new Response<T>(code, null, t), false);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(final Call call, final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                PENDING.remove(call);
                if (call.isCanceled()) return;
                if (success) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
