/*
 * Builds request signatures and encrypted payloads for server calls. Most methods join parameter
 * names and values into one string, with the names in sorted order. They append testkey, MD5-hash
 * the bytes and lowercase the hex, so changing a name, the order or how a value prints changes the
 * signature. getNormalSign and getNormalSignParams do the same for any map by sorting its keys
 * through a TreeMap. getAesString and getPhoneSign instead serialize a bean to JSON with Gson and
 * AES-encrypt it with AES_STR.
 */
package com.hk.garbelix.util;

import android.text.TextUtils;

import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.bean.FourGRequestBean;
import com.hk.garbelix.bean.LogUpdateRequestBody;
import com.hk.garbelix.bean.MallSignBean;
import com.hk.garbelix.bean.OssStsBean;
import com.hk.garbelix.bean.OssStsBodyBean;
import com.hk.garbelix.bean.oss.HHH5RspBean;
import com.hk.garbelix.bean.oss.OrderBean;
import com.hk.garbelix.bean.oss.VideoListBean;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OssUtil {
    public static final String testkey = "YOUR_SIGN_KEY";
    public static final String STR_SN = "YOUR_DEVICE_SN";
    public static final String STR_PWD = "YOUR_PASSWORD";
    public static final String AES_STR = "YOUR_AES_KEY_16B";

    /**
     * Encryption of the JSON form of an OssStsBean holding sn and password; no hashing or key
     * suffix is involved.
     */
    public static String getAesString(String sn, String password) {
        OssStsBean bean = new OssStsBean();
        bean.setSn(sn);
        bean.setPassword(password);
        return AesUtil.encrypt_AES(AES_STR, GsonUtil.GsonString(bean));
    }
    /**
     * A null getter value is concatenated as the text "null". Example: aesResult "x", flag 1,
     * operate 2 and timestamp 100 give "aesResultxflag1operate2timestamp100" followed by testkey.
     */
    public static String getSign(OssStsBodyBean bean) {
        String beforesignstring = "aesResult"+bean.getAesResult()+
                "flag"+bean.getFlag()+"operate"+bean.getOperate()+
                "timestamp"+bean.getTimestamp()+testkey;

        // getBytes uses the platform default charset, so non-ASCII values hash as those encoded
        // bytes.
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()));
    }
    /**
     * 获取cloud信息签名
     * @param bean
     */
    public static String getSignNew(OssStsBodyBean bean) {
        // Covers only aesResult and timestamp; flag and operate are left out of the string.
        String beforesignstring = "aesResult"+bean.getAesResult()+
                "timestamp"+bean.getTimestamp()+testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()));
    }

    /**
     * 获取cloud视频列表签名
     * @param bean VideoListBean
     */
    public static String getVideoListSign(VideoListBean bean) {
        // Seven fields in name order; sn and marker are part of the signature, so any change to
        // paging parameters needs a fresh signature.
        String beforesignstring = "aesResult"+bean.getAesResult()
                +"chanNum"+bean.getChanNum()+"dateTime"+bean.getDateTime()
                +"marker"+bean.getMarker()+"pageSize"+bean.getPageSize()
                +"sn"+bean.getSn()+"timestamp"+bean.getTimestamp()
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()));
    }

    /**
     * 获取H5活动信息的签名
     * @param bean HHH5RspBean
     */
    public static String getSign(HHH5RspBean bean){
        // "app_user_id" comes before "appid" because '_' sorts below 'i'; the value for appid
        // comes from getAppId.
        String beforesignstring = "aesResult"+bean.getAesResult()
                +"app_user_id"+ bean.getApp_user_id()+"appid"+bean.getAppId()
                +"cloud_expire"+bean.getCloudExpire()+"sku_id"+bean.getSku_id()
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * 获取订单列表签名
     * @param bean OrderBean
     */
    public static String getSign(OrderBean bean) {
        // Produces the same string as getOrderSign for equal values, so both methods yield the
        // same signature.
        String beforesignstring =
                  "app_user_id" + bean.getApp_user_id()
                + "pageIndex" + bean.getPageIndex()
                + "pageSize" +bean.getPageSize()
                + "tab" + bean.getTab()
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * 获取4G套餐请求签名
     * @param bean FourGRequestBean
     */
    public static String getSign(FourGRequestBean bean) {
        // Fifteen fields, ordered by name with case-sensitive comparison; every getter is appended
        // even when its value is null.
        StringBuilder sb = new StringBuilder();
        sb.append(("aesResult"))
                .append(bean.getAesResult())

                .append("amount")
                .append(bean.getAmount())

                .append("discountFee")
                .append(bean.getDiscountFee())

                .append("iccId")
                .append(bean.getIccId())

                .append("payFee")
                .append(bean.getPayFee())

                .append("pkgAvailmths")
                .append(bean.getPkgAvailmths())

                .append("pkgAvldays")
                .append(bean.getPkgAvldays())

                .append("pkgExp")
                .append(bean.getPkgExp())

                .append("pkgFlowsize")
                .append(bean.getPkgFlowsize())

                .append("pkgFpdaytype")
                .append(bean.getPkgFpdaytype())

                .append("pkgId")
                .append(bean.getPkgId())

                .append("pkgInfo")
                .append(bean.getPkgInfo())

                .append("pkgName")
                .append(bean.getPkgName())

                .append("pkgPrice")
                .append(bean.getPkgPrice())

                .append("userId")
                .append(bean.getUserId())
        ;
        sb.append(testkey);
        // 日志中不输出签名密钥
        LogExtKt.loge("原始签名: "+sb.toString().replace(testkey, "***"),"elranor_LOG");
        // Hashes the string through lowerCaseMD5 instead of the MD5-bytes-then-tolowerCase path
        // used by the other methods.
        return MD5Util.lowerCaseMD5(sb.toString());
    }
    public static String getSign(int appType){
        String beforesignstring =
                "app_type" + appType
                + testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    public static String getSign(String userId) {
        String beforesignstring =
                "user_id" + userId
                + testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    public static String getOrderSign(String userId,int tab,int pageIndex,int pageSize){

        String beforesignstring =
                "app_user_id" + userId
                + "pageIndex" + pageIndex
                + "pageSize" + pageSize
                + "tab" + tab
                + testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase()); 
    }

    public static String getOrderCountSign(String userId){
        String beforesignstring =
                "app_user_id" + userId
                + testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }

    /**
     * The signed string is the key alone.
     */
    public static String getSign(){
        String beforesignstring =
                ""+ testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * is_hot is added as "is_hot1" only when true; false leaves the pair out entirely rather than
     * writing 0. Example: classId 3 with true gives "class_id3is_hot1" followed by the key.
     */
    public static String getProbleListSign(int classId,boolean is_hot){
        StringBuilder sign=new StringBuilder();
        sign.append("class_id")
                .append(classId);
        if(is_hot){
            sign.append("is_hot")
                    .append(1);
        }
        sign.append(testkey);
        return tolowerCase(MD5Util.MD5(sign.toString().getBytes()).toLowerCase());

    }
    public static String getProbleDetailSign(int id){
        String beforesignstring =
                "id" + id
                        + testkey;

        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * Fields in the order app_user_id, appid, no, paid_type; paidType is taken as text.
     */
    public static String getOrderPaySign(String no ,String userId ,String paidType,String appId){
        StringBuilder sign=new StringBuilder();
        sign .append("app_user_id").append(userId)
             .append("appid").append(appId)
             .append("no").append(no)
             .append("paid_type").append(paidType)
             .append(testkey);
        return tolowerCase(MD5Util.MD5(sign.toString().getBytes()).toLowerCase());
    }
    /**
     * 拼接签名
     *
     * @param data 请求参数，集合类型的值以逗号拼接
     */
    public static String getNormalSign(Map<String, Object> data) {
        // A TreeMap argument is walked in its own order, which honours any comparator it was built
        // with. Collection values are joined with commas and the trailing comma is removed, so an
        // empty collection adds only its key. Any other map is copied into a naturally ordered
        // TreeMap, where a null key throws NullPointerException. Example: {"b": [1, 2], "a": "x"}
        // gives "axb1,2" followed by the key.
        StringBuilder sb = new StringBuilder();
        if (data instanceof TreeMap){
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                sb.append(entry.getKey());
                if (entry.getValue() instanceof Collection) {
                    StringBuilder sbTemp = new StringBuilder();
                    Iterator iterator = ((Collection) entry.getValue()).iterator();
                    while (iterator.hasNext()) {
                        sbTemp.append(iterator.next()).append(",");
                    }
                    if (sbTemp.length() > 0) {
                        sbTemp.deleteCharAt(sbTemp.length() - 1);
                    }
                    sb.append(sbTemp);
                } else {
                    sb.append(entry.getValue());
                }
            }
        }else {
            TreeMap<String, Object> map = new TreeMap<>(data);
            for (Map.Entry<String, Object> humanEntry : map.entrySet()) {
                sb.append(humanEntry.getKey()).append(humanEntry.getValue() instanceof Collection
                        ? TextUtils.join(",", (Collection) humanEntry.getValue()) : humanEntry.getValue());
            }
        }

        sb.append(testkey);
        return tolowerCase(MD5Util.MD5(sb.toString().getBytes()).toLowerCase());
    }
    /**
     * Unlike getNormalSign, collection values are appended through their toString, for example
     * "[1, 2]". The sign is put into the caller's own map, which is changed and returned. A "sign"
     * entry already present is hashed along with the rest, and an unmodifiable map makes put
     * throw.
     */
    public static Map<String,Object> getNormalSignParams(Map<String, Object> data){
        StringBuilder sb = new StringBuilder();
        if (data instanceof TreeMap){
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                sb.append(entry.getKey()).append(entry.getValue());
            }
        }else {
            TreeMap<String, Object> map = new TreeMap<>(data);
            for (Map.Entry<String, Object> humanEntry : map.entrySet()) {
                sb.append(humanEntry.getKey()).append(humanEntry.getValue());
            }
        }
        sb.append(testkey);
        data.put("sign",tolowerCase(MD5Util.MD5(sb.toString().getBytes()).toLowerCase()));
        return data;
    }


    /**
     * Logs every declared field of the bean. A null field value makes toString throw, and the
     * empty catch ends the loop at that field.
     */
    private void getHide(FourGRequestBean bean){
        try {
            Field[] declaredFields = bean.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                LogExtKt.loge("name: " + field.getName() + " value: " + field.get(bean).toString(), "elranor_LOG");
            }
        }catch (Exception e){

        }
    }

    /**
     * Null or empty input gives "" instead of throwing.
     */
    public static String tolowerCase(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        return str.toLowerCase();
    }
    /**
     * Signs only the location number.
     */
    public static String getBannerSign(int location) {
        String beforesignstring ="location"+location
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * 获取log上报的签名
     * @param logUpdateRequestBody LogUpdateRequestBody
     */
    public static String getLogUpdateRequestBodySign(LogUpdateRequestBody logUpdateRequestBody) {
        String beforesignstring =
                "app_type" + logUpdateRequestBody.getApp_type()
                + "log_url" + logUpdateRequestBody.getLog_url()
                + "sn" + logUpdateRequestBody.getSn()
                + "user_id" + logUpdateRequestBody.getUser_id()
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    public static String getDeviceAbility(String sn){
        String beforesignstring =
                "sn" + sn
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    public static String getLigthMode(String chan){
        String beforesignstring =
                "chn" + chan
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * appid is a fixed literal here, while getOrderPaySign takes it as a parameter; the layout is
     * otherwise the same, with pay_type as an int.
     */
    public static String setWaitSign(String userid,String no,int pay_type){
        String beforesignstring =
                "app_user_id" + userid
                + "appid" + "YOUR_APP_ID"
                + "no"+ no
                + "paid_type" + pay_type
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }


    /**
     * Despite the name, returns AES-encrypted MallSignBean JSON; there is no MD5 step and no key
     * suffix.
     */
    public static String getPhoneSign(String phone){
        return AesUtil.encrypt_AES(AES_STR, GsonUtil.GsonString(new MallSignBean(phone)));
    }
    /**
     * Builds the same string as getDeviceAbility, so both return equal values for the same sn.
     */
    public static String getCloudSign(String sn){
        String beforesignstring =
                "sn" + sn
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * Adds the switch value after sn, matching the name order.
     */
    public static String setCloudSign(String sn,String switch_num){
        String beforesignstring =
                "sn" + sn
                        + "switch"+switch_num
                        + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }
    /**
     * context precedes user_id in the string, so the full text of the suggestion is part of the
     * hash.
     */
    public static String postSuggestSign(String userId,String context){
        String beforesignstring =
                "context" + context
                + "user_id" + userId
                + testkey;
        return tolowerCase(MD5Util.MD5(beforesignstring.getBytes()).toLowerCase());
    }

}
