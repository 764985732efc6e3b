/*
 * Shows a day's alarms for the devices that the host MainActivity passes to setDevicData.
 * setDevicData splits those devices by platform and 4G support, then starts one of two chains of
 * asynchronous calls. The hank chain runs temp OSS data, then alarm dates, then the pic list, then
 * the per-device event list, and each step is started from the callback of the step before it. The
 * other chain marks days from the local cloud calendar and goes straight to the event list.
 * Results from both chains are collected in the shared alarmList, sorted newest first, then
 * narrowed by the chosen device and message type before NewAlarmAdapter gets them. One
 * MsgTypeAdapter and one popup panel serve both pickers; the type value 1 or 2 tells them apart,
 * and deviceDefalutIndex and msgDefalutIndex index into currentDeviceData and eventTypeList.
 */
package com.hk.garbelix.activity.cloud;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adapter.MonthDayAdapter;
import com.hk.garbelix.adapter.MsgTypeAdapter;
import com.hk.garbelix.adapter.NewAlarmAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HhAlertDateRsp;
import com.hk.garbelix.bean.MothDayBean;
import com.hk.garbelix.bean.wb.HhAlarmPicRsp;
import com.hk.garbelix.callback.OssTempDataCallback;
import com.hk.garbelix.config.TaskExcutor;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BeanUtil;
import com.hk.garbelix.util.CenterLinearLayoutManager;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Alarm message list for all devices. It merges alarms from the hank server, fetched by licence,
 * with the torrelia SDK event list, fetched per device. Alarms are shown for one day picked from a
 * 30-day strip and filtered locally by device and message type.
 */
public class NewAlarmFragment extends Fragment implements IHttpCallListener {

    @BindView(R.id.ico_back)
    public ImageView backIcon;
    @BindView(R.id.titleview)
    public TextView title;

    /**
     * Shown in place of the alarm list when the filtered result is empty; setAlarmData switches
     * between the two.
     */
    @BindView(R.id.msg_info)
    public View emptyView;
    /**
     * Horizontal strip of the 30 days in listMonthDays; tapping a day runs the adapter callback
     * set in initData.
     */
    @BindView(R.id.rv_content_month_day)
    public RecyclerView rvContent;
    /**
     * Dropdown panel shared by the device picker and the type picker; showPopu decides what it
     * lists and whether it opens or toggles.
     */
    @BindView(R.id.ll_detail_type)
    public View llContentDetail;
    @BindView(R.id.rv_msg_content)
    public RecyclerView rvMsgDetail;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_device)
    public TextView tvDevice;
    @BindView(R.id.tv_message)
    public TextView tvMsg;
    @BindView(R.id.srf_content)
    public SmartRefreshLayout srlContent;
    /**
     * Stored in onAttach and used for resources, adapters and analytics. setAllData returns early
     * while it is still null.
     */
    private Activity activity;

    /**
     * Holds 30 entries, oldest first, and the last entry is today. The day callback and the
     * adapter selection index into this list.
     */
    private List<MothDayBean> listMonthDays = new ArrayList<>();
    private MonthDayAdapter monthDayAdapter;
    @BindView(R.id.video_list)    public RecyclerView rvAlarmContent;
    /**
     * Working list for the selected day, filled by the hank pic response and then the event-list
     * callbacks. It holds every alarm before filtering; the adapter only ever gets a filtered copy
     * from setAlarmList.
     */
    private List<HhAlarmPicRsp.HhDataListAlarmPicRsp> alarmList = new ArrayList<>();
    private NewAlarmAdapter alarmAdapter;
    /**
     * Selected day. After a day tap it is the entry's time string: the year followed by the
     * two-digit month and the two-digit day, so month 3 and day 5 become 03 and 05 after the year
     * digits. The setMonthDay methods set it to today.
     */
    private String crrentTime;
    /**
     * Index 0 is the added all-devices entry with an empty id, followed by the devices in the
     * order received. Device i of the input is therefore at i + 1 here, which is how
     * deviceDefalutIndex is stored.
     */
    private List<Device> currentDeviceData = new ArrayList<>();
    /**
     * Index 0 is the all-types entry with an empty groupId. Every other entry uses its display
     * name as groupId, and setAlarmList compares that name with DeviceUtil.getEventName of each
     * alarm's type.
     */
    public List<Device> eventTypeList;
    private MsgTypeAdapter msgTypeAdapter;
    /**
     * preIndex records which picker was opened last: -1 for none, 0 for device, 1 for message
     * type. A second click on the same picker toggles the panel, while a click on the other picker
     * forces it open.
     */
    private int preIndex = -1, deviceDefalutIndex, msgDefalutIndex;
    /**
     * Sent with the hank pic list request. A page size of 10000 lets one page carry the whole day,
     * and loadMore does not change pageIndex.
     */
    private int pageIndex = 1, pageSize = 10000;
    /**
     * Days that have records, plus today. getTorreliaAlarmData queries the event lists only when
     * crrentTime is in this set.
     */
    private Set<String> listDate = new HashSet<>();
    /**
     * Keyed by device id, "_" and image time, with the image name as the value. It is filled by
     * the cloud image callbacks in getImageList and is not cleared in this class, so it keeps
     * entries across loads.
     */
    protected Map<String, String> imageNameMap = new HashMap<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the views before initData runs, because initData sets adapters and
        // listeners on those views straight away.
        View view = inflater.inflate(R.layout.activity_new_alarm, container, false);
        ButterKnife.bind(this, view);
        backIcon.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.ALARM_MSG_TITLE));
        LogExtKt.loge("NewAlarmFragmnet onCreateView 该Fragment  开始加载数据", "app_LOG");
        initData();
        return view;
    }
    /**
     * Licences, not device ids, of hank devices without 4G. setAllData rebuilds the list on each
     * call, and the pic list request is sent only when it is non-empty.
     */
    private List<String> hankDeviceLists = new ArrayList<>();
    /**
     * Devices read through the per-device event list. Its size is the number of callbacks that
     * getImageList waits for before it renders.
     */
    private List<Device> torreliaDevice = new ArrayList<>();

    private void initData() {
        // The guard stops a second registration when the view is created again; EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Double-brace initialisation builds an anonymous ArrayList subclass. getString works here
        // because the fragment is already attached.
        eventTypeList = new ArrayList<Device>() {
            {
                add(new Device(getString(R.string.MSG_ALL_TYPE), "", true, ""));
                add(new Device(getString(R.string.MSG_MOTION_DETECATION), "", false, getString(R.string.MSG_MOTION_DETECATION)));
                add(new Device(getString(R.string.MSG_HUMAN_DETECATION), "", false, getString(R.string.MSG_HUMAN_DETECATION)));
                add(new Device(getString(R.string.VOVICE_CALL), "", false, getString(R.string.VOVICE_CALL)));
                add(new Device(getString(R.string.SERVICE_SQUIRREL_DET), "", false, getString(R.string.SERVICE_SQUIRREL_DET)));
                add(new Device(getString(R.string.SERVICE_BRID), "", false, getString(R.string.SERVICE_BRID)));
                add(new Device(getString(R.string.ALARM_BATTER_LOW), "", false, getString(R.string.ALARM_BATTER_LOW)));
            }
        };
        Calendar c = Calendar.getInstance();
        // Unpadded "day-month" key, matching the third MothDayBean field so the adapter can
        // highlight today. Calendar.MONTH is zero-based, so day 5 with month index 2 gives "5-3".
        String defCurrent = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1);
        tvMonth.setText(DateUtil.getMonthOfYear(c.get(Calendar.MONTH)));
        monthDayAdapter = new MonthDayAdapter(activity, listMonthDays, defCurrent);
        // Moves c back 29 days and then forward over the 30 entries; c is not read again after
        // this call.
        initDayData(c);
        CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rvContent.setAdapter(monthDayAdapter);
        rvContent.setLayoutManager(linearLayoutManager);
        // A day tap resets both filters to "all" before reloading, because the device and type
        // chosen for the previous day may not apply to the new one.
        monthDayAdapter.setCallback(position -> {
            if (alarmList != null) {
                alarmList.clear();
            }
            tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
            msgDefalutIndex = 0;
            tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
            deviceDefalutIndex = 0;
            linearLayoutManager.smoothScrollToPosition(rvContent, new RecyclerView.State(), position);

            crrentTime = listMonthDays.get(position).getTime();

            // substring(4, 6) takes the two month digits that follow the year in the time string.
            // Subtracting 1 gives the zero-based index that getMonthOfYear expects, so "03"
            // becomes 2.
            String monthStr = DateUtil.getMonthOfYear(Integer.parseInt(crrentTime.substring(4, 6)) - 1);
            if (!tvMonth.getText().equals(monthStr)) {
                tvMonth.setText(monthStr);
            }
            loadData();
        });
        // The adapter starts on alarmList itself, but setAlarmData later hands it a filtered copy
        // through setList.
        alarmAdapter = new NewAlarmAdapter(activity, alarmList);
        if (currentDeviceData != null) {
            alarmAdapter.setDeviceList(currentDeviceData);
        }
        rvAlarmContent.setAdapter(alarmAdapter);
        rvAlarmContent.setLayoutManager(new LinearLayoutManager(activity));
        alarmAdapter.notifyDataSetChanged();
        msgTypeAdapter = new MsgTypeAdapter(activity, eventTypeList);
        rvMsgDetail.setLayoutManager(new LinearLayoutManager(activity));
        rvMsgDetail.setAdapter(msgTypeAdapter);
        // Type 2 comes from the message-type panel; any other value comes from the device panel.
        // Picking a different device resets the type filter to "all". In both cases the panel
        // closes and alarmList is filtered again locally, with no new request.
        msgTypeAdapter.setCallBack((index, type, device) -> {
            if (type == 2) {
                msgDefalutIndex = index;
                tvMsg.setText(device.getDeviceName());
            } else {
                if (deviceDefalutIndex != index) {
                    msgDefalutIndex = 0;
                    tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
                }
                tvDevice.setText(device.getDeviceName());
                deviceDefalutIndex = index;
                MobclickAgent.onEvent(activity, "alarmMessageSelectDevice", Utils.getMobclickSelectDevice(activity, device));
            }
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.test_rectangle_down), null);
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.test_rectangle_down), null);
            tvMsg.setTextColor(activity.getResources().getColor(R.color.download_normal));
            tvDevice.setTextColor(activity.getResources().getColor(R.color.download_normal));
            llContentDetail.setVisibility(View.GONE);
            setAlarmData(setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(), eventTypeList.get(msgDefalutIndex).getGroupId()));
        });


        // Pull-to-refresh is skipped when ViewUtils.isClickFast reports a quick repeat. Otherwise
        // it reloads the selected day and calls MainActivity.ClearMsg.
        srlContent.setOnRefreshListener(refreshLayout -> {
            if (!ViewUtils.isClickFast()) {
                refreshData();
                ((MainActivity) activity).ClearMsg();
            }
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            if (!ViewUtils.isClickFast()) {
                loadMore();
            }
        });
        MobclickAgent.onEvent(activity, "alarmMessageList", Utils.getMobclickAlarm(activity));
    }

    /**
     * Builds a new list and leaves alarmList untouched. An empty deviceId or msgType means "all".
     * The three if blocks inside the loop exclude one another, so each alarm is added at most
     * once. For example, an empty deviceId and the motion name keep only alarms whose type maps to
     * that name.
     */
    private List<HhAlarmPicRsp.HhDataListAlarmPicRsp> setAlarmList(String deviceId, String msgType) {
        List<HhAlarmPicRsp.HhDataListAlarmPicRsp> list = new ArrayList<>();
        if (alarmList == null || alarmList.size() == 0) {
            return list;
        }
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(msgType)) {//设备 消息类型都不选
            list.addAll(alarmList);
        } else {
            for (HhAlarmPicRsp.HhDataListAlarmPicRsp alarmPicRsp : alarmList) {
                if (TextUtils.isEmpty(deviceId) && (!TextUtils.isEmpty(msgType))) {//选消息类型，不选设备
                    if (DeviceUtil.getEventName(activity, alarmPicRsp.getType()).equals(msgType)) {
                        list.add(alarmPicRsp);
                    }
                }
                if (!TextUtils.isEmpty(deviceId) && (TextUtils.isEmpty(msgType))) {
                    if (alarmPicRsp.getDeviceId().equals(deviceId)) {
                        list.add(alarmPicRsp);
                    }
                }
                if (!TextUtils.isEmpty(deviceId) && (!TextUtils.isEmpty(msgType))) {
                    if (alarmPicRsp.getDeviceId().equals(deviceId)
                            && DeviceUtil.getEventName(activity, alarmPicRsp.getType()).equals(msgType)) {
                        list.add(alarmPicRsp);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Replaces the adapter's list with the given one when it is non-empty. An empty list hides the
     * list and shows emptyView, and the adapter keeps its old data.
     */
    private void setAlarmData(List<HhAlarmPicRsp.HhDataListAlarmPicRsp> list) {
        ZJLog.e("info", "=========================setAlarmData " + list.size());
        if (list == null || list.size() == 0) {
            rvAlarmContent.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            alarmAdapter.setList(list);
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
            rvAlarmContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the selected day. When there are hank devices, the hank pic list is fetched first and
     * its response handler then asks torrelia. Otherwise torrelia is asked directly.
     */
    private void loadData() {
        // This dialog is closed by updapteAlarmData or by the final event-list callback in
        // getImageList.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
        }
        if (alarmList != null) {
            alarmList.clear();
            // deviceSize goes back to 0 together with the list, so the torrelia callback count
            // starts fresh for the new load.
            deviceSize = 0;
        }
        if (hankDeviceLists != null && hankDeviceLists.size() != 0) {
            new HttpManger(this).getAlarmPicList(hankDeviceLists, pageIndex, pageSize, crrentTime);
        } else {
            getTorreliaAlarmData();
        }
    }

    /**
     * Nothing more is fetched here: the footer spinner is simply finished after 2000 ms.
     */
    private void loadMore() {
        srlContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 2000);
    }

    /**
     * Finishes the refresh indicator after 2000 ms whether or not the load has completed by then.
     */
    private void refreshData() {
        pageIndex = 1;
        loadData();
        srlContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 2000);
    }

    private void finishRefresh() {
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
    }


    /**
     * Public entry point called with the device to preselect, or null for all devices, and the
     * full device list. It resets state and then starts the load chain that fits those devices.
     */
    public void setDevicData(Device device, List<Device> currentDevice, String photoCtrlUrl) {
        setAllData(device, currentDevice, photoCtrlUrl);
        getDeviceAlarmDataByPlatForm();
    }


    private void getDeviceAlarmDataByPlatForm() {
        // On the hank path the order is: temp OSS data, then alarm dates, then the pic list, then
        // torrelia events. Without hank devices, the marked days come from the local cloud calendar
        // and only torrelia is queried.
        if (hankDeviceLists != null && hankDeviceLists.size() != 0) {
            getTempOSSData();
        } else {
            // This branch shows the dialog itself, because it does not pass through
            // getTempOSSData.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
            }
            setMonthDay();
            getTorreliaAlarmData();
        }
    }

    /**
     * Hank dates are requested only after the temp OSS data succeeds. On failure a toast is shown
     * and no alarm data, hank or torrelia, is loaded.
     */
    private void getTempOSSData() {
        showDialogProgress(getResources().getString(R.string.LOADING));
        TaskExcutor.INSTANCE.getTempOssData(new OssTempDataCallback() {
            @Override public void getOssTempDataSuccess() {
                dismissDialogProgress();
                getHankDate();
            }

            @Override public void getOssTempDataFail() {
                dismissDialogProgress();
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.common_request_error_message));
            }
        });
    }

    /**
     * Both dialog helpers do nothing when the fragment is detached or the host's dialog is null.
     */
    private void showDialogProgress(String cal) {
        if (getActivity() != null && ((MainActivity) getActivity()).mProgressDialog != null) {
            ((MainActivity) getActivity()).mProgressDialog.showDialog(cal);
        }
    }

    private void dismissDialogProgress() {
        if (getActivity() != null && ((MainActivity) getActivity()).mProgressDialog != null) {
            ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
        }
    }

    /**
     * Asks for the same 30-day window as the strip: end is today and begin is today minus 29 days.
     * The response arrives in onSuccess under REQ_GETALARMDATA.
     */
    private void getHankDate() {
        LogExtKt.loge("getHankDate: +获取自有平台数据", "app_LOG");
        Calendar c = Calendar.getInstance();
        String end = DateUtil.getDataByCalendar(c);
        c.add(Calendar.DAY_OF_MONTH, -29);
        String begin = DateUtil.getDataByCalendar(c);
        new HttpManger(this).getAlarmDate(BeanUtil.getAlarmDatas(hankDeviceLists, begin, end));
    }


    /**
     * 更新所有数据
     */

    private void setAllData(Device deviceData, List<Device> currentDevice, String photoCtrlUrl) {
        if (activity == null) { //设备删除的时候
            return;
        }
        hankDeviceLists.clear();
        torreliaDevice.clear();
        for (Device info : currentDevice) {
            // Hank devices without 4G are fetched from the hank server by license. 4G devices on
            // either platform go through the torrelia event list. A device on any other platform
            // without 4G ends up in neither list.
            if ("hank".equalsIgnoreCase(info.getPlatform()) && !DeviceInfoUtil.getInstance().isSupport4G(info.getDeviceId())) {
                hankDeviceLists.add(DeviceInfoUtil.getInstance().getLicense(info.getDeviceId()));
            } else if ("torrelia".equalsIgnoreCase(info.getPlatform()) || DeviceInfoUtil.getInstance().isSupport4G(info.getDeviceId())) {
                torreliaDevice.add(info);
            }
        }
        // Rebuilt from the new device list, with the all-devices entry inserted at index 0 so
        // device positions shift by one.
        currentDeviceData.clear();
        currentDeviceData.addAll(currentDevice);
        if (currentDevice != null) {
            currentDeviceData.add(0, new Device(activity.getString(R.string.MSG_ALL_DEVICES), "", true, ""));
        }
        alarmAdapter.setDeviceList(currentDeviceData);
        tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
        msgDefalutIndex = 0;
        // The selected device is matched by id, and i + 1 accounts for the all-devices prefix. If
        // no id matches, deviceDefalutIndex keeps its previous value.
        if (deviceData != null) {
            tvDevice.setText(deviceData.getDeviceName());
            for (int i = 0; i < currentDevice.size(); i++) {
                if (deviceData.getDeviceId().equals(currentDevice.get(i).getDeviceId())) {
                    deviceDefalutIndex = i + 1;
                    break;
                }
            }
        } else {
            tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
            deviceDefalutIndex = 0;
        }

        // Both collections are emptied so the chain that follows starts from nothing;
        // setMonthDay(data) adds hank dates to the cleared listDate.
        if (alarmList != null) {
            alarmList.clear();
        }
        if (listDate != null) {
            listDate.clear();
        }
        rvContent.scrollToPosition(listMonthDays.size() - 1);
    }


    /**
     * Fills the strip with 30 days running from today minus 29 up to today, with hasRecord left
     * unset. The setMonthDay methods later replace these entries with marked ones. The last index,
     * 29, is selected as today.
     */
    private void initDayData(Calendar c) {
        if (listMonthDays != null) {
            listMonthDays.clear();
        }
        c.add(Calendar.DAY_OF_MONTH, -29);
        for (int i = 1; i <= 30; i++) {
            MothDayBean mothDayBean = new MothDayBean(DateUtil.getMonthOfYear(c.get(Calendar.MONTH)), String.valueOf(c.get(Calendar.DAY_OF_MONTH)), c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1), c.get(Calendar.YEAR)
                    + String.format("%02d", (c.get(Calendar.MONTH) + 1))
                    + String.format("%02d", (c.get(Calendar.DAY_OF_MONTH))));
            listMonthDays.add(mothDayBean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        rvContent.scrollToPosition(listMonthDays.size() - 1);
        monthDayAdapter.setSelectDay(listMonthDays.size() - 1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
    }


    @OnClick(R.id.tv_device)
    public void setDevice() {
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.test_rectangle_down), null);
        if (preIndex == 0) {
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, llContentDetail.isShown() ? activity.getResources().getDrawable(R.drawable.test_rectangle_down) : activity.getResources().getDrawable(R.drawable.test_rectangle), null);
            tvDevice.setTextColor(llContentDetail.isShown() ? activity.getResources().getColor(R.color.download_normal) : activity.getResources().getColor(R.color.mian_color));
            showPopu(deviceDefalutIndex, 1, false, currentDeviceData);
        } else {
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.test_rectangle), null);
            tvMsg.setTextColor(activity.getResources().getColor(R.color.download_normal));
            tvDevice.setTextColor(activity.getResources().getColor(R.color.mian_color));
            showPopu(deviceDefalutIndex, 1, true, currentDeviceData);
        }
        preIndex = 0;
    }

    @OnClick(R.id.tv_message)
    public void setMssageType() {
        tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.test_rectangle_down), null);
        if (preIndex == 1) {
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, llContentDetail.isShown() ? activity.getResources().getDrawable(R.drawable.test_rectangle_down) : activity.getResources().getDrawable(R.drawable.test_rectangle), null);
            tvMsg.setTextColor(llContentDetail.isShown() ? activity.getResources().getColor(R.color.download_normal) : activity.getResources().getColor(R.color.mian_color));

            showPopu(msgDefalutIndex, 2, false, eventTypeList);
        } else {
            tvDevice.setTextColor(activity.getResources().getColor(R.color.download_normal));
            tvMsg.setTextColor(activity.getResources().getColor(R.color.mian_color));
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.test_rectangle), null);
            showPopu(msgDefalutIndex, 2, true, eventTypeList);
        }
        preIndex = 1;
    }

    /**
     * Marks only the entry at count as selected, changing the Device objects in the list that is
     * passed in. type tells MsgTypeAdapter which callback value to send back. isDisplay forces the
     * panel open; otherwise its visibility is toggled.
     */
    private void showPopu(int count, int type, boolean isDisplay, List<Device> eventTypeList) {
        if (eventTypeList == null || eventTypeList.size() == 0) {
            return;
        }
        for (int i = 0; i < eventTypeList.size(); i++) {
            if (i == count) {
                eventTypeList.get(i).setSelect(true);
            } else {
                eventTypeList.get(i).setSelect(false);
            }
        }
        msgTypeAdapter.setMsgType(eventTypeList);
        msgTypeAdapter.setType(type);
        if (isDisplay) {
            llContentDetail.setVisibility(View.VISIBLE);
        } else {
            llContentDetail.setVisibility(llContentDetail.isShown() ? View.GONE : View.VISIBLE);
        }
        msgTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_detail_type)
    public void setDetail() {
        if (llContentDetail.isShown()) {
            llContentDetail.setVisibility(View.GONE);
        }
    }

    private HhAlertDateRsp hhAlertDateRsp;

    @Override
    public void onSuccess(String where, JSONObject data) {
        switch (where) {
            // This response carries the alarm days for hank devices. Code "200" merges them into
            // listDate and loads the selected day. Any other code falls back to the local calendar
            // and torrelia only.
            case "REQ_GETALARMDATA":
                // Kept in a field as well; the date list inside is what setMonthDay(data) reads.
                hhAlertDateRsp = GsonUtil.GsonToBean(data.toString(), HhAlertDateRsp.class);
                if (hhAlertDateRsp != null) {
                    if (hhAlertDateRsp.getCode().equals("200")) {
                        setMonthDay(hhAlertDateRsp.getData());
                    } else {
                        setMonthDay();
                        getTorreliaAlarmData();
                    }
                } else {
                    // When parsing fails, whatever alarmList already holds is shown, and neither
                    // the pic list nor torrelia is requested.
                    setAlarmData(alarmList);
                }
                break;
            case "REQ_GETALARMPICLIST":
                HhAlarmPicRsp picRsp = GsonUtil.GsonToBean(data.toString(), HhAlarmPicRsp.class);
                if (picRsp != null) {
                    if (picRsp.getCode().equals("200")) {
                        if (picRsp.getData() != null) {
                            if (picRsp.getData().getList() != null && picRsp.getData().getList().size() != 0) {
                                for (HhAlarmPicRsp.HhDataListAlarmPicRsp rsp : picRsp.getData().getList()) {
                                    // Only these five hank types are kept. Low-battery alarms come
                                    // only from torrelia event 101201.
                                    if (rsp.getType().equals("move") || rsp.getType().equals("human") ||
                                            rsp.getType().equals("touchcall") || rsp.getType().equals("bird") || rsp.getType().equals("squirrel")) {
                                        // Hank records name the camera by licence in sn, so the
                                        // device list manager maps it back to the app's device
                                        // name and id. This lets setAlarmList filter hank and
                                        // torrelia alarms by the same id.
                                        rsp.setDeviceName(DeviceListManager.getInstance().getDeviceNameByLicence(rsp.getSn()));
                                        rsp.setDeviceId(DeviceListManager.getInstance().getDeviceIdByLicence(rsp.getSn()));
                                        alarmList.add(rsp);
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs whatever the hank result was, so torrelia alarms still show when the
                // hank list fails or is empty.
                getTorreliaAlarmData();
                break;
        }
    }

    @Override
    public void onError() {
        // This is the same fallback as a non-200 date response: the local calendar, then torrelia
        // only.
        setMonthDay();
        getTorreliaAlarmData();
        Log.e("info", "=========================onError");
    }

    /**
     * Local-calendar variant used when there is no hank date data. listDate is replaced with a new
     * set and crrentTime is set to today. The strip is rebuilt with hasRecord marks, but no load
     * is started here: each caller calls getTorreliaAlarmData itself.
     */
    private void setMonthDay() {
        Calendar c = Calendar.getInstance();

        crrentTime = DateUtil.getDataByCalendar(c);
        c.add(Calendar.DAY_OF_MONTH, -29);

        HashMap<String, List<String>> calendarMap = CloudChargePackage.getInstance().getDeviceCalendarMap();

        listDate = new HashSet<>();
        // Only devices that have a cloud package and no 4G add calendar dates. Each date is
        // converted from DATE_FOMAT_2 to DATE_FOMAT_4 so it can match MothDayBean times.
        for (Map.Entry<String, List<String>> entry : calendarMap.entrySet()) {
            String deviceId = entry.getKey();
            Device deviceInfo = DeviceListManager.getInstance().getDeviceById(deviceId);
            if (deviceInfo.getPackageId() == 0 || DeviceInfoUtil.getInstance().isSupport4G(deviceInfo.getDeviceId())) {//没有套餐或者为4G设备 此处跳过
                continue;
            }
            List<String> listDateEntry = entry.getValue();
            for (String date : listDateEntry) {
                listDate.add(DateUtil.getDateFomat(date, DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4));
            }
        }
        // Today is added on every rebuild, so today's event lists are queried even when no
        // calendar entry marks it.
        listDate.add(DateUtil.getDay(DateUtil.DATE_FOMAT_2));
        if (listMonthDays != null) {
            listMonthDays.clear();
        }
        for (int i = 1; i <= 30; i++) {
            MothDayBean mothDayBean = new MothDayBean(DateUtil.getMonthOfYear(c.get(Calendar.MONTH)), String.valueOf(c.get(Calendar.DAY_OF_MONTH)), c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1), c.get(Calendar.YEAR) +
                    String.format("%02d", (c.get(Calendar.MONTH) + 1)) +
                    String.format("%02d", (c.get(Calendar.DAY_OF_MONTH))));
            if (listDate.contains(mothDayBean.getTime())) {
                mothDayBean.setHasRecord(true);
            } else {
                mothDayBean.setHasRecord(false);
            }
            listMonthDays.add(mothDayBean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Guarded because this method can run before initData has created the adapter.
        if (monthDayAdapter != null) {
            monthDayAdapter.notifyDataSetChanged();
            rvContent.scrollToPosition(listMonthDays.size() - 1);
            monthDayAdapter.setSelectDay(listMonthDays.size() - 1);
        }
    }

    /**
     * Counts the event-list callbacks for the current load. It is reset in loadData and before the
     * per-device loop in getTorreliaAlarmData.
     */
    private int deviceSize;


    /**
     * Starts two independent requests for one device and one day: the event list, which feeds
     * alarmList, and the cloud image list, which feeds imageNameMap. Only the event-list callback
     * counts toward deviceSize. An eventCode of 1 is the only case whose events are read.
     */
    public void getImageList(String deviceId, String map, String deviceName) {
        DeviceInfoUtil.getInstance().getEventList(deviceId, map, (eventCode, eventMsg, eventObj) -> {
            deviceSize++;
            if (eventCode == 1) {
                List<EventBean> imageBeanList = (List<EventBean>) eventObj;
                // When alarmList is still empty, every event of the six listed kinds is converted
                // and added with its full set of fields.
                if (alarmList.size() == 0) {
                    for (EventBean imageBean : imageBeanList) {
                        if (imageBean.getEventId() == EventTypeID.MOTION || imageBean.getEventId() == EventTypeID.BIRD_RECOGNITION
                                || imageBean.getEventId() == EventTypeID.SQUIRREL_DETECTION || imageBean.getEventId() == EventTypeID.HUMAN_DETECT
                                || imageBean.getEventId() == EventTypeID.TOUCHCALL || imageBean.getEventId() == EventTypeID.LOW_POWER_ALARM) {
                            HhAlarmPicRsp.HhDataListAlarmPicRsp rsp = new HhAlarmPicRsp.HhDataListAlarmPicRsp();
                            rsp.setDeviceId(imageBean.getDeviceId());
                            rsp.setDeviceName(deviceName);
                            rsp.setFaceInfoList(imageBean.getFaceInfoList());
                            // The event's create time becomes times in milliseconds for sorting
                            // and matching, and the same create-time string is stored as
                            // image_path.
                            rsp.setTimes(DateUtil.dateToMillis(imageBean.getCreateTime()));
                            rsp.setPlatForm("torrelia");
                            rsp.setSn(imageBean.getDeviceId());
                            rsp.setImage_path(imageBean.getCreateTime());
                            rsp.setIoTId(imageBean.getIoTId());
                            rsp.setIoTType(imageBean.getIoTType());
                            rsp.setIoTType(imageBean.getIoTType());
                            rsp.setCloudEid(imageBean.getCloudEid());
                            rsp.setCustomType(imageBean.getCustomType());
                            rsp.setCustomMsg(imageBean.getCustomMsg());
                            rsp.setEndTime(imageBean.getEndTime());
                            rsp.setEventType(imageBean.getEventType());
                            rsp.isAnswered(imageBean.isAnswered());
                            rsp.isDeleted(imageBean.isDeleted());
                            rsp.setLocalEid(imageBean.getLocalEid());
                            rsp.setPicFileID(imageBean.getPicFileID());
                            rsp.setPushFlag(imageBean.getPushFlag());
                            // Event ids are mapped to the same type strings the hank pic list
                            // uses, so setAlarmList and DeviceUtil.getEventName treat both
                            // platforms alike.
                            if (imageBean.getEventId() == EventTypeID.MOTION) {
                                rsp.setType("move");
                            } else if (imageBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
                                rsp.setType("bird");
                            } else if (imageBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                                rsp.setType("squirrel");
                            } else if (imageBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                                rsp.setType("human");
                            } else if (imageBean.getEventId() == EventTypeID.TOUCHCALL) {
                                rsp.setType("touchcall");
                            } else if (imageBean.getEventId() == EventTypeID.LOW_POWER_ALARM) {
                                rsp.setType("low_batter");
                            }

                            alarmList.add(rsp);
                        }
                    }
                } else {
                    // When alarmList already has entries, each event is matched by timestamp
                    // against them. If this device returned a single event, a match keeps the
                    // existing entry and no new one is added. With more events, matching entries
                    // are removed and a new entry is built that carries only id, name, time, path,
                    // sn, platform and type.
                    for (EventBean imageBean : imageBeanList) {
                        if (imageBean.getEventId() == EventTypeID.MOTION || imageBean.getEventId() == EventTypeID.HUMAN_DETECT
                                || imageBean.getEventId() == EventTypeID.TOUCHCALL || imageBean.getEventId() == EventTypeID.BIRD_RECOGNITION
                                || imageBean.getEventId() == EventTypeID.SQUIRREL_DETECTION || imageBean.getEventId() == EventTypeID.LOW_POWER_ALARM) {
                            boolean isExists = false;
                            for (Iterator<HhAlarmPicRsp.HhDataListAlarmPicRsp> iterator = alarmList.iterator(); iterator.hasNext(); ) {
                                HhAlarmPicRsp.HhDataListAlarmPicRsp app = iterator.next();
                                if (Long.valueOf(app.getTimes()).equals(DateUtil.dateToMillis(imageBean.getCreateTime()))) {
                                    if (1 == imageBeanList.size()) {
                                        isExists = true;
                                    } else {
                                        iterator.remove();
                                    }
                                }
                            }

                            if (!isExists) {
                                HhAlarmPicRsp.HhDataListAlarmPicRsp rsp = new HhAlarmPicRsp.HhDataListAlarmPicRsp();
                                rsp.setDeviceId(imageBean.getDeviceId());
                                rsp.setDeviceName(deviceName);
                                rsp.setTimes(DateUtil.dateToMillis(imageBean.getCreateTime()));
                                rsp.setImage_path(imageBean.getCreateTime());
                                rsp.setSn(imageBean.getDeviceId());
                                rsp.setPlatForm("torrelia");
                                if (imageBean.getEventId() == EventTypeID.MOTION) {
                                    rsp.setType("move");
                                } else if (imageBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
                                    rsp.setType("bird");
                                } else if (imageBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                                    rsp.setType("squirrel");
                                } else if (imageBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                                    rsp.setType("human");
                                } else if (imageBean.getEventId() == EventTypeID.TOUCHCALL) {
                                    rsp.setType("touchcall");
                                } else if (imageBean.getEventId() == EventTypeID.LOW_POWER_ALARM) {
                                    rsp.setType("low_batter");
                                }
                                alarmList.add(rsp);
                            }
                        }
                    }
                }
            }


            ZJLog.e("info", "=========================getImageList " + deviceSize + " " + torreliaDevice.size());
            // Every device's callback counts here, even when eventCode is not 1. The merged list
            // is sorted newest first and shown only after all torrelia devices have answered. If one
            // device never answers, the list stays unrendered and the loading dialog stays open.
            if (deviceSize == torreliaDevice.size()) {
                // Sorts by times in descending order, so an entry at 2000 ms comes before one at
                // 1000 ms; equal times keep their relative order because the sort is stable.
                Collections.sort(alarmList, (o1, o2) -> {
                    if (o1.getTimes() > o2.getTimes()) {
                        return -1;
                    } else if (o1.getTimes() < o2.getTimes()) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                // Filters with the current picker indexes, so the selections made while loading
                // still apply.
                setAlarmData(setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(), eventTypeList.get(msgDefalutIndex).getGroupId()));
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
                }
            }
        });
        // Fills imageNameMap whenever this callback arrives, which may be before or after the
        // event list renders. Errors leave the map as it is.
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getCloudImageList(map, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> imageBeans) {
                for (ImageBean image : imageBeans) {
                    imageNameMap.put(deviceId + "_" + image.getImageTime(), image.getImageName());
                }
                alarmAdapter.setImageNameMap(imageNameMap);
            }

            @Override
            public void onError(int error) {
            }
        });


    }

    private void getTorreliaAlarmData() {
        ZJLog.e("info", "=========================getTorreliaAlarmData " + listDate + " " + crrentTime);
        // Torrelia devices are queried only when the selected day is in listDate, meaning a day
        // marked as having records, or today. Otherwise the hank alarms already in alarmList are
        // filtered and shown as they are.
        if (listDate.contains(crrentTime)) {
            if (torreliaDevice != null && torreliaDevice.size() >= 1) {
                // Reset here because getMessageData is called once per device, and the render step
                // waits for exactly torreliaDevice.size() callbacks.
                deviceSize = 0;
                for (int i = 0; i < torreliaDevice.size(); i++) {
                    // The selected day is converted from DATE_FOMAT_4 to DATE_FOMAT_2 before it is
                    // passed to the event query.
                    String month = DateUtil.getDateFomat(crrentTime, DateUtil.DATE_FOMAT_4, DateUtil.DATE_FOMAT_2);
                    getMessageData(torreliaDevice.get(i).getDeviceId(), month, torreliaDevice.get(i).getDeviceName());
                }
            } else {
                updapteAlarmData();
            }
        } else {
            updapteAlarmData();
        }
    }

    /**
     * Ends a load that makes no event-list requests: it closes the dialog and shows alarmList
     * through the current filters.
     */
    private void updapteAlarmData() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
        }
        setAlarmData(setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(), eventTypeList.get(msgDefalutIndex).getGroupId()));
    }

    /**
     * Forwards straight to getImageList with the same arguments.
     */
    private void getMessageData(String deviceId, String map, String deviceName) {
        getImageList(deviceId, map, deviceName);
    }


    /**
     * Hank variant of setMonthDay. Unlike the other variant, it adds to listDate instead of
     * replacing it, after setAllData has cleared the set. Hank dates flagged "yes" are added as
     * received, followed by the calendar dates and today. It ends by calling loadData for today,
     * which sends the pic list request.
     */
    private void setMonthDay(List<HhAlertDateRsp.HhSubAlertDataRsp> data) {
        Calendar c = Calendar.getInstance();
        crrentTime = DateUtil.getDataByCalendar(c);
        c.add(Calendar.DAY_OF_MONTH, -29);

        for (HhAlertDateRsp.HhSubAlertDataRsp rsp : data) {
            if (rsp.getIsAlarm().equals("yes")) {
                listDate.add(rsp.getDates());
            }
        }

        HashMap<String, List<String>> calendarMap = CloudChargePackage.getInstance().getDeviceCalendarMap();
        for (Map.Entry<String, List<String>> entry : calendarMap.entrySet()) {
            String deviceId = entry.getKey();
            Device deviceInfo = DeviceListManager.getInstance().getDeviceById(deviceId);
            if (deviceInfo.getPackageId() == 0 || DeviceInfoUtil.getInstance().isSupport4G(deviceInfo.getDeviceId())) {//没有套餐或者为4G设备 此处跳过
                continue;
            }
            List<String> listDateEntry = entry.getValue();
            for (String date : listDateEntry) {
                listDate.add(DateUtil.getDateFomat(date, DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4));
            }
        }

        listDate.add(DateUtil.getDay(DateUtil.DATE_FOMAT_2));
        if (listMonthDays != null) {
            listMonthDays.clear();
        }
        for (int i = 1; i <= 30; i++) {
            MothDayBean mothDayBean = new MothDayBean(DateUtil.getMonthOfYear(c.get(Calendar.MONTH)), String.valueOf(c.get(Calendar.DAY_OF_MONTH)), c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1), c.get(Calendar.YEAR) +
                    String.format("%02d", (c.get(Calendar.MONTH) + 1)) +
                    String.format("%02d", (c.get(Calendar.DAY_OF_MONTH))));
            if (listDate.contains(mothDayBean.getTime())) {
                mothDayBean.setHasRecord(true);
            } else {
                mothDayBean.setHasRecord(false);
            }
            listMonthDays.add(mothDayBean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (rvContent != null) {
            rvContent.scrollToPosition(listMonthDays.size() - 1);
        }
        // Selecting the last index marks today, which matches the crrentTime set above.
        monthDayAdapter.setSelectDay(listMonthDays.size() - 1);
        loadData();
    }

}
