/*
 * Declares the hooks a request object fills in (head and data sections, encryption, parsing and
 * checking the reply, the result map) and supplies the one shared network step.
 */
package com.quariren.business.base;

import com.quariren.entity.ParamsCheckResult;
import com.quariren.http.DefaultHttpRequester;
import com.quariren.http.HttpResponse;

import java.util.Map;

public abstract class BaseBusiness {

    public abstract void buildHeadSection();

    public abstract void buildDataSection();

    public abstract ParamsCheckResult checkLocalParams();

    public abstract ParamsCheckResult checkRequestParams();

    protected HttpResponse openConnection(String serverUrl, String connData) {
        return serverUrl.toLowerCase().startsWith("https") ? DefaultHttpRequester.getInstance().postJsonSecure(serverUrl, connData) : DefaultHttpRequester.getInstance().postJson(serverUrl, connData);
    }

    public abstract ParamsCheckResult parseResponse(String respData);

    public abstract ParamsCheckResult checkNetBusiness();

    public abstract void encapsulateData();

    public abstract Map<String, Object> getResponseMap();
}
