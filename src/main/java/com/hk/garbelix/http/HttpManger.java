/*
 * Builds the app's server requests and sends them through the static HttpClient get and post
 * helpers: payment orders, cloud recording and alarm queries, device lookups, help-centre content,
 * ads, notices and feedback. Each method builds its body in one of three ways: a fastjson
 * JSONObject, a bean serialized with GsonUtil, or query-string RequestParams. Some methods first
 * compute a sign with OssUtil.getNormalSign over a key-sorted TreeMap of the same fields. Every
 * request is given the one shared httpResponseHandler, which reports results to the single
 * IHttpCallListener passed to the constructor. The handler tags each result with the key field as
 * it stands when the response arrives, so a method must set key before sending if the listener
 * needs to tell responses apart.
 */
package com.hk.garbelix.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONException;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.Gson;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.bean.CloudServiceByOrderReq;
import com.hk.garbelix.bean.CommonBean;
import com.hk.garbelix.bean.FourGRequestBean;
import com.hk.garbelix.bean.GenerateUrlReq;
import com.hk.garbelix.bean.HhAlarmDateBean;
import com.hk.garbelix.bean.LogUpdateRequestBody;
import com.hk.garbelix.bean.OssStsBodyBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.SuborderReqBean;
import com.hk.garbelix.bean.WaitPayBean;
import com.hk.garbelix.bean.oss.HHH5RspBean;
import com.hk.garbelix.bean.oss.VideoListBean;
import com.hk.garbelix.network.ServerSetting;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.StringUtils;
import com.loopj.android.http.Base64;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one listener; all request methods share the handler and the key field below,
 * so concurrent requests on the same instance see whichever key was written last.
 */
public class HttpManger {
    public static final String TAG = "HttpManger";
    /**
     * Receiver for every outcome; results come back as onSuccess(key, fastjson object) or as
     * onError().
     */
    private final IHttpCallListener mHttpCall;
    /**
     * Optional progress dialog; both the success path and the plain-text failure path close it
     * only when it exists and is showing, so a null dialog is simply skipped.
     */
    private ProgressDialog dialog;
    /**
     * Tag handed back with each result so the listener can tell which request answered; it starts
     * empty, and methods that never assign it reuse the previous value.
     */
    private String key = "";

    /**
     * Single response handler reused by every request in this class; it turns loopj callbacks into
     * listener calls and reads key only when a response arrives, not when the request is sent.
     */
    JsonHttpResponseHandler httpResponseHandler = new JsonHttpResponseHandler() {
        // 当访问成功时调用
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            // The library's default handling runs first; the dialog is then closed before the
            // listener is told.
            super.onSuccess(statusCode, headers, response);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Converts the org.json response into a fastjson object by round-tripping through its
            // string form, because the listener API works with fastjson types.
            com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
            LogExtKt.loge("网络返回的数据： " + jsonResult.toString(), "vendor"+"_LOG");
            // CommonBean.parse pulls the envelope fields out of the response so the error code can
            // be inspected before the result is forwarded.
            CommonBean bean = CommonBean.parse(jsonResult);
            if (bean.getErrorCode() != null) {
                if (bean.getErrorCode().equals("401")) {
                    if (mHttpCall instanceof Fragment) {
                        FragmentActivity activity = ((Fragment) mHttpCall).getActivity();
                    }else if (mHttpCall instanceof Activity) {
                        FragmentActivity activity = (FragmentActivity) mHttpCall;
                    }
                }
            }
            // The listener always gets the parsed body here, whatever error code it carries, so
            // callers must check the server's own status fields.
            mHttpCall.onSuccess(key, jsonResult);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Reached when the body is not JSON, for example plain text; the raw string is logged
            // twice, once through Log.i and once through the vendor logger.
            super.onFailure(statusCode, headers, responseString, throwable);
            LogExtKt.loge("网络返回的数据：onFailure " + responseString.toString(), "vendor"+"_LOG");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Log.i(TAG, responseString);
            LogExtKt.loge("网络返回的数据：failure " + responseString, "vendor"+"_LOG");
            // A plain-text body that is exactly "ok" counts as success and is delivered with a
            // null JSON payload; any other text ends up in onError.
            if (responseString.equals("ok")) {
                mHttpCall.onSuccess(key, null);
            } else {
                mHttpCall.onError();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
            // Array-shaped error bodies only get the library's default handling; this override
            // makes no listener call.
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // A non-empty JSON error body is handed to the listener through onSuccess rather than
            // onError, so the server's error payload reaches the same code path as a normal reply.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // An empty or missing error body has nothing to parse, so it falls through to onError.
            if (errorResponse != null && !TextUtils.isEmpty(errorResponse.toString())) {
                com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject.parseObject(errorResponse.toString());
                if (mHttpCall != null) {
                    mHttpCall.onSuccess(key, jsonResult);
                }
            } else {
                mHttpCall.onError();
            }
        }
    };

    /**
     * The listener is stored once and cannot be changed; to use a different receiver, create a new
     * HttpManger.
     */
    public HttpManger(IHttpCallListener httpCall) {
        mHttpCall = httpCall;
    }

    //生成二维码参数
    public void getQrCodeStr( GenerateUrlReq generateUrlReq ) {
        // The request bean is serialized to JSON with GsonUtil and sent as the raw POST body.
        String content = GsonUtil.GsonString( generateUrlReq);
        StringEntity entity =null;
        try {
             // If creating the entity fails, the exception is printed and entity stays null, so
             // the POST below still goes out, just with no body; the other methods that catch this
             // exception behave the same way.
             entity= new StringEntity(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.SHARED_QRCODE, entity, httpResponseHandler);
    }

    //获取云装机地址
    public void getDeviceTranlate(String gid, String sid, String token) {
        // The parameter sid is sent under the name "did" and token under "utoken"; the server
        // field names differ from the Java parameter names.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("gid", gid);
            jsonObject.put("did", sid);
            jsonObject.put("utoken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.DEVICE_TRANSLATE, entity, httpResponseHandler);
    }

    public void getUpdateInfo(String appid, String lang) {
        // Builds the query string by direct formatting, with no URL encoding. For example, appid
        // "a1" and lang "1" produce BASEUR_LOG + "?appid=a1&lang=1".
        String url = Constant.BASEUR_LOG + String.format("?appid=%s&lang=%s", appid, lang);
        HttpClient.get(url, null, httpResponseHandler);
    }
    //获取商品支付信息
    public void payInfo( SuborderReqBean suborderReqBean) {
        // Same pattern as getQrCodeStr: Gson-serialized bean posted to PAY_INFO.
        String content = GsonUtil.GsonString( suborderReqBean);
        StringEntity entity =null;
        try {
            entity= new StringEntity(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.PAY_INFO, entity, httpResponseHandler);
    }
    //获取续费支付信息
    public void payInfoAging( CloudServiceByOrderReq cloudServiceByOrderReq) {
        // Renewal payment: the CloudServiceByOrderReq bean is serialized and posted to PAY_AGAIN.
        String content = GsonUtil.GsonString( cloudServiceByOrderReq);
        StringEntity entity =null;
        try {
            entity= new StringEntity(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.PAY_AGAIN, entity, httpResponseHandler);
    }
    //待支付订单重新支付
    public void payElraNorInfoAgain(String poids, String userid, String uname,String appid) {
        // Because a TreeMap is used, the fields are signed in key order: app_user_id, appid, no,
        // paid_type. Here uname holds the payment type, not a user name.
        TreeMap<String , Object> map = new TreeMap<>();
        map.put( "no",poids);
        map.put( "appid",appid);
        map.put( "paid_type",uname);
        map.put( "app_user_id",userid);
        // The sign is computed from the map before the JSON body is built, so the body must carry
        // the same field values for the server to verify it.
        final String sign = OssUtil.getNormalSign(map);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("no", poids);
            jsonObject.put("app_user_id", userid);
            // The payment type is sent as an integer, so uname must be a numeric string such as
            // "2". A non-numeric value throws NumberFormatException, which the JSONException catch
            // here does not handle.
            jsonObject.put("paid_type", Integer.parseInt(uname));
            jsonObject.put("sign", sign);
            jsonObject.put("appid", appid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Posts to the same endpoint as payWaitOrder; the difference is that this method signs the
        // fields itself and takes appid as a parameter.
        HttpClient.post(null, Constant.UrL.HH_WAITFORPAID_ORDER, entity, httpResponseHandler);
    }

    // 验证支付结果
    public void payInvalid( PayValidBean payValidBean) {
        // Payment-result check: the PayValidBean is serialized and posted unchanged.
        String content = GsonUtil.GsonString( payValidBean);
        StringEntity entity =null;
        try {
            entity= new StringEntity(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.PAY_INVALID, entity, httpResponseHandler);
    }
    //根据商品ID获取商品名称
    public void getGoodName(String poids) {
        // Sent as GET query parameters; the language code comes from ZJUtil.getCurLanguage() and
        // is turned into a string before it is added.
        RequestParams params = new RequestParams();
        params.put("poids", poids);
        params.put("lang", String.valueOf(ZJUtil.getCurLanguage()));
        HttpClient.get(Constant.UrL.GET_PAY_NAME, params, httpResponseHandler);
    }
    //上报日志
    public void uploadLog( String logcontent) {
        // The log text is converted with the platform default charset and then Base64-encoded with
        // NO_WRAP, so the body is one unbroken line with no line feeds.
        String encodedString = Base64.encodeToString(logcontent.getBytes(), Base64.NO_WRAP);
        StringEntity entity = null;
        try {
            entity = new StringEntity(encodedString);
        } catch (UnsupportedEncodingException e) {
            // Unlike the other methods, an encoding failure here is rethrown as a RuntimeException
            // instead of being printed and sent without a body.
            throw new RuntimeException(e);
        }
        HttpClient.get(null, ServerSetting.url("http://logapp.logs.example:8088/logapp/device/receive"), entity, httpResponseHandler);
    }

    public void getAppUpdateInfo(String appid) {
        String url = String.format(ServerSetting.url("https://console.service.example/update/updateinfo?appid=%s&lang=1"),
                appid);
        // The appid is placed into the URL template with String.format; lang is fixed to 1 in the
        // template.
        HttpClient.get(url, null, httpResponseHandler,null);
    }
    //获取云流程状态
    public void getAppStsStatu(String sign, String aesResult, int operate, String timestamp, int appType) {
        // Every field is passed in already prepared by the caller, including sign, aesResult and
        // timestamp; nothing is signed or encrypted here. appType is sent under the name "flag".
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("aesResult", aesResult);
            jsonObject.put("operate", operate);
            jsonObject.put("flag",appType);
            jsonObject.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.GET_OSS_STS, entity, httpResponseHandler);
    }

    //获取视频列表
    public void getVideoList( VideoListBean videoListBean) {
        // Serializes the VideoListBean and posts it to GET_VIDEO_LIST, leaving key unchanged.
        StringEntity entity =null;
        try {
            entity = new StringEntity(GsonUtil.GsonString( videoListBean));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.GET_VIDEO_LIST, entity, httpResponseHandler);
    }

    //获取视频列表
    public void getNewVideoList( VideoListBean videoListBean) {
        StringEntity entity =null;
        try {
            entity = new StringEntity(GsonUtil.GsonString( videoListBean));
            // Logs the serialized request a second time (it is re-serialized just for this), which
            // helps match it against the server logs.
            LogExtKt.loge("获取视频列表  請求數據： "+GsonUtil.GsonString( videoListBean), "vendor"+"_LOG");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogExtKt.loge("getNewVideoList: "+Constant.UrL.GET_NEW_VIDEO_LIST, "vendor"+"_LOG");
        HttpClient.post(null, Constant.UrL.GET_NEW_VIDEO_LIST, entity, httpResponseHandler);
    }
    //获取告警图片日期
    public void getAlarmDate( HhAlarmDateBean hhAlarmDateBean) {
        // The tag is set before sending so the listener can recognise the alarm-date response.
        key = "REQ_GETALARMDATA";
        StringEntity entity =null;
        try {
            entity = new StringEntity(GsonUtil.GsonString( hhAlarmDateBean));
            LogExtKt.loge("getAlarmDate "+GsonUtil.GsonString( hhAlarmDateBean), "vendor"+"_LOG");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.GET_ALARM_DATAS, entity, httpResponseHandler);
    }

    //获取录像日期
    public void getVideoDate( HhAlarmDateBean hhAlarmDateBean) {
        // Uses the same key as getAlarmDate, so the listener receives video-date and alarm-date
        // responses under one tag and must tell them apart by context.
        key = "REQ_GETALARMDATA";
        StringEntity entity =null;
        try {
            entity = new StringEntity(GsonUtil.GsonString( hhAlarmDateBean));
            LogExtKt.loge("getAlarmDate "+GsonUtil.GsonString( hhAlarmDateBean), "vendor"+"_LOG");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.GET_VIDEO_DATA_LIST, entity, httpResponseHandler);
    }

    //获取告警图片地址列表
    public void getAlarmPicList(List<String> sns, int pageIndex, int pageSize,String dates) {
        // Tag for alarm picture pages; pageIndex and pageSize are passed through without checks,
        // and dates is sent as one string.
        key = "REQ_GETALARMPICLIST";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // The list of serial numbers becomes a JSON array in the body.
            jsonObject.put("sns", sns);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("dates", dates);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.GET_ALARM_PIC_LIST, entity, httpResponseHandler);
    }
    //h5充值下单
    public void createOrder( HHH5RspBean HHH5RspBean) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // sku_id is converted with Integer.valueOf so it goes out as a JSON number; a
            // non-numeric sku id throws NumberFormatException, which the JSONException catch does
            // not handle.
            jsonObject.put("sku_id", Integer.valueOf(HHH5RspBean.getSku_id()));
            jsonObject.put("app_user_id", HHH5RspBean.getApp_user_id());
            jsonObject.put("aesResult", HHH5RspBean.getAesResult());
            jsonObject.put("sign", HHH5RspBean.getSign());
            // The appid is a fixed value, not one the caller supplies, and the body has no
            // timestamp; sign and aesResult are copied from the bean as they are.
            jsonObject.put("appid", "APP_ID_PLACEHOLDER");
            jsonObject.put("cloud_expire", HHH5RspBean.getCloudExpire());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_H5_CREATE_ORDER, entity, httpResponseHandler);
    }
    //微信app充值
    public void createWxOrder( HHH5RspBean HHH5RspBean) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // The same numeric sku_id conversion as createOrder applies, with the same
            // NumberFormatException when the value is not a number.
            jsonObject.put("sku_id", Integer.valueOf(HHH5RspBean.getSku_id()));
            jsonObject.put("app_user_id", HHH5RspBean.getApp_user_id());
            jsonObject.put("aesResult", HHH5RspBean.getAesResult());
            jsonObject.put("sign", HHH5RspBean.getSign());
            jsonObject.put("appid", "APP_ID_PLACEHOLDER");
            jsonObject.put("cloud_expire",HHH5RspBean.getCloudExpire());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_H5Wx_CREATE_ORDER, entity, httpResponseHandler);
    }
    //支付宝自动续费
    public void createAliAutioOrder( HHH5RspBean HHH5RspBean) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sku_id", Integer.valueOf(HHH5RspBean.getSku_id()));
            jsonObject.put("app_user_id", HHH5RspBean.getApp_user_id());
            jsonObject.put("aesResult", HHH5RspBean.getAesResult());
            jsonObject.put("sign", HHH5RspBean.getSign());
            jsonObject.put("appid", "APP_ID_PLACEHOLDER");
            jsonObject.put("cloud_expire", HHH5RspBean.getCloudExpire());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_Ali_AUTO_CREATE_ORDER, entity, httpResponseHandler);
    }
    //查询是否已有订单
    public void getBuyCharage(OssStsBodyBean  bean) {
        // Copies the three fields already prepared in the OssStsBodyBean, namely aesResult,
        // timestamp and sign, into the body.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("aesResult", bean.getAesResult());
            jsonObject.put("timestamp", bean.getTimestamp());
            jsonObject.put("sign", bean.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_HAS_ORDER, entity, httpResponseHandler);
    }

    //校验激活码
    public void getValidateData(String activatioCode) {
        // The activation code is appended directly to the QUERYCARD_INFO URL with no encoding, so
        // a code containing reserved URL characters changes the path.
        HttpClient.get(Constant.UrL.QUERYCARD_INFO + activatioCode, null, httpResponseHandler);
    }

    //上传正常下单
    public void getHankOrder(FourGRequestBean fourGRequestBean, String paytype) {
        Gson gson = new Gson();
        String fourContent = GsonUtil.GsonString( fourGRequestBean);
        LogExtKt.loge("传输之前的数据： "+fourContent, "vendor"+"_LOG");
        // Only this request declares ContentType.APPLICATION_JSON on its entity; the
        // single-argument StringEntity used elsewhere carries the library's default text content
        // type.
        StringEntity entity = new StringEntity( fourContent, ContentType.APPLICATION_JSON);
        String uel;
        // Only the exact string "weichat" picks the WeChat endpoint; any other value, including
        // "wechat" or an empty string, goes to the Alipay endpoint.
        if (paytype.equals("weichat")) {
            uel = Constant.UrL.HANK_PAY_WEICHAT_ORDER;
        } else {
            uel = Constant.UrL.HANK_PAY_ALIPAY_ORDER;
        }
        LogExtKt.loge("请求的地址： "+uel, "vendor"+"_LOG");
        HttpClient.post(null, uel, entity, httpResponseHandler);
    }

    //根据iccid查询套餐
    public void getPackegeList(String iccid) {
        // The iccid is appended raw after the URL returned by ServerSetting.url, so it ends up as
        // the value of the iccid query parameter.
        String url = ServerSetting.url("https://websvr.service.example/store/serviceInfos?iccid=") + iccid;
        HttpClient.get(url, null, httpResponseHandler);
    }

    //	获取升级信息
    public void getAppUpdata(String sign) {
        // app_type is fixed at 1 for this client; only the sign comes from the caller.
        key = "REQ_APP_UPDATA";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("app_type", 1);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_APP_UPDATA, entity, httpResponseHandler);
    }

    //获取客服问题标签
    public void getProblemtag(String sign) {
        // The help-centre requests in this group (tags, list, detail) each set their own key, so
        // the listener can route the three GET responses.
        key = "REQ_PROBLEM_TAG";
        RequestParams params = new RequestParams();
        params.put("sign", sign);
        HttpClient.get(Constant.UrL.HH_PROBLE_TAG, params, httpResponseHandler);
    }

    //获取客服问题列表
    public void getProblemList(String sign, int tagId, boolean ishot) {
        key = "REQ_PROBLEM_LIST";
        RequestParams params = new RequestParams();
        params.put("class_id", tagId);
        // is_hot is left out entirely when ishot is false, instead of being sent as 0.
        if (ishot)
            params.put("is_hot", 1);
        params.put("sign", sign);
        HttpClient.get(Constant.UrL.HH_PROBLE_LIST, params, httpResponseHandler);
    }

    //获取客服问题详细列表
    public void getProblemDetail(String sign, int id) {
        // Fetches one help article: the article id and the caller's sign go out as query
        // parameters.
        key = "REQ_PROBLEM_DETAIL";
        RequestParams params = new RequestParams();
        params.put("sign", sign);
        params.put("id", id);
        HttpClient.get(Constant.UrL.HH_PROBLE_Detail, params, httpResponseHandler);
    }

    //获取首页bannber
    public void getBannberData(String sign,int location) {
        // location selects which banner slot to fetch and is sent as a number alongside the
        // caller's sign.
        key = "REQ_BANNER_DATA";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("location", location);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_BANNER_DETAIL, entity, httpResponseHandler);
    }

    public void getOSSStSData(){
        // POSTs with a null entity; the endpoint needs no request body.
        HttpClient.post(null, Constant.UrL.HH_OSS_STS, null, httpResponseHandler);
    };


    public void getOSSStSUpdateData(LogUpdateRequestBody postData){
        // The Gson JSON of LogUpdateRequestBody is used as the body as is; despite the variable
        // name, it is not Base64-encoded.
        String encodedString = GsonUtil.GsonString(postData);
        LogExtKt.loge("getOSSStSUpdateData  "+encodedString, "vendor"+"_LOG");
        StringEntity entity = null;
        try {
            entity = new StringEntity(encodedString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_OSS_UPDATE_URL, entity, httpResponseHandler);
    };

//    校验sn
    public void getSnCheck( String sn) {

        // Uses the same key as getAppUpdata, so SN-check responses reach the listener tagged as
        // app-update responses.
        key = "REQ_APP_UPDATA";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sn", sn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_SN_CHECK, entity, httpResponseHandler);
    }

    //获取首页广告
    public void getshowAdvertisement(String sign, String userid) {
        // Both fields come from the caller; the sign is passed through, not computed here.
        key = "REQ_ADVERTISEMENT";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("user_id", userid);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_ADVERTISEMENT, entity, httpResponseHandler);
    }

    //获取设备能力
    public void getDeviceAbility(String sn, String noticedata) {
        key = "REQ_DEVICE_ABILITY";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sn", sn);
            // The noticedata argument is sent under the name "sign".
            jsonObject.put("sign", noticedata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_GETDEVICE_ABility, entity, httpResponseHandler);
    }
    //获取设备补光设置
    public void getDeviceLightMode(String multiple_sensorId, String sign) {
        key = "REQ_DEVICE_LIGHT_MODE";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // multiple_sensorId is sent under the name "chn".
            jsonObject.put("chn", multiple_sensorId);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_GETDEVICE_LIGHT_MODE, entity, httpResponseHandler);
    }
//支付wait

    public void payWaitOrder( WaitPayBean waitPayBean) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("no", waitPayBean.getNo());
            jsonObject.put("app_user_id", waitPayBean.getApp_user_id());
            // paid_type is converted with Integer.valueOf and appid is a fixed value; unlike
            // payElraNorInfoAgain, the sign comes ready-made from the bean.
            jsonObject.put("paid_type", Integer.valueOf(waitPayBean.getPaid_type()));
            jsonObject.put("sign", waitPayBean.getSign());
            jsonObject.put("appid", "APP_ID_PLACEHOLDER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_WAITFORPAID_ORDER, entity, httpResponseHandler);
    }


    //获取设备chn
    public void getDeviceChn(String sn) {
        // Only the serial number is sent; the response is tagged REQ_DEVICE_CHN.
        key = "REQ_DEVICE_CHN";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sn", sn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_GETDEVICE_CHN, entity, httpResponseHandler);
    }

    //检验商城是否开放
    public void getMallStatu(String userId, String appid) {
        // Query-string GET with the user id under the name "user" and the app id.
        key = "REQ_MALL_OPEN";
        RequestParams params = new RequestParams();
        params.put("user", userId);
        params.put("appid", appid);
        HttpClient.get(Constant.UrL.HH_MALL_STATUS, params, httpResponseHandler);
    }
//商城微信请求接口
    public void createWxOrder(String description, String outTradeNo, String phone, double total) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("description", description);
            jsonObject.put("outTradeNo", outTradeNo);
            jsonObject.put("phone", phone);
            // total is put in as a double, so it goes out as a JSON number, not a string.
            jsonObject.put("total", total);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_MAMLL_WX_ORDER, entity, httpResponseHandler);
    }
    //    商城支付宝请求接口
    public void createMallAliOrder(String goodyname, String outTradeNo) {
        // Sent as form-style RequestParams through the two-argument HttpClient.post, not as a JSON
        // entity.
        RequestParams params = new RequestParams();
        params.put("outTradeNo", outTradeNo);
        params.put("subject", goodyname);
        params.put("totalAmount", goodyname);
        HttpClient.post(Constant.UrL.HH_MAMLL_ZFB_ORDER, params, httpResponseHandler);
    }


//获取云报警开关状态
public void getCloudSwitchStatu(String sign,String sn) {
    // Reads the cloud alarm switch for one device; the response is tagged REQ_CLOUD_SWITCH_STATUS.
    key = "REQ_CLOUD_SWITCH_STATUS";
    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
    try {
        jsonObject.put("sn", sn);
        jsonObject.put("sign", sign);
    } catch (JSONException e) {
        e.printStackTrace();
    }
    StringEntity entity =null;
    try {
        entity = new StringEntity(jsonObject.toString());
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
    HttpClient.post(null, Constant.UrL.HH_CLOUD_SWITCH, entity, httpResponseHandler);
}
    //打开或者关闭云报警开关
    public void setCloudSwitchStatu(String sign,String sn,String status) {
        key = "REQ_CLOUD_SWITCH_SET";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sn", sn);
            jsonObject.put("sign", sign);
            // The new state is sent as a string under the name "switch", exactly as the caller
            // passes it.
            jsonObject.put("switch", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_CLOUD_SET_SWITCH, entity, httpResponseHandler);
    }
        //清除云录像数据
    public void clearCloudRecord( String sign,String sn) {
        // Tag for the clear-cloud-recording response; the body holds just sn and sign.
        key = "REQ_CLOUD_CLEAR";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sn", sn);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_CLEAR_CLOUD_RECORD, entity, httpResponseHandler);

    }
    //订单列表
    public void getTorreLiaOrderList(String uid, int status, int page ,int limit) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        // The whole filter object is serialized into a single "query" parameter. For example, uid
        // "u1", status 0, page 1, limit 10 becomes
        // query={"uid":"u1","page":1,"limit":10,"status":0}, which RequestParams URL-encodes.
        params.put("query", jsonObject.toString());
        HttpClient.get("https://websvr.service.example/order/allorderlist", params, httpResponseHandler);
    }
//    4g校验sn
    public void fourCheckSn(String sn) {
        // Uses the same key as clearCloudRecord, so the listener sees both responses under
        // REQ_CLOUD_CLEAR.
        key = "REQ_CLOUD_CLEAR";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("sn", sn) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.URL_4G_CHECK_SN, entity, httpResponseHandler);

    }
    //订单详情
    public void queryOrderDetail(String ordeId){
        // The signed map and the query parameters hold the same single field, so the sign matches
        // the request; the sign itself is added only to the parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("no",ordeId);
        RequestParams params = new RequestParams();
        params.put("no", ordeId);
        params.put("sign", OssUtil.getNormalSign(map));
        HttpClient.get( "api/cloudpay/order/detail", params, httpResponseHandler);
    }
    //查询消息数量
    public void queryMessageCount(String userId){
        // Follows the same pattern as queryOrderDetail: the sign covers user_id alone, and both
        // values are sent as query parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("user_id",userId);
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("sign", OssUtil.getNormalSign(map));
        HttpClient.get( Constant.UrL.URL_USER_MESSAGE, params, httpResponseHandler);
    }
    //查询设备信息
    public void queryDevicesSnData(String json){
        StringEntity entity =null;
        try {
            // The caller supplies the complete JSON body as a string; nothing is added or signed
            // here.
            entity = new StringEntity(json);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null,Constant.UrL.URL_SN_QUERY_PLATFORM, entity, httpResponseHandler);
    }

    //查询多个设备信息
    public void queryAllDeviceInfo(String json){
        // Same as queryDevicesSnData, but posts to the multi-device endpoint.
        StringEntity entity =null;
        try {
            entity = new StringEntity(json);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null,Constant.UrL.URL_DEVICE_ALL_INFO, entity, httpResponseHandler);
    }
//     意见反馈
    public void postSuggestContent(String userId, String sign, String content){
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("user_id", userId) ;
            jsonObject.put("context", content) ;
            jsonObject.put("sign", sign) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            // Passing "utf-8" encodes the feedback text as UTF-8, where the single-argument
            // constructor used elsewhere applies the library default charset. The broader catch
            // also covers an unknown charset name.
            entity = new StringEntity(jsonObject.toString(),"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.URL_SUGGEST_POST, entity, httpResponseHandler);
    }
//意见反馈
    public void feekBackInfo(String userId, String content,List<String> imglits,String video,String logs,String sn){
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            TreeMap<String , Object> treeMap = new TreeMap<>();
            treeMap.put( "user_id",userId);
            treeMap.put( "context",content);
            // Optional fields are added only when present, so the sign and the body always cover
            // the same set of keys. For example, with no images and no video, only user_id,
            // context, logs and sn, when given, are signed and sent.
            if (imglits!=null&&imglits.size()!=0){
                treeMap.put( "images",imglits);
            }
            if (!TextUtils.isEmpty(video)){
                treeMap.put( "video",video);
            }
            if (!TextUtils.isEmpty(logs)){
                treeMap.put( "logs",logs);
            }
            if (!StringUtils.isBlank(sn)){
                treeMap.put( "sn",sn);
            }
            String sign = OssUtil.getNormalSign(treeMap);
            // The sign is computed before it is put into the body, so it never covers itself.
            jsonObject.putAll(treeMap) ;
            jsonObject.put("sign", sign) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString(),"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.URL_FEED_BACK, entity, httpResponseHandler);
    }
    //清除告警图片
    public void clearAlarmMsg(String id){
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            TreeMap<String , Object> treeMap = new TreeMap<>();
            // The device id is sent under the name "sn"; the sign covers only that field.
            treeMap.put( "sn",id);
            String sign = OssUtil.getNormalSign(treeMap);
            jsonObject.putAll(treeMap) ;
            jsonObject.put("sign", sign) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.URL_CLEAR_ALARM_PIC, entity, httpResponseHandler);
    }
//批量查询白光信息
public void getXSWhiteLight(List<String> list){
    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
    try {
        TreeMap<String , Object> treeMap = new TreeMap<>();
        // The list of serial numbers is part of the signed map, so the way OssUtil.getNormalSign
        // renders a list decides what is signed.
        treeMap.put( "sns",list);
        String sign = OssUtil.getNormalSign(treeMap);
        jsonObject.putAll(treeMap) ;
        jsonObject.put("sign", sign) ;
    } catch (JSONException e) {
        e.printStackTrace();
    }
    StringEntity entity =null;
    try {
        entity = new StringEntity(jsonObject.toString());
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
    HttpClient.post(null, Constant.UrL.URL_XS_WHITE, entity, httpResponseHandler);
    }
//查询公告
    public void getSystetemMsg(String userid){
        // System notices: the sign covers only user_id, and both go out as GET query parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("user_id",userid);
        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("sign", OssUtil.getNormalSign(map));
        HttpClient.get( Constant.UrL.URL_NOTICE_MSG, params, httpResponseHandler);
    }

    //查询服务公告
    public void getServerNotice(String userid){
        // Same shape as getSystetemMsg, but aimed at the service-notice endpoint.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("user_id",userid);
        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("sign", OssUtil.getNormalSign(map));
        HttpClient.get( Constant.UrL.URL_SERVICE_NOTICE, params, httpResponseHandler);
    }

//查询弹窗
public void getPopuList(String userid){
    // Same shape again, for the popup list; key is not set, so the listener gets whatever tag came
    // before.
    TreeMap<String, Object> map = new TreeMap<>();
    map.put("user_id",userid);
    RequestParams params = new RequestParams();
    params.put("user_id", userid);
    params.put("sign", OssUtil.getNormalSign(map));
    HttpClient.get( Constant.UrL.URL_POPU_LIST_MSG, params, httpResponseHandler);
}
    //创建升级订单
    public void createUpgradeAliPay( int skuId,  String appUserId,int payType,String differencePrice,String sn) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // Six fields are signed in TreeMap key order: app_user_id, appid, diff_price,
            // pay_type, sku_id, sn. diff_price is kept as the caller's string, while sku_id and
            // pay_type are ints.
            TreeMap<String , Object> treeMap = new TreeMap<>();
            treeMap.put( "sn",sn);
            treeMap.put( "sku_id",skuId);
            treeMap.put( "app_user_id",appUserId);
            treeMap.put( "appid","APP_ID_PLACEHOLDER");
            treeMap.put( "pay_type",payType);
            treeMap.put( "diff_price",differencePrice);
            String sign = OssUtil.getNormalSign(treeMap);
            jsonObject.putAll(treeMap) ;
            jsonObject.put("sign", sign) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity =null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpClient.post(null, Constant.UrL.HH_UPGRADE_ORDER, entity, httpResponseHandler);
    }

//    获取广告列表
public void getAdList(String uid,int type){
    // The platform is hard-coded to "android", both in the signed map and in the parameters, so
    // the two stay identical.
    key = "REQ_AD_LIST";
    TreeMap<String, Object> map = new TreeMap<>();
    map.put("user_id",uid);
    map.put("platform","android");
    map.put("ad_type",type);
    RequestParams params = new RequestParams();
    params.put("user_id", uid);
    params.put("platform", "android");
    params.put("ad_type", type);
    params.put("sign", OssUtil.getNormalSign(map));
    HttpClient.get( Constant.UrL.URL_AD_LIST, params, httpResponseHandler);
}
//    获取用户chm数据
public void getUserChm(String uid){
    // The sign covers user_id only; the response is tagged REQ_USER_CHN.
    key = "REQ_USER_CHN";
    TreeMap<String, Object> map = new TreeMap<>();
    map.put("user_id",uid);
    RequestParams params = new RequestParams();
    params.put("user_id", uid);
    params.put("sign", OssUtil.getNormalSign(map));
    HttpClient.get( Constant.UrL.URL_USER_CHM, params, httpResponseHandler);
}
    //  获取商城是否开启
    public void getAllMall(String appid){
        // The mall flag is requested per appid; the sign covers only that field.
        key = "REQ_ALL_MALL";
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appid",appid);
        RequestParams params = new RequestParams();
        params.put("appid", appid);
        params.put("sign", OssUtil.getNormalSign(map));
        HttpClient.get( Constant.UrL.URL_USER_MALL, params, httpResponseHandler);
    }
    //    获取广告配置
    public void getAdConfig(){
        key = "REQ_AD_CONFIG";
        // GET with no parameters and no sign; the tag REQ_AD_CONFIG is set so the listener can
        // pick out the reply.
        HttpClient.get( Constant.UrL.URL_AD_CONF, null, httpResponseHandler);
    }
}
