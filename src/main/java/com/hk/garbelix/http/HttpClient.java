/*
 * Static wrapper around one shared AsyncHttpClient. Each method sets the timeouts, adds headers
 * and starts an asynchronous request whose result goes to the given handler. Headers added to the
 * shared client stay on it for later requests, so a token set by one call is also sent by the next
 * one unless a method removes it.
 */
package com.hk.garbelix.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.util.CommonUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.SPUtils;
import com.hk.garbelix.util.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Locale;
import java.util.Map;

/**
 * 网络请求客户端
 */
public class HttpClient {
    /**
     * Used by every static method except the overload that takes its own client; each call changes
     * its headers and timeouts in place.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // The Context-free and RequestParams GET calls use a 60-second connect and response
        // timeout (60000 ms); POST and the StringEntity calls use 6 seconds (1000 * 6 ms).
        client.setConnectTimeout(60000 * 1);
        client.setResponseTimeout(60000 * 1);
        addCommonHeader(client);
        client.get(url, params, responseHandler);
    }
    /**
     * Adds eight headers to whatever client is passed in, including a caller-supplied one;
     * addHeader replaces any earlier value with the same name.
     */
    private static void addCommonHeader(AsyncHttpClient client) {
        client.addHeader("phoneMode", CommonUtil.INSTANCE.getPhoneMode(Build.MANUFACTURER));
        client.addHeader("language", Locale.getDefault().getLanguage());
        client.addHeader("systemVersion", Build.VERSION.RELEASE);
        client.addHeader("IMIE", Utils.getAndroidId());
        client.addHeader("phoneOS", "2");
        client.addHeader("appVersion", Utils.getAppVersionName(MyApp.myApp));
        client.addHeader("appID", CommonUtil.INSTANCE.getPackageName());
        client.addHeader("platform", "Android");
    }
    /**
     * Same as the first get but on a caller-supplied client, so the shared client's headers and
     * timeouts are left as they were.
     */
    public static void get(AsyncHttpClient client, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.setConnectTimeout(60000 * 1);
        client.setResponseTimeout(60000 * 1);
        addCommonHeader(client);
        client.get(url, params, responseHandler);
    }

    public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.setConnectTimeout(60000 * 1);
        client.setResponseTimeout(60000 * 1);
        // The stored token is added as auth_token only when it is non-empty; if it is empty, any
        // auth_token already on the shared client stays.
        if (!TextUtils.isEmpty(SPUtils.get(context, "token"))) {
            client.addHeader("auth_token", SPUtils.get(context, "token"));
        }
        addCommonHeader(client);
        client.get(url, params, responseHandler);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler, Map<String, String> header) {
        client.setConnectTimeout(60000 * 1);
        client.setResponseTimeout(60000 * 1);
        // Custom headers are added before the common ones, so a caller key with the same name as a
        // common header is overwritten by addCommonHeader.
        if (null != header) {
            for (Map.Entry<String, String> param : header.entrySet()) {
                client.addHeader(param.getKey(), param.getValue());
            }
        }
        addCommonHeader(client);
        client.get(url, params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.setConnectTimeout(1000 * 6);
        client.setResponseTimeout(1000 * 6);
        client.addHeader("Authorization", PreferenceUtil.getToken());
        addCommonHeader(client);
        client.post(url, params, responseHandler);
    }


    public static void post(Context context, String url, StringEntity params, AsyncHttpResponseHandler responseHandler) {
        LogExtKt.loge("Http网络请求的地址： " + url, "example_LOG");
        client.setConnectTimeout(1000 * 6);
        client.setResponseTimeout(1000 * 6);
        client.addHeader("Authorization", PreferenceUtil.getToken());
        addCommonHeader(client);
        // Sends the entity as a request body with a JSON UTF-8 content type.
        client.post(context, url, params, "application/json;charset=UTF-8", responseHandler);
    }

    public static void get(Context context, String url, StringEntity params, AsyncHttpResponseHandler responseHandler) {
        LogExtKt.loge("Http网络请求的地址(非授权)： " + url, "example_LOG");
        client.setConnectTimeout(1000 * 6);
        client.setResponseTimeout(1000 * 6);
        // Removing Authorization keeps a token left by an earlier POST or getWithToken out of this
        // request; auth_token is not removed.
        client.removeHeader("Authorization");
        addCommonHeader(client);
        client.get(context, url, params, "application/json;charset=UTF-8", responseHandler);
    }
    /**
     * Same as the StringEntity get, except that the stored token is sent as Authorization instead
     * of being removed.
     */
    public static void getWithToken(Context context, String url, StringEntity params, AsyncHttpResponseHandler responseHandler) {
        LogExtKt.loge("Http网络请求的地址(非授权)： " + url, "example_LOG");
        client.setConnectTimeout(1000 * 6);
        client.setResponseTimeout(1000 * 6);
        client.addHeader("Authorization", PreferenceUtil.getToken());
        addCommonHeader(client);
        client.get(context, url, params, "application/json;charset=UTF-8", responseHandler);
    }
}
