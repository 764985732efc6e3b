/*
 * Lists one day's cached alarm events, picked from a strip of the last 30 days, filtered by device
 * and event type, sorted newest first and shown in pages of 100. Picking a day, refreshing or the
 * first delayed load reaches getEventList, which refills alarmList from DeviceInfoUtil's local
 * event list and collects snapshot names from ZJViewerSdk into imageNameMap. setAlarmList filters
 * alarmList by msgDefalutIndex and deviceDefalutIndex, and setAlarmData sorts the result off the
 * UI thread before alarmAdapter gets it. One MsgTypeAdapter panel serves both filter lists, and
 * setAllData must fill currentDeviceData before any day loads.
 */
package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.AlarmAdapter;
import com.hk.garbelix.adapter.MonthDayAdapter;
import com.hk.garbelix.adapter.MsgTypeAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.MothDayBean;
import com.hk.garbelix.util.CenterLinearLayoutManager;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DirectMsgActivity extends BaseActivity {
    @BindView(R.id.srf_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.rv_content_month_day)
    public RecyclerView rvContent;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.ll_detail_type)
    public View llContentDetail;
    @BindView(R.id.re_deviceMsg)
    public RelativeLayout reContentMsg;
    @BindView(R.id.rv_msg_content)
    public RecyclerView rvMsgDetail;
    @BindView(R.id.msg_info)
    public View emptyView;
    @BindView(R.id.video_list)
    public RecyclerView rvAlarmContent;
    @BindView(R.id.tv_message)
    public TextView tvMsg;
    @BindView(R.id.tv_device)
    public TextView tvDevice;
    private List<String> testData = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Index into eventTypeList of the chosen event type. 0 is the all-types entry, and the index
     * goes back to 0 whenever a day is picked or a different device is chosen.
     */
    private int msgDefalutIndex;

    /**
     * Index into currentDeviceData of the chosen device. 0 is the all-devices entry that
     * setAllData puts in front, so a device at position i of the incoming list sits at i + 1.
     */
    private int deviceDefalutIndex;
    private List<MothDayBean> listMonthDays = new ArrayList<>();
    private String currentData;
    private List<Device> currentDeviceData;
    private Set<String> listDate;
    /**
     * Holds the loaded day's motion, human-detect and touch-call events. Every filter starts from
     * this list, so changing a filter needs no reload.
     */
    private List<EventBean> alarmList = new ArrayList<>();
    private AlarmAdapter alarmAdapter;

    /**
     * Maps deviceId + "_" + image time to an image name. The same map object is handed to
     * alarmAdapter, and entries from earlier days are kept.
     */
    protected Map<String, String> imageNameMap = new HashMap<>();

    public List<Device> eventTypeList;
    private MonthDayAdapter monthDayAdapter;
    /**
     * Becomes true once the first delayed load has run, so later calls to setDevicData skip the
     * 2000 ms wait when calendar data exists.
     */
    private boolean hasLoadData;
    private Device device;
    private Device msgDevic;
    private MsgTypeAdapter msgTypeAdapter;
    /**
     * Holds the filtered list being paged into the adapter. After sorting it is replaced by the
     * sorted copy, and its identity is used to drop stale sort results.
     */
    private List<EventBean> eventBeans;
    private static final int MAXPAGESIZE = 100;

    /**
     * Counts the leading eventBeans entries currently shown. loadMore grows it by at most
     * MAXPAGESIZE, and setAlarmData resets it.
     */
    private int pageSize = MAXPAGESIZE;
    private int imagePageNum = 20;
    int defaultSize = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // device is read before initData because initData ends by passing it to setDevicData as
        // the preselected device.
        device = (Device)getIntent().getSerializableExtra(Constant.DEVICE_LIST);
        setContentView(R.layout.activity_direct_msg);
        // initData works on the layout's views, so it must follow setContentView.
        initData();
        setTitle(getString(R.string.messages));
    }

    private void initData() {
        // Index 0 is the all-types entry that msgDefalutIndex 0 selects. The other entries repeat
        // their display string as the last constructor argument.
        eventTypeList = new ArrayList<Device>() {
            {
                add(new Device(getString(R.string.MSG_ALL_TYPE), "", true,""));
                add(new Device(getString(R.string.MSG_MOTION_DETECATION), "", false,getString(R.string.MSG_MOTION_DETECATION)));
                add(new Device(getString(R.string.MSG_HUMAN_DETECATION), "", false,getString(R.string.MSG_HUMAN_DETECATION)));
                add(new Device(getString(R.string.VOVICE_CALL), "", false,getString(R.string.VOVICE_CALL)));
            }
        };


        Calendar calendar = Calendar.getInstance();
        // Built as day, then unpadded one-based month: day 5 of the fourth month gives "5-4". This
        // is the same form as the third value of each MothDayBean built in initDayData.
        final String initTownText = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1);
        monthDayAdapter = new MonthDayAdapter(this, listMonthDays, initTownText);
        // Calendar.MONTH is zero-based, the same index that getEventList derives by subtracting 1
        // from a one-based month.
        tvMonth.setText(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)));

        CenterLinearLayoutManager manager = new CenterLinearLayoutManager(DirectMsgActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvContent.setAdapter(monthDayAdapter);
        rvContent.setLayoutManager(manager);
        // Fills the 30-day strip and selects its last entry, today. The calendar is moved by this
        // call and is not used afterwards.
        initDayData(calendar);
        // Picking a day resets both filters to all, reloads that day from the cache and scrolls
        // the strip toward the tapped position.
        monthDayAdapter.setCallback(position -> {
            mProgressDialog.showDialog(getString(R.string.LOADING));
            tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
            msgDefalutIndex = 0;
            tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
            deviceDefalutIndex = 0;
            getEventList(listMonthDays.get(position).getTime());
            manager.smoothScrollToPosition(rvContent, new RecyclerView.State(), position);
        });


        msgTypeAdapter = new MsgTypeAdapter(this,eventTypeList);
        rvMsgDetail.setLayoutManager(new LinearLayoutManager(this));
        rvMsgDetail.setAdapter(msgTypeAdapter);
        // A type of 2 comes from the event-type list and changes only msgDefalutIndex. Otherwise
        // the device list was used, and picking a different device also resets the type to all.
        // The filter is then rerun on the already loaded alarmList, and the panel closes with both
        // headers back to the down arrow and the normal color.
        msgTypeAdapter.setCallBack((postion,type,device)->{
            if (type == 2){
                this.msgDefalutIndex = postion;
                tvMsg.setText(device.getDeviceName());
            }else {
                if (deviceDefalutIndex != postion) {
                    this.msgDefalutIndex = 0;
                    tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
                }
                tvDevice.setText(device.getDeviceName());
                deviceDefalutIndex = postion;
            }
            eventBeans = setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(),eventTypeList.get(msgDefalutIndex).getGroupId());
            setAlarmData(eventBeans);
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.test_rectangle_down), null);
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.test_rectangle_down), null);
            tvMsg.setTextColor(getResources().getColor(R.color.download_normal));
            tvDevice.setTextColor(getResources().getColor(R.color.download_normal));
            llContentDetail.setVisibility(View.GONE);
        });

        //底部video
        alarmAdapter = new AlarmAdapter(this, alarmList);
        alarmAdapter.setLocal(true);
        alarmAdapter.setImageNameMap(imageNameMap);
        if (currentDeviceData != null) {
            alarmAdapter.setDeviceList(currentDeviceData);
        }
        rvAlarmContent.setAdapter(alarmAdapter);
        rvAlarmContent.setLayoutManager(new LinearLayoutManager(this));
        alarmAdapter.notifyDataSetChanged();

        //上下拉刷新
        srlContent.setOnRefreshListener(refreshLayout -> {if (!ViewUtils.isClickFast()) refreshData();});
        srlContent.setOnLoadMoreListener(refreshLayout -> {if (!ViewUtils.isClickFast()) loadMore();});

        //第一次载入message刷新数据
        setDevicData(device,new ArrayList<Device>(){{add(DirectMsgActivity.this.device);}}, DateUtil.getDay());
    }

    /**
     * Loads the given day after a delay that gives calendar data time to arrive. With an empty
     * CloudChargePackage calendar map it waits 3000 ms; otherwise it waits 2000 ms on the first
     * call and not at all once hasLoadData is set. The progress dialog stays up until setAlarmData
     * or loadFristDataSuc dismisses it.
     */
    public void setDevicData(Device data,List<Device> deviceList ,String day) {
        HashMap listDate = CloudChargePackage.getInstance().getDeviceCalendarMap();
        mProgressDialog.showDialog(getString(R.string.LOADING));
        if (listDate.size() == 0) {
            rvContent.postDelayed(() -> {
                hasLoadData = true;
                setAllData(data,deviceList,day);
            }, 3000);
        } else {
            rvContent.postDelayed(() -> {
                hasLoadData = true;
                setAllData(data,deviceList,day);
            }, hasLoadData ? 0 : 2000);
        }

    }

    /**
     * Rebuilds currentDeviceData as an all-devices entry followed by deviceList, then finds data's
     * position in it. Example: deviceList [A, B] with data B gives [all, A, B] and
     * deviceDefalutIndex 2. When no id matches, the previous index is kept.
     */
    private void setAllData(Device data, List<Device> deviceList, String day) {
        currentDeviceData = new ArrayList<>();
        currentDeviceData.clear();
        currentDeviceData.addAll(deviceList);
        if (deviceList != null)
            currentDeviceData.add(0,new Device(getString(R.string.MSG_ALL_DEVICES),"",true,""));
        alarmAdapter.setDeviceList(currentDeviceData);
        tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
        msgDefalutIndex = 0;
        if (data != null) {
            tvDevice.setText(data.getDeviceName());
            for (int i = 0 ;i<deviceList.size();i++) {
                if (data.getDeviceId().equals(deviceList.get(i).getDeviceId())) {
                    deviceDefalutIndex = i+1;
                    break;
                }
            }
        }else {
            tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
            deviceDefalutIndex = 0;
        }

        // The day is loaded only after currentDeviceData is set, since getEventList and the filter
        // both read it.
        getEventList(day);
        if (rvAlarmContent != null)
        rvAlarmContent.scrollToPosition(0);
    }

    public void getEventList(String data) {
        // data is a yyyy-MM-dd string. Its one-based month, e.g. "04", minus 1 gives the
        // zero-based index that getMonthOfYear takes, as in initData.
        String month = DateUtil.getMonthOfYear(Integer.parseInt(data.split("-")[1]) - 1);
        if (!tvMonth.getText().equals(month)) {
            tvMonth.setText(month);
        }
        // Cleared before the new day's events are added in getImageList's callback, so events from
        // different days don't mix.
        if (alarmList != null)
            alarmList.clear();
        // Index 1 is the first real device after the all-devices entry. The cache is therefore
        // always read for that one device, and currentDeviceData needs at least two entries.
        getMessageData(currentDeviceData.get(1).getDeviceId(), data);
    }

    private void getMessageData(String deviceId,String data) {
        getImageList(deviceId, data);
    }

    /**
     * Runs two separate local lookups for deviceID and day. The event list feeds alarmList and the
     * filtered view, and the snapshot list fills imageNameMap for the adapter.
     */
    public void getImageList(final String deviceID, String day) {
        // 获取缓存报警截图
        DeviceInfoUtil.getInstance().getLocalEventList(deviceID, day, (errorcode, data, object) -> {
            // Only an errorcode of 1 has its result read. On any other code nothing is added, and
            // an empty alarmList leads to the empty view.
            if (errorcode == 1) {
                List<EventBean> list = (List<EventBean>) object;
                for (EventBean eventBean : list) {
                    if (eventBean.getEventId() == EventTypeID.MOTION ||
                            eventBean.getEventId() == EventTypeID.HUMAN_DETECT || eventBean.getEventId() == EventTypeID.TOUCHCALL)
                        alarmList.add(eventBean);
                }
            }
            // Filtering runs even when the lookup fails, so the list and the progress dialog
            // always settle.
            eventBeans = setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(),eventTypeList.get(msgDefalutIndex).getGroupId());
            setAlarmData(eventBeans);
        });

        /* 获取缓存中snap列表 */
        ZJViewerSdk.getInstance().
                newImageInstance(deviceID).
                getLocalImageList(SnapTypeEnum.EVENT, day + " 00:00:00", 2000, new IImageListCallback() {
                    @Override
                    public void onSuccess(List<ImageBean> list) {
                        Log.e("info", "=======" + list.size());
                        if (imageNameMap == null) {
                            imageNameMap = new HashMap<>();
                        }
                        for (ImageBean imageBean : list) {
                            // The key joins deviceID and the image time with an underscore, so
                            // snapshots of different devices at the same time don't overwrite each
                            // other.
                            imageNameMap.put(deviceID + "_" + imageBean.getImageTime(), imageBean.getImageName());
                        }
                        alarmAdapter.setImageNameMap(imageNameMap);
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
    }
    /**
     * Grows pageSize one page at a time until every eventBeans entry is shown. Example with 250
     * events: 100 becomes 200 because 150 remain, then 250 because only 50 remain; after that the
     * spinner is simply stopped.
     */
    public void loadMore() {
        if (pageSize< eventBeans.size()) {
            List<EventBean> listEventBean;
            if (eventBeans.size()-pageSize >MAXPAGESIZE){
                listEventBean  = new ArrayList<>(eventBeans.subList(pageSize, pageSize + MAXPAGESIZE));
                pageSize += MAXPAGESIZE;
            }else {
                listEventBean = new ArrayList<>(eventBeans.subList(pageSize, eventBeans.size()));
                pageSize = eventBeans.size();
            }
            loadSucData();
        } else {
            finishRefresh();
        }
    }

    private void loadSucData() {
        // The adapter gets the whole prefix up to pageSize, not only the newly added page.
        alarmAdapter.setList(new ArrayList<>(eventBeans.subList(0, pageSize)));
        alarmAdapter.notifyDataSetChanged();
        // Scrolls to about the first row of the new page plus half the visible rows. For example,
        // pageSize 200 with 10 children goes to position 105, and a short last page reaching 250
        // goes to 155.
        rvAlarmContent.scrollToPosition(pageSize-MAXPAGESIZE+(rvAlarmContent.getChildCount()/2));
        finishRefresh();
        mProgressDialog.dismissDialog();
    }
    /**
     * Reloads the day currently selected in the strip. The spinner stops at once, while the
     * progress dialog is dismissed only when the asynchronous result has been shown.
     */
    public void refreshData() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        getEventList(listMonthDays.get(monthDayAdapter.getSelectDay()).getTime());
        finishRefresh();
    }

    // 初始化day列表
    private void initDayData(Calendar calendar) {
        if (listMonthDays != null) {
            listMonthDays.clear();
        }
        // Steps back 29 days, then moves forward one day on each of 30 passes. The entries
        // therefore run in order from 29 days ago to today, and the calendar ends one day past
        // today.
        calendar.add(Calendar.DAY_OF_MONTH, -29);
        for (int i = 1; i <= 30; i++) {
            // The fourth value is the zero-padded yyyy-MM-dd form, whose second dash-separated
            // part is the month that getEventList reads.
            MothDayBean mothDayBean = new MothDayBean(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)),
                    String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
                    calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1),
                    calendar.get(Calendar.YEAR) + "-" + String.format("%02d",calendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH)));
            listMonthDays.add(mothDayBean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        rvContent.scrollToPosition(listMonthDays.size() - 1);
        monthDayAdapter.setSelectDay(listMonthDays.size() - 1);
    }

    private void finishRefresh() {
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
    }

    /**
     * Each call restarts paging from the first page. A null or empty input shows the empty view
     * and stops the dialog right away.
     */
    private void setAlarmData(List<EventBean> eventBeans) {
        pageSize = MAXPAGESIZE;
        if (eventBeans == null || eventBeans.size() == 0) {
            srlContent.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            mProgressDialog.dismissDialog();
            return;
        }

        final List<EventBean> sorted = new ArrayList<>(eventBeans);
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Sorts newest first by parsed createTime on a worker thread. A copy of the list
                // is sorted, and views are only touched back on the UI thread.
                Collections.sort(sorted, (eventBean, t1) -> {
                    // Returning -1 for the larger millis value gives descending order. Equal times
                    // return 0, and since Collections.sort is stable they keep their incoming
                    // order.
                    if (DateUtil.dateToMillis(eventBean.getCreateTime()) > DateUtil.dateToMillis(t1.getCreateTime())) {
                        return -1;
                    } else if (DateUtil.dateToMillis(eventBean.getCreateTime()) < DateUtil.dateToMillis(t1.getCreateTime())) {
                        return 1;
                    }
                    return 0;
                });
                // With more than one page, the first MAXPAGESIZE entries are shown, because
                // pageSize still equals MAXPAGESIZE here. Otherwise pageSize becomes the full
                // size, so loadMore finds nothing left.
                if (sorted.size() > MAXPAGESIZE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If eventBeans was reassigned during the sort, a newer filter result
                            // is on its way and this one is dropped. Otherwise the field takes the
                            // sorted copy, so loadMore pages over the same order.
                            if (DirectMsgActivity.this.eventBeans != eventBeans) return;
                            DirectMsgActivity.this.eventBeans = sorted;
                            srlContent.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            loadFirstData(new ArrayList<>(sorted.subList(0, pageSize)));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DirectMsgActivity.this.eventBeans != eventBeans) return;
                            DirectMsgActivity.this.eventBeans = sorted;
                            srlContent.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            pageSize = sorted.size();
                            Log.e("info", "=========22");
                            loadFirstData(sorted);
                        }
                    });
                }
            }
        });
    }
    /**
     * Shows the first page from the top and stops both the spinner and the progress dialog.
     */
    private void loadFristDataSuc(List<EventBean> eventBeans) {
        alarmAdapter.setList(eventBeans);
        alarmAdapter.notifyDataSetChanged();
        rvAlarmContent.scrollToPosition(0);
        finishRefresh();
        mProgressDialog.dismissDialog();
    }

    private void loadFirstData(List<EventBean> eventBeans) {
        // defaultSize is reset each time a first page is shown.
        defaultSize = 0;
        loadFristDataSuc(eventBeans);
    }

    /*
    deviceId: 设备id  groupId: 消息类型；都为空返回全部，否则按不为空的条件过滤
     */
    private List<EventBean> setAlarmList(String deviceId ,String groupId) {
        List<EventBean> eventBeanList = new ArrayList<>();

        // Always returns a new list, even when nothing matches.
        if (alarmList ==null ||alarmList.size() ==0) return eventBeanList;
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(groupId)) {
            eventBeanList.addAll(alarmList);
            return eventBeanList;
        }else {
            // The three conditions exclude each other, so each event is added at most once. Type
            // matching compares the localized name from DeviceUtil.getEventName with groupId.
            for (EventBean eventBean :alarmList) {
                if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(groupId) && DeviceUtil.getEventName(this,eventBean).equals(groupId)) {
                    eventBeanList.add(eventBean);
                }

                if (!TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(groupId) && eventBean.getDeviceId().equals(deviceId)) {
                    eventBeanList.add(eventBean);
                }

                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(groupId) && eventBean.getDeviceId().equals(deviceId) && DeviceUtil.getEventName(this,eventBean).equals(groupId)) {
                    eventBeanList.add(eventBean);
                }
            }
            return eventBeanList;
        }
    }

    /**
     * Records which header was tapped last: 0 for device, 1 for type, -1 for none yet. A second
     * tap on the same header toggles the panel; a tap on the other header opens it with that
     * header's list.
     */
    private int preIndex = -1;
    @OnClick(R.id.tv_device)
    public void setDevice() {
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.test_rectangle_down), null);
        if (preIndex == 0) {
            // isShown is read before showPopu toggles the panel. A visible panel is about to close
            // and gets the down arrow and the normal color, while a hidden one gets the open look.
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, llContentDetail.isShown() ? getResources().getDrawable(R.drawable.test_rectangle_down) : getResources().getDrawable(R.drawable.test_rectangle), null);
            tvDevice.setTextColor(llContentDetail.isShown() ? getResources().getColor(R.color.download_normal) : getResources().getColor(R.color.mian_color));
            showPopu(deviceDefalutIndex,1, false,currentDeviceData);
        }else {
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.test_rectangle), null);
            tvMsg.setTextColor(getResources().getColor(R.color.download_normal));
            tvDevice.setTextColor(getResources().getColor(R.color.mian_color));
            showPopu(deviceDefalutIndex,1, true,currentDeviceData);
        }
        preIndex = 0;
    }


    @OnClick(R.id.tv_message)
    public void setMssageType() {
        tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.test_rectangle_down), null);
        if (preIndex ==1) {
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, llContentDetail.isShown() ? getResources().getDrawable(R.drawable.test_rectangle_down) : getResources().getDrawable(R.drawable.test_rectangle), null);
            tvMsg.setTextColor(llContentDetail.isShown() ? getResources().getColor(R.color.download_normal) : getResources().getColor(R.color.mian_color));
            showPopu(msgDefalutIndex,2, false,eventTypeList);
        }else {
            tvDevice.setTextColor(getResources().getColor(R.color.download_normal));
            tvMsg.setTextColor(getResources().getColor(R.color.mian_color));
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.test_rectangle), null);
            showPopu(msgDefalutIndex,2, true,eventTypeList);
        }
        preIndex = 1;
    }


    /**
     * Tapping the empty view closes an open filter panel.
     */
    @OnClick(R.id.msg_info)
    public void setDetail() {
       if (llContentDetail.isShown()){
           llContentDetail.setVisibility(View.GONE);
       }
    }

    /**
     * Marks only the entry at index as selected, then hands that list and its type (1 for devices,
     * 2 for event types) to the shared adapter; the callback in initData branches on type 2. When
     * isDevice is true the panel is forced visible; otherwise its visibility toggles.
     */
    private void showPopu(int index,int type,boolean isDevice,List<Device> listDevice) {
        for (int i = 0; i < listDevice.size(); i++) {
            if (i == index) {
                listDevice.get(i).setSelect(true);
            } else {
                listDevice.get(i).setSelect(false);
            }
        }
        msgTypeAdapter.setMsgType(listDevice);
        msgTypeAdapter.setType(type);
        if (isDevice) {
            llContentDetail.setVisibility(View.VISIBLE);
        } else {
            llContentDetail.setVisibility(llContentDetail.isShown() ? View.GONE : View.VISIBLE);
        }
        msgTypeAdapter.notifyDataSetChanged();
    }
}
