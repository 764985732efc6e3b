/*
 * Keeps an in-memory cache of each device's cloud-storage packages, their display names and cloud
 * event calendars, and turns that cache into JSON describing the user's cloud-capable devices.
 * requestChargeManager is the entry point: it fetches a device's packages through the viewer SDK,
 * converts their times to local time and stores them in chargeMap. It then requests names for the
 * packages' poIds and the device's event calendar. The calendar request reads chargeMap to size
 * its date range, so it must run after the packages are cached. getDeviceList and
 * getChargePackages later read the same shared maps, which last as long as the single instance.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.Gson;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.CloudServiceDeviceBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.GoodNameBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CloudChargePackage {

    private static CloudChargePackage instance;

    /**
     * Failure count for requestChargeManager, shared by every device and every call; the shown
     * code never resets it, so after three failures in total no further retries are made for any
     * device.
     */
    private int countTime = 0;
    /**
     * Maps a device id to the device's full package list as the SDK last returned it, expired
     * entries included, with times already converted to local time; an empty reply is not stored,
     * so an earlier list stays in place.
     */
    private LinkedHashMap<String, List<ChargePackageBean>> chargeMap = new LinkedHashMap<>();
    /**
     * Maps a package poId to its name in the current app language, filled by
     * requestAllDeviceChargeName; a later reply overwrites an earlier name for the same poId.
     */
    private LinkedHashMap<String, String> chargeName = new LinkedHashMap<>();
    /**
     * Device ids whose calendar request has already been issued; getCloudEventCalender skips these
     * until clearDateMap empties the list.
     */
    private List<String> deviceList = new ArrayList<>();
    /**
     * Number of calendar requests still waiting for a callback; each callback decrements it, and
     * it is clamped at zero.
     */
    private int calendarReqSize = 0;
    /**
     * Maps a device id to the list of date strings returned by the cloud event calendar; only
     * successful requests add entries.
     */
    private  HashMap deviceCalendarMap = new HashMap();

    public static final int BASE_CLOUD_SERVICE_PACKAGEID  = 1;        //基础服务包ID
    public static final int STANDARD_CLOUD_SERVICE_PACKAGEID  = 2;        //标准服务包ID
    public static final int PRO_CLOUD_SERVICE_PACKAGEID  = 3;             //专业服务包ID
    public static final int GRUS_CLOUD_SERVICE_PACKAGEID  = 4;             //畅享服务包ID
    public static final int _24h_SERVICE_3_PACKAGEID  = 5;             //24小时3日服务包ID
    public static final int _24h_SERVICE_7_PACKAGEID  = 6;             //24小时7日服务包ID
    public static final int _24h_SERVICE_30_PACKAGEID  = 7;             //24小时30日服务包ID
    public static final int AI_SERVICE_BASE  = 8;             //AI 基础服务
    public static final int AI_SERVICE_PRO  = 9;             //AI 进阶服务


    /**
     * Rebuilt on every successful package reply from the non-expired, non-AI packages of that
     * reply alone, so it reflects whichever device answered last.
     */
    private ArrayList<ChargePackageBean> mStoryCloudServices ;



    public LinkedHashMap<String, String> getChargeName() {
        return this.chargeName;
    }


    private CloudChargePackage() {}

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops a
     * thread that waited on the lock from creating another one.
     */
    public static CloudChargePackage getInstance() {
        if (instance == null) {
            synchronized (CloudChargePackage.class) {
                if (instance == null) {
                    instance = new CloudChargePackage();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the device's packages asynchronously and returns nothing; results reach chargeMap,
     * chargeName and deviceCalendarMap as the callbacks arrive.
     */
    public void requestChargeManager(final String deviceId) {
        ZJLog.i("queryDeviceChargePackages", "queryDeviceChargePackages start ");
        ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
            public void onSuccess(List<ChargePackageBean> list, int i) {
                // A null reply ends here, with no caching, no name request and no calendar
                // request.
                if (list == null) {
                    return;
                }

                ZJLog.i("queryDeviceChargePackages", "ChargePackageBeanList = " + list.size() + " deviceID = "+deviceId+"  list = "+list);

                Iterator<ChargePackageBean> iterator = list.iterator();
                List<ChargePackageBean> expiredList = new ArrayList<>();
                mStoryCloudServices = new ArrayList<>();
                ArrayList<ChargePackageBean> aiCharges = new ArrayList<>();
                while (iterator.hasNext()) {
                    ChargePackageBean packageBean = iterator.next();
                    // The times are rewritten on the bean itself, so every later reader of
                    // chargeMap, including the date formatting in getCurrentDevice, sees local
                    // time.
                    packageBean.setActiveTime(GTMDateUtil.GTMToLocal(packageBean.getActiveTime()));     //转换为本地时间
                    packageBean.setExpireTime(GTMDateUtil.GTMToLocal(packageBean.getExpireTime()));
                    packageBean.setBuyTime(GTMDateUtil.GTMToLocal(packageBean.getBuyTime()));
                    // Only non-expired packages are sorted further, with AI packages (IDs 8 and 9)
                    // kept apart from the storage packages collected in mStoryCloudServices.
                    if (packageBean.getStatus() != ChargeStatusEnum.EXPIRED) {
                        if(isAIPackageId(packageBean.getPackageId())) {
                            aiCharges.add(packageBean);
                        }else{
                            mStoryCloudServices.add(packageBean);
                        }
                    } else {
                        expiredList.add(packageBean);
                    }
                }
                if(list!=null&&!list.isEmpty()){
                    // The whole list is stored, expired packages included; getChargePackages and
                    // getChargeStorageDay filter by status when they read it.
                    chargeMap.put(deviceId, list);
                }

                StringBuffer sb = new StringBuffer();
                for (ChargePackageBean bean:list){
                    // Joins the poIds with commas and no leading separator; for example, poIds 11
                    // and 12 give "11,12".
                    if(TextUtils.isEmpty(sb)){
                        sb.append(bean.getPoId());
                    }else {
                        sb.append(","+ bean.getPoId());
                    }
                }

                ZJLog.i("queryDeviceChargePackages", "deviceID = "+deviceId + " poids = "+sb + "  list = "+list);
                // With an empty reply there are no poIds, so no name request is sent.
                if(!TextUtils.isEmpty(sb)){
                    requestAllDeviceChargeName(deviceId, sb.toString());
                }

                // Runs after chargeMap.put so that calculateQueryCount sees this reply; for a
                // device already in deviceList the call returns at once.
                CloudChargePackage.getInstance().getCloudEventCalender(deviceId);
            }

            public void onError(int errorCode) {
                ZJLog.i("queryDeviceChargePackages", "errorCode = "+errorCode);
                // Retries the same device until the shared count reaches 3: the first and second
                // failures retry and the third stops, which gives at most three attempts when the
                // count starts at zero.
                countTime ++;
                if(countTime >= 3){
                    return;
                }else{
                    requestChargeManager(deviceId);
                }
            }
        });
    }

    /**
     *根据套餐id 查询名字
     *
     * @param poid
     */
    public void requestAllDeviceChargeName(String deviceId, String poid) {
        // Sends all the comma-joined poIds in one request and keeps only entries whose lang equals
        // the current language code as a string, so names in other languages are dropped; a failed
        // request changes nothing.
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String tag, JSONObject response) {
                GoodNameBean bean = GsonUtil.GsonToBean(response.toString(), GoodNameBean.class);
                if(bean == null || bean.getData() == null || bean.getData().size() == 0) return;

                for(GoodNameBean.GoodDetailBean info : bean.getData()){
                    if(info.getLang().equals(String.valueOf(ZJUtil.getCurLanguage()))){
                        chargeName.put(info.getPoid(),info.getName());
                    }
                }
            }

            @Override
            public void onError() {

            }
        }).getGoodName(poid);
    }

    /**
     * Returns the storage days minus one, used as the backward offset from today: a 7-day package
     * gives 6, a 30-day package gives 29, and no qualifying package gives 0.
     */
    public int calculateQueryCount(String deviceId) {
        int size = getChargeStorageDay(deviceId);
        if (size > 0) {
            return size -1;
        } else {
            return 0;
        }
    }


    /**
     * Reads only the cached list, so it returns 0 until requestChargeManager has stored packages
     * for the device.
     */
    public int getChargeStorageDay(String deviceId) {
        int size = 0;
        //取未使用、生效中、暂停状态的非AI套餐中最大的套餐ID来确定云存储天数
        List<ChargePackageBean> chargeList = chargeMap.get(deviceId);
        if (chargeList == null || chargeList.size() == 0) return size;
        List<Integer> dayList = new ArrayList<>();
        for (ChargePackageBean packageBean : chargeList) {
            ChargeStatusEnum status = packageBean.getStatus();
            if (status == ChargeStatusEnum.UNUSED || status == ChargeStatusEnum.IN_EFFECT || status == ChargeStatusEnum.PAUSE) {
                if(isAIPackageId(packageBean.getPackageId())) continue;
                dayList.add(packageBean.getPackageId());
            }
        }

        if (dayList.size() == 0) return size;
        // After sorting, the last element is the largest ID, and that ID alone decides the result;
        // for example, qualifying IDs 2 and 5 give a maximum of 5, so 3 days.
        Collections.sort(dayList);
        int storageDay = dayList.get(dayList.size() - 1);
        // IDs 1 and 5 map to 3 days, 2 and 6 to 7 days, and 3 and 7 to 30 days; any other ID, 4
        // included, gives 0.
        switch (storageDay) {
            case 1:
            case 5:
                size = 3;
                break;
            case 2:
            case 6:
                size = 7;
                break;  //是7天 但是查询需要减1
            case 3:
            case 7:
                size = 30;  //是30天 但是查询需要减1
                break;
            default:
                size = 0;
                break;
        }
        return size;
    }


    /**
     * Returns the live map itself, so callers see results as the callbacks add them, and any
     * change a caller makes alters this cache.
     */
    public HashMap getDeviceCalendarMap(){
        return this.deviceCalendarMap;
    }

    /**
     * Clears the calendar results and the issued-request list so that the next
     * getCloudEventCalender call for each device sends a new request; chargeMap, chargeName and
     * calendarReqSize stay as they are.
     */
    public void clearDateMap(){
        if(deviceCalendarMap != null){
            deviceCalendarMap.clear();
        }

        if(deviceList != null){
            deviceList.clear();
        }
    }

    public void getCloudEventCalender(final String deviceId) {
        // Requests at most once per device between clearDateMap calls; the id is recorded before
        // the request is sent, so a failed request is not repeated either.
        if(deviceList.contains(deviceId)){
            return;
        }
        deviceList.add(deviceId);
        int size = calculateQueryCount(deviceId);
        // The start date is today moved back by calculateQueryCount and formatted as yyyy-MM-dd; a
        // 7-day package gives an offset of -6, and no package gives 0, so the start is today.
        Date cutDateByMonth = DateUtil.calculateByDate(new Date(), -size);
        String start = DateUtil.date2String("yyyy-MM-dd",cutDateByMonth);
        calendarReqSize ++ ;
        IEventCalendarCallback callback = new IEventCalendarCallback() {
            @Override
            public void onSuccess(List<String> list) {
                calendarReqSize --;
                // Stored only on success; an error leaves no entry for the device.
                deviceCalendarMap.put(deviceId,list);
                if(calendarReqSize <= 0){
                    calendarReqSize = 0;

                }
            }

            @Override
            public void onError(int i) {
                calendarReqSize --;
                if(calendarReqSize <= 0){
                    calendarReqSize = 0;

                }
            }
        };
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventCalender(start, callback).getTaskId();

    }

    /**
     * Builds JSON from DeviceListManager's server list: with an empty did it returns a JSON array
     * of every kept device; with a did it returns a JSON object for that device, or an empty
     * string when the device is absent or filtered out.
     */
    public String getDeviceList(Context context,String did) {
        List<Device> list = DeviceListManager.getInstance().getServerList();
        ArrayList<CloudServiceDeviceBean> cloudList = new ArrayList<CloudServiceDeviceBean>();
        for (Device device : list) {
            // Devices with no platform, or with platform "hank" in any letter case, are also
            // skipped; this filter runs before the did match, so a filtered device is never
            // returned by id.
            if(device.getPlatform() == null || "hank".equalsIgnoreCase(device.getPlatform()) ||
                    DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ||
                    !ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().isSupportCloud() ||
                    DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId()) ){    //剔除4G设备  剔除内部标识isSupportCloud为false的设备   剔除蜂鸣器隐藏状态的设备
                continue;
            }

            if(TextUtils.isEmpty(did)){
                getCurrentDevice(context,device,cloudList);
            }else{
                if(device.getDeviceId().equals(did)){
                    getCurrentDevice(context,device,cloudList);
                    // Stops at the first id match, so the list then holds at most one entry.
                    break;
                }
            }
        }

        Gson gson = new Gson();
        if(TextUtils.isEmpty(did)){
            return gson.toJson(cloudList);
        }else{
            if(cloudList.size() > 0){
                return gson.toJson(cloudList.get(0));
            }
            return "";
        }
    }


    /**
     * Appends one CloudServiceDeviceBean for the device, reading its type, name and SDK version
     * from the viewer SDK and its packages from chargeMap.
     */
    private void getCurrentDevice(Context context,Device device,ArrayList<CloudServiceDeviceBean> cloudList){
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getDeviceType();
        boolean isSupportAIFace = ZJViewerSdk.getInstance().newAIInstance(device.getDeviceId()).getAIInfo().isSupportAIFace();
        int stat = device.getNet();
        String devicetype = "";
        String deviceName = "";
        DeviceBean info;
        // The type code starts as "2" for a 4G device and "1" otherwise; the doorbell types then
        // override it with "3", and AI face support overrides it with "4" only when the device is
        // not a doorbell.
        devicetype = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().isSupport4G() ? "2" : "1";

        if (deviceType.intValue() == DeviceTypeEnum.DOORBELL_SPLIT.intValue() || deviceType.intValue() == DeviceTypeEnum.DOORBELL_SINGLE.intValue() || deviceType.intValue() == DeviceTypeEnum.PICTURE_DOORBELL.intValue()) {
            devicetype = "3";
        } else if(isSupportAIFace){
            devicetype = "4";
        }

        ZJLog.d("getCurrentDevice","deviceid = " + device.getDeviceId() + "   devocetype = " + deviceType);

        deviceName = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = device.getDeviceId();
        }

        String image = "";
        // Uses the base64 of the saved thumbnail path, or of the bundled demo thumbnail when no
        // path is set; an empty or null conversion becomes an empty string.
        if(TextUtils.isEmpty((device.getBitmap()))){
            image = PathGetter.getBase64byDrawable(context.getResources(),R.drawable.demo_video_thumbnail);
        }else{
            image = PathGetter.getBase64ByPath(device.getBitmap());
        }
        if(TextUtils.isEmpty(image)){
            image = "";
        }

        ArrayList<CloudServiceDeviceBean.Info> cInfo = new ArrayList<CloudServiceDeviceBean.Info>();
        String sharefrom = "";
        if (!device.isOwner()) {//如果不是拥有者，则获取拥有者的名字
            // Shared devices carry the owner's nickname; owned devices keep an empty string.
            sharefrom = DeviceInfoUtil.getInstance().getShareInfo(device.getOwnerId()).getNickName();
        }
        // Only the OFFLINE status gives "0"; every other net value counts as online.
        String online = (stat == DeviceStatusEnum.OFFLINE.intValue()) ? "0" : "1";
        info = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo();
        CloudServiceDeviceBean serviceDeviceBean = new CloudServiceDeviceBean();
        serviceDeviceBean.setDID(device.getDeviceId());
        serviceDeviceBean.setDeviceName(deviceName);
        serviceDeviceBean.setImg(image);
        serviceDeviceBean.setSareFrom(sharefrom);
        serviceDeviceBean.setOnline(online);
        serviceDeviceBean.setDeviceType(devicetype);
        serviceDeviceBean.setSdkVersion(String.valueOf(info.getSdkVersion()));
        serviceDeviceBean.setInfo(cInfo);
        // Passing true keeps expired packages as well; a device with nothing cached yields an
        // empty info list.
        List<ChargePackageBean> list = getChargePackages(device.getDeviceId(), true);
        if (list != null) {
            for (ChargePackageBean packageBean : list){
                // Packages with a non-empty event id list are left out of the info list.
                if(packageBean.getEventIdList()!= null && packageBean.getEventIdList().size()!=0){
                    continue;
                }

                // Cuts the already localized yyyy-MM-dd HH:mm:ss times down to the date.
                String overTime = DateUtil.dateString2dateString(packageBean.getExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
                String effectTime = DateUtil.dateString2dateString(packageBean.getActiveTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");

                CloudServiceDeviceBean.Info cloudInfo = new CloudServiceDeviceBean.Info();
                cloudInfo.setDefault(packageBean.getStatus().intValue() == 2 ? "1" : "0");
                // The name is null when requestAllDeviceChargeName has not yet stored this poId in
                // the current language.
                cloudInfo.setName(chargeName.get(String.valueOf(packageBean.getPoId())));
                cloudInfo.setPackageID(String.valueOf(packageBean.getPackageId()));
                cloudInfo.setOvertime(overTime);
                cloudInfo.setEffectiveTime(effectTime);
                cInfo.add(cloudInfo);
            }
        }

        cloudList.add(serviceDeviceBean);

    }

    /**
     * 查询设备云存储信息
     *
     * @param deviceId
     * @param notBase 为false时剔除已过期的非AI套餐
     * @return
     */
    public List<ChargePackageBean> getChargePackages(String deviceId, boolean notBase) {
        List<ChargePackageBean> chargeList = null;
        if (chargeMap.containsKey(deviceId)) {
            chargeList = chargeMap.get(deviceId);
        }

        if (chargeList == null) return null;
        // Works on a copy, so removing expired packages never touches the cached list; a device
        // with no cache entry returns null rather than an empty list.
        List<ChargePackageBean> tmpList = new ArrayList<>(chargeList);
        //循环判断是否为已过期的非AI套餐，然后剔除掉
        Iterator<ChargePackageBean> iterator = tmpList.iterator();
        // When notBase is true the loop never runs and the full copy is returned.
        while (!notBase && iterator.hasNext()) {
            ChargePackageBean packageBean = iterator.next();
            int id = packageBean.getStatus().intValue();
            if (id == ChargeStatusEnum.EXPIRED.intValue()) {
                if(isAIPackageId(packageBean.getPackageId())) continue;
                iterator.remove();
            }
        }
        return tmpList;
    }

    private boolean isAIPackageId(int packageId) {
        return packageId == AI_SERVICE_BASE || packageId == AI_SERVICE_PRO;
    }

}
