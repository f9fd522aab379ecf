/*
 * OkGo callback base that parses a response body with Gson into the class passed to the
 * constructor. It stays abstract, so a subclass supplies the remaining callback methods.
 */
package com.soldenex.bcwpigtradingplatform.model;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class JSONCallBack<T> extends AbsCallback<T> {
    private Class<T> tClass;

    public JSONCallBack(Class<T> tClass){
        this.tClass = tClass;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        // OkHttp lets body().string() read the whole body only once per response.
        String jsonStr = response.body().string();
        if (jsonStr == null) {
            return null;
        }
        T result = new Gson().fromJson(jsonStr,tClass);
        if (result == null){
            return null;
        }else {
            return result;
        }
    }
}
