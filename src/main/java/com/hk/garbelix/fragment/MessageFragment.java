/*
 * Shows a phone-side alarm message list for one day in a 30-day strip, filtered by device and by
 * event type. A host calls setDevicData, which after a delay runs setAllData: it rebuilds the day
 * strip and the set of days with records, puts an "all devices" entry at index 0 of the device
 * list, and calls getEventList for the chosen day. getEventList asks every real device for its
 * events, and each answer is merged into alarmList. When the last device has answered,
 * setAlarmList applies the current filters and setAlarmData sorts the result off the main thread.
 * loadFirstData and loadMore then preload thumbnails through Glide and publish a page only after
 * every preload in that batch has finished. Many fields (eventRound, deviceSize, pageSize,
 * eventBeans, defaultSize, imageNameMap) are shared across these asynchronous steps, so their
 * reset order matters.
 */
package com.hk.garbelix.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adapter.AlarmAdapter;
import com.hk.garbelix.adapter.MonthDayAdapter;
import com.hk.garbelix.adapter.MsgTypeAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.MothDayBean;
import com.hk.garbelix.util.CenterLinearLayoutManager;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.NotificationPUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageFragment extends Fragment {
    /**
     * Number of events added to the visible list per page, both on the first load and on each
     * load-more step.
     */
    private static final int MAXPAGESIZE = 10;
    @BindView(R.id.rv_content_month_day)
    public RecyclerView rvContent;
    @BindView(R.id.ll_detail_type)
    public View llContentDetail;
    @BindView(R.id.re_deviceMsg)
    public RelativeLayout reContentMsg;
    @BindView(R.id.rv_msg_content)
    public RecyclerView rvMsgDetail;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_device)
    public TextView tvDevice;
    @BindView(R.id.tv_message)
    public TextView tvMsg;
    private MonthDayAdapter monthDayAdapter;
    private List<String> testData = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Records which selector last opened the dropdown: -1 for none yet, 0 for the device selector,
     * 1 for the message-type selector; setDevice and setMssageType use it to toggle or force-open.
     */
    private int preIndex = -1;
    private MsgTypeAdapter msgTypeAdapter;
    private List<MothDayBean> listMonthDays = new ArrayList<>();
    @BindView(R.id.srf_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.video_list)
    public RecyclerView rvAlarmContent;
    @BindView(R.id.msg_info)
    public View emptyView;
    @BindView(R.id.view_system_notice)
    public View systemNotice;
    /**
     * Merged events for the selected day from all devices, kept only for the five accepted event
     * ids; it is cleared at the start of each round, and alarmAdapter is constructed over this
     * same list.
     */
    private List<EventBean> alarmList = new ArrayList<>();
    private AlarmAdapter alarmAdapter;
    @BindView(R.id.ico_back)
    public ImageView backIcon;
    @BindView(R.id.titleview)
    public TextView title;

    /**
     * Maps deviceId + "_" + image time text to a cloud image name; cloud image callbacks fill it
     * for each device and date, and getImageNameByTime reads it to attach thumbnails to events.
     */
    protected Map<String, String> imageNameMap = new HashMap<>();
    /**
     * Day strings that have records, rebuilt by setMonthDay; getEventList only queries devices for
     * days in this set.
     */
    private Set<String> listDate = new HashSet<>();
    /**
     * Count of real devices that have answered in the current round; completion is tested against
     * currentDeviceData.size() - 1 because index 0 is the "all devices" entry.
     */
    private int deviceSize = 0;
    /**
     * Incremented by every getEventList call; each event callback captures the value at request
     * time and drops its answer if a newer round has started.
     */
    private int eventRound;
    /**
     * Number of items from eventBeans currently shown; it is reset to MAXPAGESIZE per round and
     * grows in loadMore.
     */
    private int pageSize = MAXPAGESIZE;
    /**
     * Filtered list for the current selection; setAlarmData replaces it with a sorted copy on the
     * main thread, and loadMore pages through it.
     */
    private List<EventBean> eventBeans;
    private long loadmapTimes;
    private long loadListTimes;
    /**
     * Index into eventTypeList of the selected type; 0 means all types.
     */
    private int msgDefalutIndex;
    /**
     * Index into currentDeviceData of the selected device; 0 means the "all devices" entry.
     */
    private int deviceDefalutIndex;
    private Device msgDevic;
    private List<Device> currentDeviceData;
    private String currentData;
    /**
     * Set once the first delayed load has run, so later calls with a non-empty calendar map load
     * without the 2 s wait.
     */
    private boolean hasLoadData;
    private Activity activity;
    private Context context;

    @OnClick(R.id.view_system_notice)
    public void systemNotice() {
        NotificationPUtils.gotoSetting(context);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    public void setDevicData(Device currentDevice, List<Device> deviceList, String date) {
        // The calendar map decides the delay: while it is empty the load always waits 3000 ms;
        // otherwise it waits 2000 ms the first time and 0 ms after hasLoadData is set.
        HashMap<String, Set<String>> calendarMap = CloudChargePackage.getInstance().getDeviceCalendarMap();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
        }
        if(calendarMap.size()==0){
            // Posting to rvContent runs setAllData later on the main thread, after the loading
            // dialog shown above is already visible.
            rvContent.postDelayed(() -> {
                hasLoadData=true;
                setAllData(currentDevice,deviceList,date);
            },3000);
        }else{
            rvContent.postDelayed(() -> {
                hasLoadData=true;
                setAllData(currentDevice,deviceList,date);
            },hasLoadData?0:2000);
        }

    }
    /**
     * Rebuilds the day strip and device list, resets the type filter to "all", and starts a round
     * for the given date.
     */
    private void setAllData(Device currentDevice, List<Device> deviceList, String date){
        setMonthDay();
        currentDeviceData = new ArrayList<>();
        currentDeviceData.clear();
        currentDeviceData.addAll(deviceList);
        if (deviceList != null) {
            // Index 0 gets a sentinel with an empty device id; setAlarmList treats an empty id as
            // "any device", and loops over real devices start at 1.
            currentDeviceData.add(0, new Device(context.getString(R.string.MSG_ALL_DEVICES), "", true, ""));
        }
        alarmAdapter.setDeviceList(currentDeviceData);

        tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
        msgDefalutIndex = 0;
        if (currentDevice != null) {
            tvDevice.setText(currentDevice.getDeviceName());
            // The match index is shifted by one for the sentinel; for example, a current device
            // found at deviceList index 2 becomes deviceDefalutIndex 3. If there is no match, the
            // previous index is kept.
            for (int i = 0; i < deviceList.size(); i++) {
                if (currentDevice.getDeviceId().equals(deviceList.get(i).getDeviceId())) {
                    deviceDefalutIndex = i + 1;
                    break;
                }
            }

        } else {
            tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
            deviceDefalutIndex = 0;
        }

        getEventList(date);
        if(rvAlarmContent!=null){
            rvAlarmContent.scrollToPosition(0);
        }
    }
    public void getEventList(String date) {
        // The date is split on "-" and the second part is taken as the month; for "…-03-…"
        // parseInt gives 3, and 3 - 1 = 2 is the zero-based month that getMonthOfYear expects, as
        // initData shows with Calendar.MONTH.
        String[] split = date.split("-");
        String monthOfYear = DateUtil.getMonthOfYear(Integer.parseInt(split[1]) - 1);
        if(!tvMonth.getText().equals(monthOfYear)){
            tvMonth.setText(monthOfYear);
        }
        // Bumping the round before any request makes pending callbacks from an earlier day or
        // refresh drop their answers.
        eventRound++;
        if (listDate.contains(date)) {
           // A size of at least 2 means at least one real device besides the sentinel; otherwise
           // the empty view is shown.
           if (currentDeviceData != null && currentDeviceData.size() >= 2) {
                if (alarmList != null) {
                    alarmList.clear();
                    deviceSize = 0;
                }
                pageSize = MAXPAGESIZE;
                // Starts at 1 to skip the sentinel; each real device's answer increments
                // deviceSize once.
                for (int i = 1; i < currentDeviceData.size(); i++) {
                    getMessageData(currentDeviceData.get(i).getDeviceId(), date);
                }
            } else {
                setAlarmData(null);
            }
        } else {
            // Days without records show the empty view at once, with no device queries.
            if (alarmList != null) {
                alarmList.clear();
            }
            setAlarmData(null);
        }
    }

    private void getMessageData(String deviceId, String date) {
        getImageList(deviceId, date);
    }

    public void getImageList(String deviceId, String date) {
        Device deviceById = DeviceListManager.getInstance().getDeviceById(deviceId);
        final int round = eventRound;
        // Devices with package id 0 or with 4G support are not queried for days other than today.
        // They still count as answered, so a round whose last device is skipped completes here
        // with the events already merged.
        if ((deviceById.getPackageId() == 0 || DeviceInfoUtil.getInstance().isSupport4G(deviceById.getDeviceId())) && !date.equals(DateUtil.getDay())) {
            deviceSize++;
            if (deviceSize == currentDeviceData.size() - 1) {
                eventBeans = setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(), eventTypeList.get(msgDefalutIndex).getGroupId());
                setAlarmData(eventBeans);
            }
            return;
        }
        // The answer counts toward deviceSize whether or not the code is 1, so a failed device
        // still lets the round complete.
        DeviceInfoUtil.getInstance().getEventList(deviceId, date, (code, message, messageArgs) -> {
            if (round != eventRound) {
                return;
            }
            deviceSize++;
            if (code == 1) {
                List<EventBean> data = (List<EventBean>) messageArgs;
                // The first answer that has data is copied straight in, keeping only the five
                // listed event ids.
                if (alarmList.size() == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getEventId()==100000 || data.get(i).getEventId()==200002 || data.get(i).getEventId()==200003 ||data.get(i).getEventId()==100001 ||data.get(i).getEventId()==103700) {
                            alarmList.add(data.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getEventId()==100000 ||data.get(i).getEventId()==100001 ||data.get(i).getEventId()==103700||data.get(i).getEventId()==200002 || data.get(i).getEventId()==200003) {
                            // For each accepted event, any stored event with the same cloud id is
                            // removed and the new one appended. When the answer holds exactly one
                            // event and it is already stored, it is kept and not added again, so
                            // no duplicate appears.
                            Iterator<EventBean> iterator = alarmList.iterator();
                            boolean needContinue = true;
                            while (iterator.hasNext()) {
                                EventBean next = iterator.next();
                                if (data.get(i).getCloudEid().equals(next.getCloudEid())) {
                                    if (1==data.size()) {
                                        needContinue = false;
                                    } else {
                                        iterator.remove();
                                    }
                                }
                            }

                            if (needContinue) {
                                alarmList.add(data.get(i));
                            }
                        }
                    }
                }
            }

            // When every real device has answered, the current device and type filters are applied
            // and the result is handed to setAlarmData for sorting and display.
            if (deviceSize == currentDeviceData.size() - 1) {
                eventBeans = setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(), eventTypeList.get(msgDefalutIndex).getGroupId());
                setAlarmData(eventBeans);
            }
        });
        // The cloud image list is fetched for the same device and date alongside the events and
        // has no round check, so names collected for earlier dates stay in the map.
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getCloudImageList(date, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> list) {
                if (imageNameMap == null) {
                    imageNameMap = new HashMap<>();
                }
                for (ImageBean imageBean : list) {
                    // The key format must match what getImageName builds from an event's create
                    // time, or thumbnail lookups miss.
                    imageNameMap.put(deviceId + "_" + imageBean.getImageTime(), imageBean.getImageName());
                }
                alarmAdapter.setImageNameMap(imageNameMap);
                try {
                    // loadmapTimes moves forward at most once every 20 s.
                    if(System.currentTimeMillis()-loadmapTimes>20000){
                        loadmapTimes= System.currentTimeMillis();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int i) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // These two views are set before ButterKnife.bind runs; bind then assigns the same fields
        // again from their @BindView ids.
        backIcon = view.findViewById(R.id.ico_back);
        title = view.findViewById(R.id.titleview);
        backIcon.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.ALARM_MSG_TITLE));
        ButterKnife.bind(this, view);
        // initData uses views bound just above (rvContent, tvMonth, srlContent and others), so it
        // must run after ButterKnife.bind.
        initData();
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so the notice hides after the user turns notifications on in
        // settings and returns.
        systemNotice.setVisibility(NotificationPUtils.isNotificationEnabled(context)?View.GONE:View.VISIBLE);
    }

    private void initData() {
        // Index 0 is "all types" with an empty group id. Each other entry uses its display text as
        // its group id, because setAlarmList compares it with DeviceUtil.getEventName for each
        // event.
        eventTypeList = new ArrayList<Device>() {{
            add(new Device(getString(R.string.MSG_ALL_TYPE), "", true, ""));
            add(new Device(getString(R.string.MSG_MOTION_DETECATION), "", false, getString(R.string.MSG_MOTION_DETECATION)));
            add(new Device(getString(R.string.MSG_HUMAN_DETECATION), "", false, getString(R.string.MSG_HUMAN_DETECATION)));
            add(new Device(getString(R.string.VOVICE_CALL), "", false, getString(R.string.VOVICE_CALL)));
            add(new Device(getString(R.string.SERVICE_SQUIRREL_DET), "", false, getString(R.string.SERVICE_SQUIRREL_DET)));
            add(new Device(getString(R.string.SERVICE_BRID), "", false, getString(R.string.SERVICE_BRID)));
        }};
        Calendar calendar = Calendar.getInstance();
        // Day and month are joined without padding; for example, day 5 of the third month gives
        // "5-3", the same form initDayData stores for each day.
        String time = calendar.get(Calendar.DATE) + "-" + (calendar.get(Calendar.MONTH) + 1);
        monthDayAdapter = new MonthDayAdapter(context, listMonthDays, time);
        tvMonth.setText(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)));
        // Builds the initial 30-day strip without record flags; setMonthDay later rebuilds it with
        // flags.
        initDayData(calendar);
        CenterLinearLayoutManager manager = new CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvContent.setAdapter(monthDayAdapter);
        rvContent.setLayoutManager(manager);
        // Picking a day resets both filters to "all" before loading, so the completed round
        // filters with index 0 for device and type.
        monthDayAdapter.setCallback(position -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
            }
            tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
            msgDefalutIndex = 0;
            tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
            deviceDefalutIndex = 0;
            getEventList(listMonthDays.get(position).getTime());
            // Centers the tapped day using the CenterLinearLayoutManager created above.
            manager.smoothScrollToPosition(rvContent, new RecyclerView.State(), position);
        });
        msgTypeAdapter = new MsgTypeAdapter(context, eventTypeList);
        rvMsgDetail.setLayoutManager(new LinearLayoutManager(context));
        rvMsgDetail.setAdapter(msgTypeAdapter);
        // The same adapter serves both dropdowns. Type 2 is the message-type list opened by
        // setMssageType; any other type is the device list, where choosing a different device also
        // resets the type filter to "all".
        msgTypeAdapter.setCallBack((index, type, msgDevice) -> {

            if (getActivity() != null) {
                ((MainActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
            }
            if (type == 2) {
                msgDefalutIndex = index;
                tvMsg.setText(msgDevice.getDeviceName());
            } else {
                if (deviceDefalutIndex != index) {
                    msgDefalutIndex = 0;
                    tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
                }
                tvDevice.setText(msgDevice.getDeviceName());
                deviceDefalutIndex = index;
            }
            // A new filter restarts paging at the first page.
            pageSize = MAXPAGESIZE;
            // The list is filtered locally for "all devices", for devices where isShowAlarmSetting
            // is true, or for any type other than motion detection. Only motion detection on a
            // device without alarm settings shows the empty view. Both branches close the dropdown
            // and reset the arrows and colors.
            if (TextUtils.isEmpty(currentDeviceData.get(deviceDefalutIndex).getDeviceId()) || DeviceInfoUtil.getInstance().isShowAlarmSetting(currentDeviceData.get(deviceDefalutIndex).getDeviceId()) || !eventTypeList.get(msgDefalutIndex).getGroupId().equals(getString(R.string.MSG_MOTION_DETECATION))) {
                eventBeans = setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(), eventTypeList.get(msgDefalutIndex).getGroupId());
                setAlarmData(eventBeans);
                tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
                tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
                tvMsg.setTextColor(context.getResources().getColor(R.color.download_normal));
                tvDevice.setTextColor(context.getResources().getColor(R.color.download_normal));
                llContentDetail.setVisibility(View.GONE);
            } else {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
                }
                if (alarmAdapter != null) {
                    setAlarmData(null);
                }
                tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
                tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
                tvMsg.setTextColor(context.getResources().getColor(R.color.download_normal));
                tvDevice.setTextColor(context.getResources().getColor(R.color.download_normal));
                llContentDetail.setVisibility(View.GONE);
            }

        });

        alarmAdapter = new AlarmAdapter(context, alarmList);
        // The adapter gets the same map object that the cloud image callbacks fill, and each
        // callback passes it again after adding names.
        alarmAdapter.setImageNameMap(imageNameMap);
        if (currentDeviceData != null) {
            alarmAdapter.setDeviceList(currentDeviceData);
        }
        rvAlarmContent.setAdapter(alarmAdapter);
        rvAlarmContent.setLayoutManager(new LinearLayoutManager(context));
        alarmAdapter.notifyDataSetChanged();
        srlContent.setOnRefreshListener(refreshLayout -> {
            // ViewUtils.isClickFast filters rapid repeats, so a double pull does not start two
            // rounds.
            if (!ViewUtils.isClickFast()) {
                refreshData();
                ((MainActivity)activity).ClearMsg();
            }
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            if (!ViewUtils.isClickFast()) {
                loadMore();
            }

        });
    }

    /**
     * Index order here must match msgDefalutIndex, which the type dropdown sets from its tapped
     * position.
     */
    public List<Device> eventTypeList;

    /**
     * Counts finished thumbnail preloads in the current batch; loadFirstData and loadMore share it
     * and each reset it before starting.
     */
    int defaultSize = 0;

    /**
     * Pages through eventBeans in steps of MAXPAGESIZE. For 25 events and pageSize 10, items 10–19
     * are loaded and pageSize becomes 20; the next call takes 20–24 and sets 25; after that only
     * the indicators stop.
     */
    public void loadMore() {
        if (pageSize < eventBeans.size()) {
            List<EventBean> tempData;
            if (eventBeans.size() - pageSize > MAXPAGESIZE) {
                tempData = new ArrayList<>(eventBeans.subList(pageSize, MAXPAGESIZE + pageSize));
                pageSize = pageSize + MAXPAGESIZE;
            } else {
                tempData = new ArrayList<>(eventBeans.subList(pageSize, eventBeans.size()));
                pageSize = eventBeans.size();
            }
            defaultSize = 0;

            // The visible list is not updated per item; each preload, success or failure, counts
            // once, and the list is published when the count reaches the batch size.
            for (EventBean bean : tempData) {
                HMCloudImageModel model = new HMCloudImageModel();
                model.setDeviceId(bean.getDeviceId());
                String imageNameByTime = getImageNameByTime(bean.getDeviceId(), bean.getCreateTime());
                model.setImageName(imageNameByTime);
                model.setImageTime(bean.getCreateTime());
                model.setPicFileId(imageNameByTime);
                Glide.with(this).load(model)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                defaultSize++;
                                if (defaultSize == tempData.size()) {
                                    loadSucData();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                defaultSize++;
                                if (defaultSize == tempData.size()) {
                                    loadSucData();
                                }
                                return false;
                            }
                        }).preload();
            }
        } else {
            finishRefresh();
        }
    }

    private void loadSucData() {
        // Publishes the first pageSize items, so the list grows instead of being replaced by the
        // new batch alone.
        alarmAdapter.setList(new ArrayList<>(eventBeans.subList(0, pageSize)));
        alarmAdapter.notifyDataSetChanged();
        // Scrolls near the start of the new page plus half the visible rows; with pageSize 20 and
        // 6 child views the target is 20 - 10 + 3 = 13.
        rvAlarmContent.scrollToPosition(pageSize - MAXPAGESIZE + rvAlarmContent.getChildCount() / 2);
        finishRefresh();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
        }
    }

    /**
     * Reloads the selected day and keeps the current device and type filters, which getImageList
     * reads when the round completes.
     */
    public void refreshData() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
        }

        getEventList(listMonthDays.get(monthDayAdapter.getSelectDay()).getTime());
        // The pull indicator stops at once; the list updates later when the round completes.
        finishRefresh();
    }

    private void initDayData(Calendar calendar) {
        if (listMonthDays != null) {
            listMonthDays.clear();
        }
        int date = calendar.get(Calendar.DATE);
        // Goes back 29 days and then steps forward 30 times, so the strip ends on today. If today
        // is the 10th and the previous month has 30 days, the first entry is the 11th of that
        // month; Calendar handles month and year rollover.
        calendar.add(Calendar.DATE, -29);
        for (int i = 1; i <= 30; i++) {
            // Each entry holds the month label, the day number, an unpadded "D-M" form, and a
            // zero-padded "yyyy-MM-dd" string.
            MothDayBean bean = new MothDayBean(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)),
                    String.valueOf(calendar.get(Calendar.DATE)), calendar.get(Calendar.DATE) + "-" + (calendar.get(Calendar.MONTH) + 1),
                    calendar.get(Calendar.YEAR) + "-" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1))
                            + "-" + String.format("%02d", calendar.get(Calendar.DATE))
            );
            listMonthDays.add(bean);
            calendar.add(Calendar.DATE, 1);
        }
        rvContent.scrollToPosition(listMonthDays.size() - 1);
        // Selects the last entry, which is today.
        monthDayAdapter.setSelectDay(listMonthDays.size() - 1);
    }

    /**
     * Both indicators are stopped, since this is called after both pull-to-refresh and load-more.
     */
    private void finishRefresh() {
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
    }

    private void setAlarmData(List<EventBean> eventBeans) {
        // An empty or null result hides the list, shows the empty view and closes the loading
        // dialog at once.
        if (eventBeans == null || eventBeans.size() == 0) {
            srlContent.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
            }
        } else {
            // Sorting runs on a pool thread over a copy of the list. View changes are posted back
            // through activity.runOnUiThread, so activity must be attached by then.
            final List<EventBean> sorted = new ArrayList<>(eventBeans);
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // Orders newest first by create time in milliseconds; events with equal times
                    // compare as 0 and keep their merged order.
                    Collections.sort(sorted, (eventBean, t1) -> {
                        if (DateUtil.dateToMillis(eventBean.getCreateTime()) > DateUtil.dateToMillis(t1.getCreateTime())) {
                            return -1;
                        } else if (DateUtil.dateToMillis(eventBean.getCreateTime()) < DateUtil.dateToMillis(t1.getCreateTime())) {
                            return 1;
                        } else {
                            return 0;
                        }
                    });
                    // With more events than pageSize, only the first page is preloaded. Otherwise
                    // pageSize is set to the total, for example 7, so loadMore finds nothing left
                    // and only stops the indicators.
                    if (sorted.size() > pageSize) {
                        if(System.currentTimeMillis()-loadListTimes>20000){
                            loadListTimes=System.currentTimeMillis();
                        }
                        MessageFragment.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The parameter eventBeans hides the field. If a newer filter
                                // result replaced the field while this sort ran, the older result
                                // is dropped.
                                if (MessageFragment.this.eventBeans != eventBeans) return;
                                // Storing the sorted copy in the field makes loadMore and
                                // loadSucData page in newest-first order.
                                MessageFragment.this.eventBeans = sorted;
                                srlContent.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                Log.e("info", "=========11");
                                loadFirstData(new ArrayList<>(sorted.subList(0, pageSize)));
                            }
                        });
                    } else {
                        if(System.currentTimeMillis()-loadListTimes>20000){
                            loadListTimes=System.currentTimeMillis();
                        }
                        MessageFragment.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (MessageFragment.this.eventBeans != eventBeans) return;
                                MessageFragment.this.eventBeans = sorted;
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
    }

    /**
     * Shows the first batch, returns to the top, and closes the indicators and dialog once all of
     * that batch's preloads have finished.
     */
    private void loadFristDataSuc(List<EventBean> tempData) {
        alarmAdapter.setList(tempData);
        alarmAdapter.notifyDataSetChanged();
        rvAlarmContent.scrollToPosition(0);
        finishRefresh();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mProgressDialog.dismissDialog();
        }
    }

    /**
     * Builds one cloud image model per event, using the image name matched to its create time as
     * both image name and file id. The model is preloaded so the adapter can show the images when
     * the list appears.
     */
    private void loadFirstData(List<EventBean> tempData) {
        defaultSize = 0;
        for (EventBean bean : tempData) {
            HMCloudImageModel model = new HMCloudImageModel();
            model.setDeviceId(bean.getDeviceId());
            String imageNameByTime = getImageNameByTime(bean.getDeviceId(), bean.getCreateTime());
            model.setImageName(imageNameByTime);
            model.setImageTime(bean.getCreateTime());
            model.setPicFileId(imageNameByTime);
            ZJLog.e("info", "=========loadFirstData 33 " + model.getDeviceId() + " " + model.getPicFileId() + " " + model.getImageTime());
            Glide.with(this).load(model)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            defaultSize++;
                            ZJLog.e("info", "=========loadFirstData 44 " + defaultSize + " " + tempData.size());
                            if (defaultSize == tempData.size()) {
                                loadFristDataSuc(tempData);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            defaultSize++;
                            ZJLog.e("info", "=========loadFirstData 55 " + defaultSize + " " + tempData.size());
                            if (defaultSize == tempData.size()) {
                                loadFristDataSuc(tempData);
                            }
                            return false;
                        }
                    }).preload();
        }
    }

    /**
     * Returns a new list, never null. An empty device id means any device and an empty group means
     * any type; for example, id "" with the human detection group keeps only events whose
     * DeviceUtil.getEventName equals that text.
     */
    private List<EventBean> setAlarmList(String deviceId, String eventGroup) {
        ArrayList<EventBean> list = new ArrayList<>();
        if (alarmList == null || alarmList.size() == 0) {
            return list;
        }
        // Both filters set to "all" copy alarmList unchanged.
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(eventGroup)) {
            list.addAll(alarmList);
            return list;
        }
        // Exactly one of the three checks below can match for each event, so no event is added
        // twice.
        for (EventBean bean : alarmList) {
            if ((TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(eventGroup))) {
                if (DeviceUtil.getEventName(context, bean).equals(eventGroup)) {
                    list.add(bean);
                }
            }
            if (!TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(eventGroup)) {
                if (bean.getDeviceId().equals(deviceId)) {
                    list.add(bean);
                }
            }
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(eventGroup)) {
                if (bean.getDeviceId().equals(deviceId) && DeviceUtil.getEventName(context, bean).equals(eventGroup)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private void setMonthDay() {
        // Uses the same 30-day window as initDayData and also flags the days that have records.
        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.DATE);
        instance.add(Calendar.DATE, -29);
        int startDay = instance.get(Calendar.DATE);
        int endDay = instance.getActualMaximum(Calendar.DATE);
        HashMap<String, Set<String>> calendarMap = CloudChargePackage.getInstance().getDeviceCalendarMap();
        listDate = new HashSet();
        for (Map.Entry<String, Set<String>> entry : calendarMap.entrySet()) {
            String key = entry.getKey();
            Device device = DeviceListManager.getInstance().getDeviceById(key);
            // Devices that getImageList skips for past days are left out here too, so their
            // calendar dates are not offered as days with records.
            if (device.getPackageId() == 0 || DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                continue;
            }
            Set<String> dates = entry.getValue();
            listDate.addAll(dates);
        }
        // Today is always added, so today's events are fetched even when the calendar map does not
        // list it.
        listDate.add(DateUtil.getDay());
        if (listMonthDays != null) {
            listMonthDays.clear();
        }
        for (int i = 1; i <= 30; i++) {
            MothDayBean bean = new MothDayBean(DateUtil.getMonthOfYear(instance.get(Calendar.MONTH)),
                    String.valueOf(instance.get(Calendar.DATE)), instance.get(Calendar.DATE) + "-" + (instance.get(Calendar.MONTH) + 1),
                    instance.get(Calendar.YEAR) + "-" + String.format("%02d", (instance.get(Calendar.MONTH) + 1))
                            + "-" + String.format("%02d", instance.get(Calendar.DATE))
            );
            // The adapter uses this flag to mark days that have records.
            if (listDate.contains(bean.getTime())) {
                bean.setHasRecord(true);
            } else {
                bean.setHasRecord(false);
            }

            listMonthDays.add(bean);
            instance.add(Calendar.DATE, 1);
        }
        rvContent.scrollToPosition(listMonthDays.size() - 1);
        // The strip resets to today, matching the date setAllData then loads.
        monthDayAdapter.setSelectDay(listMonthDays.size() - 1);
    }

    @OnClick(R.id.tv_device)
    public void setDevice() {
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
        // A second tap on the same selector toggles the dropdown. isShown is read before the
        // toggle, so a shown list will be hidden and gets the down arrow and normal color.
        if (preIndex == 0) {
            if (llContentDetail.isShown()) {
                tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
                tvDevice.setTextColor(context.getResources().getColor(R.color.download_normal));
            } else {
                tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle), null);
                tvDevice.setTextColor(context.getResources().getColor(R.color.mian_color));
            }
            // Passes false so showPopu toggles visibility instead of forcing it open.
            showPopu(deviceDefalutIndex, 1, false, currentDeviceData);
        } else {
            tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle), null);
            tvMsg.setTextColor(context.getResources().getColor(R.color.download_normal));
            tvDevice.setTextColor(context.getResources().getColor(R.color.mian_color));
            // Coming from the type selector, or on first use, the dropdown is forced open with the
            // device list.
            showPopu(deviceDefalutIndex, 1, true, currentDeviceData);
        }
        preIndex = 0;
    }

    @OnClick(R.id.tv_message)
    public void setMssageType() {
        // Mirrors setDevice for the type list; the device arrow is reset first because only one
        // selector is active at a time.
        tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
        if (preIndex == 1) {
            if (llContentDetail.isShown()) {
                tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
                tvMsg.setTextColor(context.getResources().getColor(R.color.download_normal));
            } else {
                tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle), null);
                tvMsg.setTextColor(context.getResources().getColor(R.color.mian_color));
            }
            showPopu(msgDefalutIndex, 2, false, eventTypeList);
        } else {
            tvDevice.setTextColor(context.getResources().getColor(R.color.download_normal));
            tvMsg.setTextColor(context.getResources().getColor(R.color.mian_color));
            tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.test_rectangle), null);
            // Forces the dropdown open with the type list.
            showPopu(msgDefalutIndex, 2, true, eventTypeList);
        }
        preIndex = 1;
    }

    @OnClick(R.id.rl_content)
    public void setDetail() {
        // A tap on the content area closes an open dropdown and leaves it closed otherwise.
        if (llContentDetail.isShown()) {
            llContentDetail.setVisibility(View.GONE);
        }
    }

    private void showPopu(int index, int type, boolean isHiden, List<Device> list) {
        // Only the entry at index is marked selected; an index outside the list leaves every entry
        // unmarked.
        for (int i = 0; i < list.size(); i++) {
            if (i == index) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }

        }
        msgTypeAdapter.setMsgType(list);
        msgTypeAdapter.setType(type);
        // isHiden true forces the list visible. Otherwise visibility flips, using View.isShown,
        // which is false if any parent is hidden.
        if (isHiden) {
            llContentDetail.setVisibility(View.VISIBLE);
        } else {
            llContentDetail.setVisibility(llContentDetail.isShown() ? View.GONE : View.VISIBLE);
        }
        msgTypeAdapter.notifyDataSetChanged();
    }

    // Tries the exact time first, then up to 5 s later, then up to 5 s earlier.
    public String getImageNameByTime(String deviceId, String imageTime) {
        // An empty map returns "" before any of the eleven key lookups.
        if (imageNameMap == null || imageNameMap.size() == 0) {
            return "";
        }
        // Returns the first non-empty match. For an event at 12:00:00 whose image is stored at
        // 11:59:58, offsets 0 to +5000 and -1000 miss, and -2000 hits.
        String name = getImageName(deviceId, imageTime, 0);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        name = getImageName(deviceId, imageTime, 1000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        name = getImageName(deviceId, imageTime, 2000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        name = getImageName(deviceId, imageTime, 3000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(deviceId, imageTime, 4000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(deviceId, imageTime, 5000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(deviceId, imageTime, -1000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        name = getImageName(deviceId, imageTime, -2000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        name = getImageName(deviceId, imageTime, -3000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(deviceId, imageTime, -4000);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        // When even the -5000 offset misses, getImageName returns "", which loadFirstData and
        // loadMore pass on as the image name.
        return getImageName(deviceId, imageTime, -5000);
    }

    private String getImageName(String deviceId, String imageTime, long millisecond) {
        // The create time is shifted by the offset and formatted as "yyyy-MM-dd HH:mm:ss"; it only
        // hits when that text equals the image time stored with the same device id in
        // getImageList.
        String key = deviceId + "_" + DateUtil.calculateByMilliSecond(imageTime, "yyyy-MM-dd HH:mm:ss", millisecond);
        if (imageNameMap.containsKey(key)) {
            return imageNameMap.get(key);
        } else {
            return "";
        }
    }
}
