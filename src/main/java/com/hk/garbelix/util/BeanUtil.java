package com.hk.garbelix.util;

import android.text.TextUtils;

import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HhAlarmDateBean;
import com.hk.garbelix.bean.OssStsBodyBean;
import com.hk.garbelix.bean.oss.VideoListBean;
import com.hk.garbelix.bean.oss.WbHeartBean;
import com.hk.garbelix.bean.wb.HhAbilityReqBean;
import com.hk.garbelix.bean.wb.HhAllDeviceSNBean;
import com.hk.garbelix.bean.wb.HhBaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the request beans of the cloud (signed with OssUtil) and of the websocket (headers with
 * id, req_id and the time in seconds).
 */
public class BeanUtil {

    /** Session id of the transfer messages, as the alarm settings send it. */
    private static final String SESSION_ID = "109388";

    /** The capabilities asked for, in the order HiseexDeviceSettingActivity reads the reply. */
    private static final List<String> ABILITY_PARS = Arrays.asList("human", "flame", "move", "smoke",
            "phone", "fire", "trace", "alarm_time", "sensitivity", "buzzer", "light");

    private static String nowSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The device's cloud password: the lower-case MD5 of its license ("" without a license). */
    public static String getNewPwd(String license) {
        if (TextUtils.isEmpty(license)) {
            return "";
        }
        return MD5Util.lowerCaseMD5(license);
    }

    /** Page request of a day's cloud videos; chanNum "00" is the main stream, "01" the second. */
    public static VideoListBean getVideoListBean(String chanNum, String aesResult, String marker,
                                                 String dateTime, String sn) {
        VideoListBean bean = new VideoListBean();
        bean.setChanNum(chanNum);
        bean.setAesResult(aesResult);
        bean.setMarker(marker);
        bean.setDateTime(dateTime);
        bean.setSn(sn);
        bean.setTimestamp(nowSeconds());
        bean.setSign(OssUtil.getVideoListSign(bean));
        return bean;
    }

    /** The days with alarms or videos of the devices sns between two dates. */
    public static HhAlarmDateBean getAlarmDatas(List<String> sns, String startTime, String endTime) {
        HhAlarmDateBean bean = new HhAlarmDateBean();
        bean.setSn(sns);
        bean.setStarTime(startTime);
        bean.setEndTime(endTime);
        return bean;
    }

    /** Signed request of the device's cloud service and orders. */
    public static OssStsBodyBean getCloudBean(String deviceId) {
        String license = DeviceInfoUtil.getInstance().getLicense(deviceId);
        OssStsBodyBean bean = new OssStsBodyBean();
        bean.setAesResult(OssUtil.getAesString(license, getNewPwd(license)));
        bean.setTimestamp(nowSeconds());
        bean.setSign(OssUtil.getSignNew(bean));
        return bean;
    }

    /** Asks the device (through the websocket) for its alarm capabilities (capacity_inquire_req). */
    public static HhAbilityReqBean getAbilitydata(String license) {
        HhAbilityReqBean.HhAbilityMsgBean msg = new HhAbilityReqBean.HhAbilityMsgBean();
        msg.setMsg_id(Constant.TranalteType.ABILITY_TYPE);
        msg.setSession_id(SESSION_ID);
        msg.setPars(new ArrayList<>(ABILITY_PARS));

        HhAbilityReqBean.HhAbilityBodyBean body = new HhAbilityReqBean.HhAbilityBodyBean();
        body.setSn(license);
        // The device reads msg as JSON text, not as an object.
        body.setMsg(GsonUtil.GsonString(msg));

        HhAbilityReqBean bean = new HhAbilityReqBean();
        bean.setHeaders(headers(Constant.Wb.ID_TRANSFER));
        bean.setBody(body);
        return bean;
    }

    /** License and password of every device of the list; passback is the device id. */
    public static List<HhAllDeviceSNBean.DeviceSNBean> getAllDeviceSnInfo() {
        List<HhAllDeviceSNBean.DeviceSNBean> list = new ArrayList<>();
        for (Device device : DeviceListManager.getInstance().getServerList()) {
            HhAllDeviceSNBean.DeviceSNBean bean = deviceSn(device.getDeviceId(), device.getDeviceId());
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    /** License and password of one device (empty if it has no license yet). */
    public static List<HhAllDeviceSNBean.DeviceSNBean> getADeviceSnInfo(String deviceId, String passback) {
        List<HhAllDeviceSNBean.DeviceSNBean> list = new ArrayList<>();
        HhAllDeviceSNBean.DeviceSNBean bean = deviceSn(deviceId, passback);
        if (bean != null) {
            list.add(bean);
        }
        return list;
    }

    /** The websocket heartbeat (pub_heartbeat). */
    public static WbHeartBean getHeartBean() {
        WbHeartBean bean = new WbHeartBean();
        bean.setHeaders(new WbHeartBean.SubWbHeartBean(Constant.Wb.ID_HEART_BEAT,
                Constant.Wb.ID_HEART_BEAT, System.currentTimeMillis() / 1000));
        return bean;
    }

    private static HhBaseBean headers(String id) {
        HhBaseBean headers = new HhBaseBean();
        headers.setId(id);
        headers.setReq_id(id);
        headers.setTime(System.currentTimeMillis() / 1000);
        return headers;
    }

    private static HhAllDeviceSNBean.DeviceSNBean deviceSn(String deviceId, String passback) {
        String license = DeviceInfoUtil.getInstance().getLicense(deviceId);
        if (TextUtils.isEmpty(license)) {
            return null;
        }
        HhAllDeviceSNBean.DeviceSNBean bean = new HhAllDeviceSNBean.DeviceSNBean();
        bean.setSn(license);
        bean.setPwd(getNewPwd(license));
        bean.setPassback(passback);
        return bean;
    }
}
