/*
 * Sends POST requests over plain HTTP or HTTPS and wraps each outcome in an HttpResponse, and runs
 * parameter-map requests on background threads. postJson goes through doRequest and
 * setupConnection, and postJsonSecure goes through doHttpsRequest and setupHttpsConnection. Both
 * setups choose one header set when the URL contains SDKConfig.apiHost (the extra params from
 * ProductManager plus APPID) and another for any other host (device and token headers). The single
 * shared instance keeps the cookie from the last 200 response and sends it on later requests.
 * sendAsync passes the URL and map to ApiClient on a new RequestThread and reports through a
 * Handler message or an HttpCallback.
 */
package com.quariren.http;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.contact.SDKConfig;
import com.quariren.util.CommonUtils;
import com.quariren.util.DeviceUtils;
import com.quariren.util.StringUtils;
import com.quariren.log.Logger;
import com.quariren.net.ProductManager;
import com.quariren.business.base.ApiClient;
import com.quariren.token.TokenManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class DefaultHttpRequester implements HttpRequester {

    public static final String TAG = "DefaultHttpRequester";

    /**
     * Session cookie taken from the last non-empty set-cookie header that readResponseBody saw;
     * because it lives on the singleton, every request from the process shares it.
     */
    private String cookie;
    /**
     * Both timeouts are in milliseconds (30 s) and apply to every connection configured here.
     */
    private int connectTimeout = 30000;
    private int readTimeout = 30000;

    /**
     * Set lazily by getInstance; volatile so a thread that sees it non-null also sees a fully
     * constructed object.
     */
    public static volatile HttpRequester instance;

    private DefaultHttpRequester() {
    }

    /**
     * Double-checked locking: the unsynchronized first test avoids taking the class lock once the
     * instance exists, and the second test inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (DefaultHttpRequester.class) {
                if (instance == null) {
                    instance = new DefaultHttpRequester();
                }
            }
        }

        return instance;
    }



    /**
     * Fills in a non-200 result from the first digit of its status: a 2xx code such as 204 is
     * marked successful, 3xx, 4xx and 5xx get a category text in responseErrorMsg, and anything
     * else, such as 1xx, stays unsuccessful with no message.
     */
    private HttpResponse classifyResponse(HttpResponse res){
        //响应码以2开头的为成功一般都是200
        String rescode = String.valueOf(res.getResponseCode());
        if (rescode.startsWith("2")){
            res.setSuccess(true);
        } else if (rescode.startsWith("3")) {
            res.setResponseErrorMsg("Redirection");
        } else if (rescode.startsWith("4")){
            res.setResponseErrorMsg("Client Error");
        } else if (rescode.startsWith("5")){
            res.setResponseErrorMsg("Server Error");
        }
        return res;
    }

    /**
     * Turns a header key or value into text. Integer, Boolean, Double, Long and String are
     * accepted, and null becomes the empty string. Any other type, such as a Float, returns the
     * 格式错误 sentinel that the setup methods check for.
     */
    private String formatValue(Object obj){
        String str = "格式错误";
        int n;
        if (obj == null) {
            obj = "";
        }
        if (obj instanceof Integer) {
            n = (Integer) obj;
            str = n + "";
        } else if (obj instanceof Boolean) {
            boolean b = (boolean) obj;
            str = b + "";
        } else if (obj instanceof Double) {
            Double d = (Double) obj;
            str = d + "";
        } else if (obj instanceof Long) {
            Long l = (Long) obj;
            str = l + "";
        } else if (obj instanceof String) {
            str = (String) obj;
        }
        return str;
    }



    /**
     * Reads the whole body and joins its lines with no separator, so a body of "a\nb" comes back
     * as "ab"; the reader uses the platform default charset. Callers reach this only on status
     * 200, so only those responses update the session cookie.
     */
    private String readResponseBody(HttpURLConnection conn) throws IOException {
        String res = "";
        String line;
        InputStreamReader isr = new InputStreamReader(conn.getInputStream());
        BufferedReader bulr = new BufferedReader(isr);
        while ((line = bulr.readLine()) != null) {
            res += line;
        }
        isr.close();

        // 保存会话id
        String tmp = conn.getHeaderField("set-cookie");
        // An absent or empty header keeps the previous cookie rather than clearing it.
        if (tmp != null && tmp.length() > 0) {
            cookie = tmp;
        }
        return res;
    }

    /**
     * Measures the extra header map as its JSON text in default-charset bytes. Integer division
     * puts the limit at 7168 bytes: 7167 bytes gives 6 and passes, while 7168 gives 7, is reported
     * through CommonUtils.showMessage, and is rejected.
     */
    private boolean isHeaderTooLarge(Map<String, Object> httpHeadMap){
        JSONObject jsonMap = (JSONObject) JSON.toJSON(httpHeadMap);
        String str = jsonMap.toJSONString();
        int size = (str.getBytes()).length;
        if (size/1024 < 7){
            return false;
        }else {
            CommonUtils.showMessage(ProductManager.getAppContext(),"http自定义头超过最大长度限制");
            return true;
        }
    }


    /**
     * Applies timeouts, method and headers to a plain connection before connect(). URLs containing
     * SDKConfig.apiHost get the extra params plus APPID=appKey; other URLs get the kfb* device and
     * token headers plus Eqmt_ID_No. Both kinds get kfbak, the content type chosen by json, and
     * the saved cookie. It returns null when an extra header entry can't be formatted; doRequest
     * then fails at conn.connect() and ends in its generic SDK0000009 branch.
     */
    private HttpURLConnection setupConnection(boolean json, HttpURLConnection conn, HttpMethod method,String url) throws ProtocolException {
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod(method.getValue());
        conn.setUseCaches(false);

        String app_id;
        String app_id_value;
        if (url.contains(SDKConfig.apiHost)){

            Map<String, Object> httpHeadMap = ProductManager.getExtraParams();
            // 自定义头超长时不添加自定义头
            if (httpHeadMap != null && !isHeaderTooLarge(httpHeadMap)){

                // One bad entry aborts the whole setup, even after earlier entries were already
                // added.
                for (Map.Entry<String, Object> entry : httpHeadMap.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    if (key != null) {
                        String headerName = formatValue(key);
                        String headerValue = formatValue(value);
                        // Because the check compares against the sentinel, a String key or value
                        // that literally equals 格式错误 is rejected too.
                        if (headerName.equals("格式错误") || headerValue.equals("格式错误")) {
                            CommonUtils.showMessage(ProductManager.getAppContext(),"自定义http请求头数据格式错误");
                            return null;
                        }
                        conn.addRequestProperty(headerName,headerValue);
                    }else {
                        CommonUtils.showMessage(ProductManager.getAppContext(),"自定义http请求头数据格式错误");
                        return null;
                    }
                }
            }

            app_id = "APPID";
            app_id_value = SDKConfig.appKey;

        }else {

            conn.addRequestProperty("kfbma", DeviceUtils.getAppId(ProductManager.getAppContext()));
            conn.addRequestProperty("kfbat", TokenManager.getInstance().getSessionId());
            conn.addRequestProperty("kfbtmd", "android");
            // generateToken is called once for each connection setup.
            conn.addRequestProperty("Sys_Evt_Trace_Id", TokenManager.getInstance().generateToken());
            conn.addRequestProperty("kfbia", DeviceUtils.getIpAddress());
            app_id = "Eqmt_ID_No";
            app_id_value = DeviceUtils.getDeviceId();
        }

        // Placed after the branch so the id header name and value come from whichever host case
        // ran.
        conn.addRequestProperty(app_id, app_id_value);
        conn.addRequestProperty("kfbak", SDKConfig.appKey);
        String contentType = json ? "application/json" : "application/x-www-form-urlencoded";
        conn.addRequestProperty("Content-type", contentType);

        // setRequestProperty replaces any Cookie header, including one added from the extra
        // params.
        if (!StringUtils.isEmpty(cookie)) {
            //会话保持
            conn.setRequestProperty("Cookie", cookie);
        }
        return conn;
    }

    /**
     * HTTPS counterpart of setupConnection with the same host-dependent headers, except that the
     * device id header is kfbein and the method is always POST. The TLS context is initialised
     * with null key and trust managers, so the platform defaults are used. A caught exception only
     * prints a stack trace, and the connection is returned with whatever was configured before the
     * failure. A bad extra header returns null, as in setupConnection.
     */
    private HttpsURLConnection setupHttpsConnection(boolean json, HttpsURLConnection httpsConn,String url) {

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            SSLSocketFactory ssf = sslContext.getSocketFactory();
            httpsConn.setSSLSocketFactory(ssf);
            httpsConn.setDoOutput(true);
            httpsConn.setDoInput(true);
            httpsConn.setConnectTimeout(connectTimeout);
            httpsConn.setReadTimeout(readTimeout);
            httpsConn.setRequestMethod(HttpMethod.POST.getValue());
            httpsConn.setUseCaches(false);

            String app_id;
            String app_id_value;
            if (url.contains(SDKConfig.apiHost)){

                Map<String, Object> httpHeadMap = ProductManager.getExtraParams();
                // 自定义头超长时不添加自定义头
                if (httpHeadMap != null && !isHeaderTooLarge(httpHeadMap)){

                    for (Map.Entry<String, Object> entry : httpHeadMap.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if (key != null) {
                            String headerName = formatValue(key);
                            String headerValue = formatValue(value);
                            if (headerName.equals("格式错误") || headerValue.equals("格式错误")) {
                                CommonUtils.showMessage(ProductManager.getAppContext(),"自定义http请求头数据格式错误");
                                return null;
                            }
                            httpsConn.addRequestProperty(headerName,headerValue);
                        }else {
                            CommonUtils.showMessage(ProductManager.getAppContext(),"自定义http请求头数据格式错误");
                            return null;
                        }
                    }
                }

                app_id = "APPID";
                app_id_value = SDKConfig.appKey;
            }else {

                httpsConn.addRequestProperty("kfbma", DeviceUtils.getAppId(ProductManager.getAppContext()));
                httpsConn.addRequestProperty("kfbat", TokenManager.getInstance().getSessionId());
                httpsConn.addRequestProperty("kfbtmd", "android");
                httpsConn.addRequestProperty("Sys_Evt_Trace_Id", TokenManager.getInstance().generateToken());
                httpsConn.addRequestProperty("kfbia", DeviceUtils.getIpAddress());
                app_id = "kfbein";
                app_id_value = DeviceUtils.getDeviceId();
            }

            httpsConn.addRequestProperty(app_id, app_id_value);
            httpsConn.addRequestProperty("kfbak", SDKConfig.appKey);

            String contentType = json ? "application/json" : "application/x-www-form-urlencoded";
            httpsConn.addRequestProperty("Content-type",contentType);

            if (!StringUtils.isEmpty(cookie)) {
                //会话保持
                httpsConn.setRequestProperty("Cookie", cookie);
            }
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }catch (KeyManagementException em){
            em.printStackTrace();
        }catch (IOException ei){
            ei.printStackTrace();
        }
        return httpsConn;
    }

    /**
     * Always uses the JSON content type. An https URL also works here, since HttpsURLConnection
     * extends HttpURLConnection and doRequest's cast succeeds.
     */
    @Override
    public HttpResponse postJson(String url, String json) {

        return this.doRequest(true,url, json);
    }
    /**
     * The URL must be https: doHttpsRequest casts to HttpsURLConnection, and with an http URL that
     * cast fails into the SDK0000009 result.
     */
    @Override
    public HttpResponse postJsonSecure(String url, String json) {

        return this.doHttpsRequest(url,json);
    }

    /**
     * Sends one POST and never throws. Success needs exactly status 200; other statuses go to
     * classifyResponse. A timeout or any other exception overwrites responseCode with SDK0000008
     * or SDK0000009. The body stays empty unless the status was 200, and the elapsed time is
     * logged on every path.
     */
    private HttpResponse doHttpsRequest(String url, String json){
        OutputStream os;
        HttpResponse netResponseAttr = new HttpResponse(false);
        Long requestStartTime = System.currentTimeMillis();
        HttpsURLConnection httpsConn = null;
        String responseBody= "";
        try
        {
            Logger.debug(TAG, "_RequestUrl " + url);
            httpsConn = (HttpsURLConnection) new URL(url).openConnection();
            httpsConn = this.setupHttpsConnection(true,httpsConn,url);

            // All headers must be set before connect(); the body is written afterwards through
            // getOutputStream.
            httpsConn.connect();
            if (!StringUtils.isEmpty(json))
            {
                Logger.debug(TAG, "_RequestParams " + json);
                os = httpsConn.getOutputStream();
                // getBytes uses the platform default charset.
                os.write(json.getBytes());
                os.flush();
                os.close();
            }

            netResponseAttr.setResponseCode(String.valueOf(httpsConn.getResponseCode()));
            Logger.debug(TAG, "_ResponseCode " + httpsConn.getResponseCode());

            //读取返回内容
            if (netResponseAttr.getResponseCode().equals("200")){
                responseBody = this.readResponseBody(httpsConn);
                netResponseAttr.setSuccess(true);
            }else {
                // A status such as 204 still lands here and is marked successful by
                // classifyResponse, but its body is not read.
                netResponseAttr = classifyResponse(netResponseAttr);
            }

        }catch(SocketTimeoutException e){
            // Replaces any HTTP status already stored, so callers see SDK0000008 instead of a
            // number.
            netResponseAttr.setErrorResult("SDK0000008", "服务连接超时");
            e.printStackTrace();
        }catch (Exception e){
            netResponseAttr.setErrorResult("SDK0000009", "网络连接异常");
            e.printStackTrace();
        }finally{
            if (httpsConn != null){
                // Runs on every path, including after a read failure.
                httpsConn.disconnect();
            }
        }

        Logger.debug(TAG, "_ResponseBody " + responseBody);
        netResponseAttr.setResponseBody(responseBody);

        Long requestEndTime = System.currentTimeMillis();
        long datediff = requestEndTime - requestStartTime;
        Logger.debug(TAG, "_RequestTime 耗时:" + datediff + "毫秒");

        return netResponseAttr;
    }

    /**
     * Same flow as doHttpsRequest for a plain HttpURLConnection, with json choosing the content
     * type; postJson always passes true.
     */
    private HttpResponse doRequest(boolean json, String url, String jsonParams)
    {
        OutputStream os;
        HttpResponse netResponseAttr = new HttpResponse(false);
        Long requestStartTime = System.currentTimeMillis();
        HttpURLConnection conn = null;
        String responseBody= "";
        try
        {
            Logger.debug(TAG, "_RequestUrl " + url);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn = setupConnection(json, conn, HttpMethod.POST, url);

            conn.connect();
            if (!StringUtils.isEmpty(jsonParams))
            {
                Logger.debug(TAG, "_RequestParams " + jsonParams);
                os = conn.getOutputStream();
                os.write(jsonParams.getBytes());
                os.flush();
                os.close();
            }

            netResponseAttr.setResponseCode(String.valueOf(conn.getResponseCode()));
            Logger.debug(TAG, "_ResponseCode " + conn.getResponseCode());

            //读取返回内容
            if (netResponseAttr.getResponseCode().equals("200")){
                responseBody = this.readResponseBody(conn);
                netResponseAttr.setSuccess(true);
            }else {
                netResponseAttr = classifyResponse(netResponseAttr);
            }

        }catch(SocketTimeoutException e){
            netResponseAttr.setErrorResult("SDK0000008", "服务连接超时");
            e.printStackTrace();
        }catch (Exception e){
            netResponseAttr.setErrorResult("SDK0000009", "网络连接异常");
            e.printStackTrace();
        }finally{
            if (conn != null){
                conn.disconnect();
            }
        }

        Logger.debug(TAG, "_ResponseBody " + responseBody);
        netResponseAttr.setResponseBody(responseBody);

        Long requestEndTime = System.currentTimeMillis();
        long datediff = requestEndTime - requestStartTime;
        Logger.debug(TAG, "_RequestTime 耗时:" + datediff + "毫秒");

        return netResponseAttr;
    }

    /**
     * Returns at once; each call starts a new thread that runs the request and reports the result.
     */
    @Override
    public void sendAsync(int requestCode, String url, Map<String, Object> reqAttr, Handler handler) {
        new RequestThread(requestCode, url, reqAttr, handler).start();
    }
    @Override
    public void sendAsync(int requestCode, String url, Map<String, Object> reqAttr, HttpCallback callback) {
        new RequestThread(requestCode, url, reqAttr, callback).start();
    }

    /**
     * 网络请求线程
     */
    private class RequestThread extends Thread {

        private int requestCode;
        private String url;
        private Map<String, Object> reqAttr;
        /**
         * Only one of handler and callback is set, depending on which constructor was used.
         */
        private Handler handler = null;

        private HttpCallback callback = null;


        public RequestThread(int requestCode, String url, Map<String, Object> reqAttr, Handler handler) {
            this.requestCode = requestCode;
            this.url = url;
            this.reqAttr = reqAttr;
            this.handler = handler;
        }

        public RequestThread(int requestCode, String url, Map<String, Object> reqAttr, HttpCallback callback) {
            this.requestCode = requestCode;
            this.url = url;
            this.reqAttr = reqAttr;
            this.callback = callback;

        }

        /**
         * Runs the request through ApiClient and then decides success from the response map. The
         * ScrtData value is parsed as JSON, and the Txn_Rsp_Cd_Dsc in its Head object must be
         * 000000 or 999999. A map without ScrtData counts as a failure.
         */
        @Override
        public void run() {

            Map<String, Object> responseMap = ApiClient.getInstance().executeWithParams(url,reqAttr);

            String function = url + this.requestCode;

            Boolean isSuccess = false;
            if (responseMap.containsKey("ScrtData")){
                Map<String, Object> data_map = JSON.parseObject(String.valueOf(responseMap.get("ScrtData")));
                Map<String, Object> headMap = JSON.parseObject(String.valueOf(data_map.get("Head")));
                String rspCode = String.valueOf(headMap.get("Txn_Rsp_Cd_Dsc"));
                if (rspCode.equals("000000") || rspCode.equals("999999")){
                    isSuccess = true;
                }
            }

            responseMap.put("function",function);
            // The message is handled on the handler's thread; arg1 carries requestCode, and arg2
            // is 1 for success and 0 otherwise.
            if (handler!= null){
                Message msg = Message.obtain();
                msg.arg1 = this.requestCode;
                if (isSuccess){
                    msg.arg2 =1;
                }else {
                    msg.arg2 = 0;
                }
                msg.obj = responseMap;
                handler.sendMessage(msg);
            }
            // The callback runs on this worker thread, not on the caller's thread.
            if (callback != null) {
                if (isSuccess) {
                    callback.onSuccess(this.requestCode, responseMap);
                } else {
                    callback.onFailure(this.requestCode, responseMap);
                }
            }
        }
    }

}
