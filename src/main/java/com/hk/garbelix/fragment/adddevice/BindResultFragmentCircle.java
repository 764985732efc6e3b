/*
 * Shows the result of adding a device to the account: a progress ring counts down while binding
 * runs, and an outside caller reports the outcome through setState. On success the user can name
 * the device, and the code then pushes default alarm, push, recording and time-zone settings to it
 * before returning to the main screen. Failure, bound-by-another-account and already-bound
 * outcomes each swap in their own layout and button label, and the button's text later decides
 * what a click does. Delayed work is posted to one main-thread handler and cleared in onDestroy.
 * The cid field, the loaded alarm policy and zoneBean are shared by the setup chain, so setState
 * must run before any of it.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.google.gson.Gson;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.activity.setting.TimeZoneActivity;
import com.hk.garbelix.adapter.ItemTextAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.BaseTransmissionBean;
import com.hk.garbelix.bean.BindFinishTranBean;
import com.hk.garbelix.bean.CompleteTransDeviceBean;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.TransmissionBodyBean;
import com.hk.garbelix.bean.TransmissionHeaderBean;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.bean.ZoneTaskBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.manager.TransmissionMessageManager;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.task.TaskListManager;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.SocketUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.CircleProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The HTTP listener callbacks at the end of the class have empty bodies. Binding results come in
 * through setState, and device settings come back through AddDeviceCallBack callbacks.
 */
public class BindResultFragmentCircle extends Fragment implements View.OnClickListener, IHttpCallListener {

    public TextView mStateTextView;
    public TextView mCompleteBtn;
    private Context mContext;
    private Activity activity;
    /**
     * Drives the one-second countdown. start replaces it, and success, failure, the
     * bound-elsewhere layouts, onDetach and onDestroy cancel it.
     */
    private Timer timer;
    private Animation animation;
    /**
     * The what value of the message that onResume queues 30 seconds ahead; the handler callback
     * acts on it only while binding has not ended.
     */
    private static final int bind_reset_wifi = 1;
    /**
     * Created in onCreateView on the UI thread. checkNetwork, setDevice, goToMainDelayed and the
     * success branch post to it, so none of them may run before the view exists.
     */
    private Handler handler;
    /**
     * Read from the host activity in onCreate. Its add-device type selects the failure text, and
     * it is rewritten to type 6 before switching to another binding method.
     */
    private DevType devType;
    /**
     * Request code for the system Wi-Fi settings screen, matched in onActivityResult to restart
     * the network check.
     */
    private int FROM_WIFI_SETTING = 37008;
    private int type = 0;
    private NotifyDialog reBindDialog;
    /**
     * Used with account in canRebinding: rebinding is allowed when forced binding is supported or
     * no account is recorded.
     */
    private boolean supportFoceBinding = true;
    public String account = "";

    public static int WIFIType = 0;//wifi 设置方式
    public static int WiredType = 1;//有线绑定

    public static BindResultFragmentCircle newInstance() {
        return new BindResultFragmentCircle();
    }

    //底部布局

    TextView otherBindWay;

    View bindLayer1;
    View bindLayer2;
    View bindLayer3;//被其他人添加
    View bindLayer4;//被自己添加
    View bindFailLayer;//失败的内容
    View bindSucLayer;//添加成功的内容
    private AlarmPolicyBean alarmPolicyBean;
    private CircleProgressView progressView;
    /**
     * Countdown in timer ticks. Each one-second tick subtracts one, and on reaching 0 the bind is
     * marked failed, about 120 seconds after start. start does not reset it, so a restarted timer
     * goes on from the remaining count.
     */
    public int count = 120;
    public TextView tvTwo;
    public TextView tvTips;
    public TextView tvFaq;

    private TextView tvFailContent;
    private TextView tvFailTitle;

    private View rlContent;

    public void bindType(int isAp) {
        this.type = isAp;
    }

    private TextView tvOtherTitle;

    /**
     * Set once a final success (code 1) or failure (codes 3 and 4) is shown. After that setState
     * ignores further reports and onResume queues nothing.
     */
    public boolean isEnd = false;

    public void setSupportFoceBinding(boolean supportFoceBinding) {
        this.supportFoceBinding = supportFoceBinding;
    }


    /**
     * Device id reported by setState. Naming, zone, policy, preset and license calls all use it,
     * so they only make sense after a result has come in.
     */
    String cid;
    private boolean loadFinish = false;

    public String getCid() {
        return cid;
    }

    RecyclerView nameList;
    /**
     * Suggested device names from a string array, shown as chips in nameList. A name typed or
     * picked is matched back against this list to highlight its chip.
     */
    private List<String> dataList;
    EditText deviceNameEdit;
    private TextView tvZoneName;
    private TextView tvDesc;
    private TextView tvError;
    /**
     * Created only in loadSuccess. The zone row click and onActivityResult use it, and
     * saveZoneTime does nothing while it is null.
     */
    private ZoneBean zoneBean;

    private ImageView ivClear;
    private ImageView ivIcon;

    /**
     * Local-record time policies that setTimePolicy finds and edits. They are fields, so a later
     * call keeps an earlier match when the new list lacks that policy id.
     */
    TimePolicyBean timePolicyBean1, timePolicyBean2;

    private boolean hasBuzzer = false;

    /**
     * Number of setDevice attempts. It caps how long naming waits for the device to become usable.
     */
    private int countTime = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while binding runs; onDestroy clears the flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The cast means this fragment must be hosted by BindDeviceActivity; any other host throws
        // here.
        devType = ((BindDeviceActivity) getActivity()).devType;

    }

    public boolean getIsEnd() {
        return this.isEnd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_result_layout_new, container, false);
        progressView = view.findViewById(R.id.pd_connecting);
        mStateTextView = view.findViewById(R.id.tv_connecting_state);
        mCompleteBtn = view.findViewById(R.id.btn_complete);
        rlContent = view.findViewById(R.id.rl_content);
        tvTwo = view.findViewById(R.id.tv_tips_two);
        tvFailContent = view.findViewById(R.id.device_name_tips3);
        tvFailTitle = view.findViewById(R.id.device_name_tips1);
        tvTips = view.findViewById(R.id.tv_tips);
        tvFaq = view.findViewById(R.id.tv_failed);
        mCompleteBtn.setOnClickListener(this);
        resultIco = view.findViewById(R.id.bind_result_ico);
        nameList = view.findViewById(R.id.name_list);
        deviceNameEdit = view.findViewById(R.id.device_name);
        bindLayer1 = view.findViewById(R.id.bind_layer1);
        bindLayer2 = view.findViewById(R.id.bind_layer2);
        bindLayer3 = view.findViewById(R.id.bind_layer3);
        bindLayer4 = view.findViewById(R.id.bind_layer4);
        bindFailLayer = view.findViewById(R.id.bind_fail_layout);
        bindSucLayer = view.findViewById(R.id.bind_success_layout);
        otherBindWay = view.findViewById(R.id.other_bind_way);
        tvDesc = view.findViewById(R.id.device_name_desc);
        tvZoneName = view.findViewById(R.id.tv_zone_name);
        tvError = view.findViewById(R.id.tv_error_name);
        ivClear = view.findViewById(R.id.iv_clear);
        tvOtherTitle = view.findViewById(R.id.tv_top);
        otherBindWay.setOnClickListener(this);

        // Copied into an ArrayList so the adapter gets a list it can change, unlike the fixed-size
        // Arrays.asList view.
        dataList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.BIND_RESULT_NAME)));

        // Chinese locales get four chips per row, all others three. The variable is typed as
        // LinearLayoutManager because GridLayoutManager extends it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), Locale.getDefault().getLanguage().equals("zh") ? 4:3);
        // Tapping a chip writes its text into the name field; the text watcher then highlights
        // that same chip.
        ItemTextAdapter itemTextAdapter = new ItemTextAdapter(getContext(), dataList, pos -> {

            deviceNameEdit.setText(dataList.get(pos));
        });

        deviceNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. The clear icon shows only for non-empty text, and emoji
                // input swaps the description for the error text; onClick refuses to save such a
                // name.
                ivClear.setVisibility(editable.toString().length() == 0 ? View.GONE:View.VISIBLE);
                tvError.setVisibility(StringUtils.isEmoji(editable.toString()) ? View.VISIBLE:View.GONE);
                tvDesc.setVisibility(StringUtils.isEmoji(editable.toString()) ? View.GONE:View.VISIBLE);
                // Highlights the chip whose text equals the input exactly, or passes -1 when none
                // matches.
                if (itemTextAdapter != null)
                    itemTextAdapter.setDefalutSelect(getSelectIndex(editable.toString()));


            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deviceNameEdit.setText("");
            }
        });

        view.findViewById(R.id.re_setting_zone).setOnClickListener(v -> {
            // Opens the time-zone picker seeded with the current area; request code 290 brings the
            // chosen area and zone name back to onActivityResult. zoneBean must exist, which
            // loadSuccess ensures.
            startActivityForResult(new Intent(mContext, TimeZoneActivity.class).putExtra(Constant.DEFALUT_AREA, zoneBean.getDstArea()), 290);
        });

        nameList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp below and 2 dp to the right of every chip to space out the grid.
                outRect.bottom = ScreenUtils.dp2px(getContext(), 10);
                outRect.right = ScreenUtils.dp2px(getContext(), 2);
            }
        });

        nameList.setAdapter(itemTextAdapter);
        nameList.setLayoutManager(linearLayoutManager);

        ivIcon = view.findViewById(R.id.iv_init);

        animation = AnimationUtils.loadAnimation(mContext, R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivIcon.startAnimation(animation);

        // Starts the countdown as soon as the view exists, before any result is reported.
        start();
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case bind_reset_wifi:
                        // Once binding has ended the message is ignored. Otherwise a missing
                        // context is filled in from the host activity.
                        if (!isEnd) {
                            if (mContext == null) {
                                mContext = BindResultFragmentCircle.this.getActivity();
                            }
                            if (mContext != null) {
                                Context context = mContext;
                            }
                        }
                        break;
                }

                return false;
            }
        });

        // Device type 2 gets its own first status text; every other type shows the generic binding
        // tip.
        if (devType.getDeviceType() == 2) {

            mStateTextView.setText(getString(R.string.loading_connect));

        } else {
            mStateTextView.setText(getString(R.string.BIND_RESULT_TIP_1));
        }


        // The first network check runs 30 seconds after the view is created.
        checkNetwork(30000L);

        return view;
    }

    /**
     * Linear exact-match search. For example, if the list holds three names and the input equals
     * the second, it returns 1; any other text returns -1.
     */
    private int getSelectIndex(String s) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(s))
                return i;
        }

        return -1;
    }

    /**
     * Checks in two steps after the delay: first whether any network is available, then an online
     * probe. Either negative result opens the connection dialog; success schedules nothing more.
     */
    private void checkNetwork(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!NetUtil.isNetworkAvailable(getContext())) {
                    showUnvaliableDialog();
                } else {
                    NetUtil.isNetWorkOnline(getContext(), new NetUtil.NetworkOnlineListener() {
                        @Override
                        public void result(boolean isOnline) {
                            if (!isOnline)
                                showUnvaliableDialog();
                        }
                    });
                }
            }
        }, delay);
    }

    /**
     * The runnable can fire after the fragment has detached, so a null context skips the dialog.
     */
    private void showUnvaliableDialog() {
        Context context = getContext();
        if (context == null)
            return;
        NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setButtonText(R.string.Tap1_Tosetup, R.string.CANCEL);
        notifyDialog.show(R.string.BIND_CONNECT_SERVER_FAIL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDialog.dismiss();
                        // Leaving for Wi-Fi settings comes back through onActivityResult, which
                        // checks the network again.
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), FROM_WIFI_SETTING);
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDialog.dismiss();
                        // Cancelling does not end binding at once; it asks whether to give up.
                        showAbandonDialog();
                    }
                });
    }

    private void showAbandonDialog() {
        NotifyDialog notifyDialog = new NotifyDialog(getContext());
        notifyDialog.setButtonText(R.string.CARRY_ON, R.string.GIVE_UP);
        notifyDialog.show(R.string.BIND_INFO, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDialog.dismiss();
                        // Carrying on checks again after one second, so the dialogs can repeat as
                        // long as the network stays down.
                        checkNetwork(1000);
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDialog.dismiss();
                        // Giving up closes the binding flow and brings MainActivity forward with
                        // CLEAR_TOP.
                        getActivity().finish();
                        startActivity(new Intent(getContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from Wi-Fi settings the network is checked again one second later.
        if (requestCode == FROM_WIFI_SETTING) {
            checkNetwork(1000);
        } else if (requestCode == 290) {
            // A null result intent means no zone came back from the picker, so the current zone
            // stays.
            if (data == null)
                return;
            String area = data.getStringExtra(Constant.DEFALUT_AREA);
            String str = data.getStringExtra(Constant.DEFALUT_ZONE);
            tvZoneName.setText(str);
            zoneBean.setDstArea(area);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isEnd)
            return;
        // Each resume queues a fresh 30-second message, so several resumes leave several messages
        // pending; only those arriving before binding ends are acted on.
        handler.sendEmptyMessageDelayed(bind_reset_wifi, 1000 * 30);
        checkFinish();

    }


    @Override
    public void onAttach(Activity activity) {
        // The AndroidX onAttach(Context) above forwards here when the host is an activity. The
        // stored activity is what saveDeviceName uses to show and hide its wake-up dialog.
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown so no tick runs against a detached fragment.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                // One button serves rebind, back-home and save, so the branch is picked by
                // comparing its current text with the localized strings. Any other text, such as
                // SAVE after success, falls through to saving the name.
                if (mCompleteBtn.getText().toString().equals(getString(R.string.RE_BIND))) {
                    Intent toHomeIntent = new Intent(mContext, BindDeviceActivity.class);
                    toHomeIntent.putExtra("dev_serise", devType);
                    startActivity(toHomeIntent);
                    getActivity().finish();
                } else if (mCompleteBtn.getText().toString().equals(getString(R.string.BACK_HOME))) {
                    Intent toZijiaHome = new Intent(mContext, MainActivity.class);

                    startActivity(toZijiaHome);
                    getActivity().finish();
                } else {

                    if (StringUtils.isEmoji(deviceNameEdit.getText().toString())) {
                        return;
                    }

                    ((BaseActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.getting));
                    // A blank or all-space name falls back to the device id; otherwise the trimmed
                    // text is saved.
                    saveDeviceName(mContext, cid, deviceNameEdit.getText().toString().trim().length() == 0 ? cid : deviceNameEdit.getText().toString().trim());


                }
                break;
            case R.id.other_bind_way:

                // Type 6 marks a switch to another binding method, and BindDeviceActivity restarts
                // with the updated devType.
                devType.setAddDeviceType(6);

                Intent intent = new Intent(mContext, BindDeviceActivity.class).putExtra("dev_serise", devType);

                startActivity(intent);
                getActivity().finish();
                break;
        }

    }

    /**
     * Sends the zone and time settings in zoneBean to the device. A result code other than 1
     * queues a zone task holding the device id and zoneBean in TaskListManager.
     */
    private void saveZoneTime() {


        if (zoneBean != null) {
            ZJLog.e("info", "============saveZoneAndTime  isAutoSync " + zoneBean.isAutoSync());
            DeviceInfoUtil.getInstance().saveZoneAndTime(cid, zoneBean.isAutoSync(), zoneBean.getTime(), zoneBean.getTimeZone(), zoneBean.getDstArea(), 0, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String operationId, Object data) {
                    ZJLog.e("info", "============saveZoneAndTime " + code + " msg " + data);

                    LogExtKt.loge("statu: " + code + "  deviceId: " + operationId + "  msg: " + data.toString(), "elranor_LOG");
                    if(code != 1) {
                        TaskListManager.INSTANCE.addZoneTask(new ZoneTaskBean(BindResultFragmentCircle.this.cid, zoneBean));
                    }
                }
            });
        }
    }


    /**
     * A device asleep on low battery is woken first; setDevice runs once the wake callback
     * returns, whatever its code.
     */
    public void saveDeviceName(Context context, String deviceId, String name) {

        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), deviceId)) {
            ((BindDeviceActivity) activity).mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
            ZJLog.i("info", "============wakeDevice  start ");
            DeviceInfoUtil.getInstance().wakeDevice(deviceId, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String operationId, Object data) {
                    ZJLog.i("info", "============wakeDevice  end " + code);
                    ((BindDeviceActivity) activity).mProgressDialog.dismissDialog();
                    setDevice(context, deviceId, name);
                }
            });
        } else {
            setDevice(context, deviceId, name);
        }
    }

    private void setDevice(Context context, String deviceId, String name) {
        // Counts every attempt, including the retries scheduled below, and is never reset.
        countTime++;
        if (DeviceInfoUtil.getDeviceState(context, deviceId) == DeviceStatusEnum.CANUSE.intValue()) {
            DeviceInfoUtil.getInstance().setDeviceName(deviceId, name, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String operationId, Object data) {
                    // After the name is set, whatever the result code, the default policies are
                    // pushed, zone and time are sent, and the screen closes one second later.
                    changeSetting();
                    saveZoneTime();
                    goToMainDelayed(1000);
                }
            });
        } else {
            // While the device is not usable the whole save is retried every second. Attempts 1
            // through 10 reschedule; the 11th stores the name only in local preferences and leaves
            // at once, so the wait is about ten seconds.
            if (countTime <= 10) {
                handler.postDelayed(() -> saveDeviceName(context, deviceId, name), 1000);
            } else {
                PreferenceUtil.setDeviceName(context, deviceId, name);
                goToMainDelayed(0);
            }
        }
    }

    /**
     * Dismisses the progress dialog, finishes the host if it is still open, posts events 23 (with
     * cid) and 4, and closes every activity except MainActivity. A null handler skips all of it.
     */
    private void goToMainDelayed(int delayMillis) {
        if (handler != null) {
            handler.postDelayed(() -> {
                ((BaseActivity) getActivity()).mProgressDialog.dismissDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                EventBus.getDefault().post(new ObjectEvent<Object>(23, cid, 1));
                EventBus.getDefault().post(new ObjectEvent<Object>(4, ""));
                AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
            }, delayMillis);
        }
    }


    public void setCompleteBtnVisiblty(int visiblty) {
        if (mCompleteBtn != null)
            mCompleteBtn.setVisibility(visiblty);
    }

    public void setCompleteBtnText(int resId) {
        if (mCompleteBtn != null)
            mCompleteBtn.setText(resId);
    }

    /**
     * Reports the bind result: 1 success, 2 bound by another account (data is shown in the
     * message), 5 already bound, 3 and 4 failure. A missing view or an ended bind drops the call.
     */
    public void setState(final int code, final String cid, final String data) {

        if (getView() == null || isEnd) {
            return;
        }
        this.cid = cid;
        // Pre-fills the name field with the device id so saving without typing keeps that id as
        // the name.
        if (!TextUtils.isEmpty(cid)) {
            deviceNameEdit.setText(cid);
        }

        // Posting to the view runs the switch on the UI thread, so callers on other threads can
        // report results.
        getView().post(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 1:
                        // Loads or creates the motion alarm policy now; changeSetting later reads
                        // alarmPolicyBean and needs it set.
                        detectionAlarmConfig(cid);
                        setCompleteBtnVisiblty(View.VISIBLE);
                        setStateTextViewText(R.string.ADD_SUCC_1);
                        // loadSuccess creates zoneBean, so it must run before saveZoneTime below,
                        // which does nothing while zoneBean is null. It labels the button
                        // START_ENJOY, so SAVE is set after it.
                        loadSuccess();
                        setCompleteBtnText(R.string.SAVE);
                        tvTips.setVisibility(View.GONE);
                        isEnd = true;
                        saveZoneTime();
                        // Two seconds later, on a pool thread, the license is read and the add is
                        // reported to the server, and the socket message is sent only when the
                        // socket is connected.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("info", "===============getBindDeviceBean" + SocketUtil.isConnect);
                                        String license = getLicense();
                                        uploadAddDeviceInfo(license, DeviceInfoUtil.getInstance().getSimCard(cid));
                                        if (SocketUtil.isConnect) {
                                            saveHank(license);
                                        }

                                    }
                                });

                            }
                        }, 2000);

                        // Event 19 carries the new device id to subscribers as soon as success is
                        // shown, before the user saves a name.
                        EventBus.getDefault().post(new ObjectEvent<Object>(19, cid, 1));
                        break;
                    case 2:
                        // Code 2 records an analytics failure and shows which account owns the
                        // device. It does not set isEnd, so a later report can still replace this
                        // screen.
                        MobclickAgent.onEvent(mContext, "addDeviceResult", Utils.getMobclickAddFail(mContext, cid));

                        showBindOtherAccount(data);
                        break;
                    case 5:
                    case 3:
                    case 4:
                        // Code 5 shows the already-bound layout with a back-home button and leaves
                        // isEnd unset. Codes 3 and 4 end binding with a rebind button and failure
                        // details.
                        if (code == 5) {
                            MobclickAgent.onEvent(mContext, "addDeviceResult", Utils.getMobclickAddFail(mContext, cid));

                            hasBindDevice();
                        } else {
                            setCompleteBtnVisiblty(View.VISIBLE);
                            setCompleteBtnText(R.string.RE_BIND);
                            isEnd = true;
                            tvTips.setVisibility(View.GONE);
                            tvFaq.setVisibility(View.VISIBLE);
                            loadFail();
                            // The failure text depends on login state: not logged in asks the user
                            // to check the network and device, logged in reports a timeout.
                            if (!ZJViewerSdk.getInstance().getUserInstance().isLogin()) {
                                setStateTextViewText(R.string.NO_NERWORK_CHEAKDEVICE);
                            } else {
                                setStateTextViewText(R.string.TIMEOUT_TRY_AGIN);
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * Reports the serial number and the SIM value from the device to the server. The response and
     * any error are only logged.
     */
    private void uploadAddDeviceInfo(String license, String simCard) {
        // TreeMap keeps keys sorted, so signParams receives them in the order imei1, imei2, sn
        // rather than insertion order.
        Map<String, Object> map = new TreeMap<>();
        map.put("sn", license);
        map.put("imei1", simCard);
        map.put("imei2", "");
        map = AppCommonExtKt.signParams(this, map);
        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadAddDeviceInfo(map))
                .subscribe(new CommonObserver<ApiResponse<Object>>() {
                    @Override
                    public void onResultNext(ApiResponse<Object> data) {

                        LogExtKt.loge("上报 添加设备成功:" + data.getResponseMsg(), "elranor_LOG");
                    }

                    @Override
                    public void onResultError(Throwable t) {
                        super.onResultError(t);

                        LogExtKt.loge("上报 添加设备失败:", "elranor_LOG");
                    }
                });
    }

    /**
     * Returns an empty string rather than null when the device has no license, so the upload and
     * the socket message always get a non-null value.
     */
    private String getLicense() {
        String license = DeviceInfoUtil.getInstance().getDeviceBean(cid).getLicense();
        if (license == null || license.isEmpty()) {
            return "";
        }
        return license;
    }

    /**
     * Takes the first policy that is both of motion type and the default motion-alarm id. If none
     * matches and no earlier policy is held, a new motion alarm policy from the SDK factory is
     * used.
     */
    public void detectionAlarmConfig(String cid) {
        List<AlarmPolicyBean> alarmPolicyBeans = ZJViewerSdk.getInstance().newPolicyInstance(cid).getAlarmPolicyInfo();
        if (alarmPolicyBeans != null && alarmPolicyBeans.size() > 0) {
            for (AlarmPolicyBean bean : alarmPolicyBeans
            ) {
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = bean;
                    break;
                }
            }
        }
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(cid).getAlarmPolicyBean();
        }
    }

    /**
     * Sends a bind-finished message addressed by the device serial through
     * TransmissionMessageManager.
     */
    private void saveHank(String sn) {
        //创建需要发送的对象
        BindFinishTranBean pb = new BindFinishTranBean("app_binded_dev_finished", "109388");
        TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer", sn, pb);
    }


    /**
     * For devices that are not low-battery, the motion policy is rewritten to default settings and
     * recording is set up. For every device, push parameters are then set, the policy is saved and
     * presets are deleted.
     */
    public void changeSetting() {
        ZJLog.writeLogToFile("info", "=============changeSetting " + DeviceInfoUtil.getInstance().isLowBatterDevice(mContext, cid));
        if (!DeviceInfoUtil.getInstance().isLowBatterDevice(mContext, cid)) {
            if (!alarmPolicyBean.isOpenFlag()) {
                alarmPolicyBean.setOpenFlag(true);
            }
            for (PolicyEventBean bean : alarmPolicyBean.getPolicyEventList()
            ) {
                // 0 to 86399 covers the whole day in seconds (24 × 3600 − 1), and 127 sets all
                // seven low bits of the week flag.
                bean.setEndTime(86399);
                bean.setWeekFlag(127);
                bean.setStartTime(0);
                if (bean != null) {
                    // Events with ids 100000 and 100001 are switched on and 100002 off; other ids
                    // keep their flag.
                    if (bean.getEventId() == 100000) {
                        bean.setOpenFlag(true);
                    } else if (bean.getEventId() == 100001) {
                        bean.setOpenFlag(true);
                    } else if (bean.getEventId() == 100002) {
                        bean.setOpenFlag(false);
                    }
                }
            }

            // Replaces every buzzer output with one carrying CtrlType 0, before the motion prop is
            // edited.
            setBuzzer("CtrlType", "0");
            if (!TextUtils.isEmpty(alarmPolicyBean.getProp())) {
                // The policy's prop is JSON. Motion detection is switched on at sensitivity 50
                // together with an alarm-lamp output, and human detection is switched on with
                // trace off. A missing human block is created with sensitivity 50, interval 30 and
                // active time 0.
                MotionProp prop = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
                if (prop != null && prop.getMotion() != null) {
                    prop.getMotion().setStatus("1");
                    prop.getMotion().setSensitive(50);
                    setLight("CtrlType", AIIoTTypeEnum.ALARM_LAMP.intValue(), "1");

                }
                if(prop != null && prop.getHuman() != null) {
                    prop.getHuman().setTrace("0");
                    prop.getHuman().setStatus("1");
                } else if (prop != null) {
                    MotionProp.HumanBean humanBean = new MotionProp.HumanBean();
                    humanBean.setSensitive(50);
                    humanBean.setActiveTime(0);
                    humanBean.setStatus("1");
                    humanBean.setTrace("0");
                    humanBean.setInterval(30);
                    prop.setHuman(humanBean);
                }
                // The edited prop only takes effect after being serialized back into the policy.
                if (prop != null)
                    alarmPolicyBean.setProp(JsonSerializer.serialize(prop));
            }


            // Starts the record chain: cloud default recording first, then local time policies in
            // its callback.
            setRecordTime();
        }
        //设置推送参数
        if (alarmPolicyBean == null || alarmPolicyBean.getPolicyEventList() == null || alarmPolicyBean.getPolicyEventList().size() == 0) {
        } else {
            // Each event-type output gets Interval 0 and PushFlag 7 merged into its JSON param. A
            // param that does not parse as JSON throws, the catch logs it, and that output is left
            // unchanged.
            for (PolicyEventBean policyEventBean : alarmPolicyBean.getPolicyEventList()) {
                List<OutputBean> outputs = policyEventBean.getOutputList();

                for (OutputBean outputBean : outputs) {
                    if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                        try {
                            JSONObject jsonObject = new JSONObject(outputBean.getParam());
                            jsonObject.put("Interval", "0");
                            jsonObject.put("PushFlag", "7");
                            outputBean.setParam(jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        ZJLog.writeLogToFile("info", "=========savePoliceData changeSetting " + alarmPolicyBean.toString());
        // Saves the edited policy with an empty callback, so a failed save is not reported here.
        DeviceInfoUtil.getInstance().savePoliceData(cid, alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String operationId, Object data) {

            }
        });

        // Runs after the save call; it does not wait for the save callback.
        removePTz();

    }

    /**
     * Issues one delete per stored preset without waiting for or checking results; an empty or
     * null list does nothing.
     */
    private void removePTz() {
        List<PresetBean> presets = DeviceInfoUtil.getInstance().getPresetList(cid);
        if (presets == null || presets.size() == 0)
            return;

        for (PresetBean presetBean : presets) {
            DeviceInfoUtil.getInstance().deletePreset(cid, presetBean.getPresetId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String operationId, Object data) {

                }
            });
        }

    }


    /**
     * setTimePolicy runs only from the callback, whatever its code, so local times are set after
     * the cloud default call returns.
     */
    private void setRecordTime() {
        //设置录像时间
        DeviceInfoUtil.getInstance().setCloudDefaultRecord(cid, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String operationId, Object data) {
                setTimePolicy();
            }
        });
    }

    /**
     * Picks the two default local-record policies by id. The first is switched off with the range
     * 0 to 86399 and the second switched off with 0 to 0.
     */
    private void setTimePolicy() {
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(cid).getRecordTimePolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY);
        for (TimePolicyBean bean : list) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                timePolicyBean1 = bean;
            } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                timePolicyBean2 = bean;
            }
        }

        if (timePolicyBean1 != null) {
            timePolicyBean1.setOpenFlag(false);
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(86399);

        }

        if (timePolicyBean2 != null) {
            timePolicyBean2.setOpenFlag(false);
            timePolicyBean2.setStartTime(0);
            timePolicyBean2.setEndTime(0);

        }

        // Either argument is null if its id was never found in any call.
        DeviceInfoUtil.getInstance().saveRecordTime(cid, timePolicyBean1, timePolicyBean2);
    }

    /**
     * Runs for every event: all buzzer outputs are removed, then exactly one new buzzer output is
     * added with LoopCnt 1 and AlarmType 1000. If building the JSON throws, the output is still
     * added without a param.
     */
    private void setBuzzer(String paramName, Object value) {
        List<PolicyEventBean> list = alarmPolicyBean.getPolicyEventList();
        if (list == null || list.size() == 0)
            return;
        for (PolicyEventBean policyEventBean : list) {
            List<OutputBean> outputs = policyEventBean.getOutputList();
            Iterator<OutputBean> iterator = outputs.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    iterator.remove();
                }
            }
            OutputBean bean = new OutputBean();
            bean.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(paramName, value);
                jsonObject.put("LoopCnt", "1");
                jsonObject.put("AlarmType", "1000");
                bean.setParam(jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            outputs.add(bean);


        }

    }

    /**
     * Touches only the first event: outputs of the given type are removed and one new output with
     * IoT id 0 and {paramName: value} is appended.
     */
    private void setLight(String paramName, int alarmType, Object value) {
        if (alarmPolicyBean.getPolicyEventList() == null || (alarmPolicyBean.getPolicyEventList().size() == 0)) {
            return;
        }

        Iterator<OutputBean> iterator = alarmPolicyBean.getPolicyEventList().get(0).getOutputList().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getIoTType() == alarmType) {
                iterator.remove();
            }
        }

        OutputBean outputBean = new OutputBean();
        outputBean.setIoTId(0L);
        outputBean.setIoTType(alarmType);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(paramName, value);
            outputBean.setParam(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        alarmPolicyBean.getPolicyEventList().get(0).getOutputList().add(outputBean);

    }

    /**
     * Shows the already-bound layer with a back-home button and stops the countdown; the timer is
     * nulled so later cancel checks skip it.
     */
    private void hasBindDevice() {
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.GONE);
        bindLayer3.setVisibility(View.GONE);
        bindLayer4.setVisibility(View.VISIBLE);
        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getString(R.string.BACK_HOME));
        otherBindWay.setVisibility(View.GONE);

        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.ADD_FAIL));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Fills the other-account message with the given value, shows that layer with a back-home
     * button and stops the countdown.
     */
    private void showBindOtherAccount(String phone) {
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.GONE);

        String format = String.format(getString(R.string.BIND_OTHER_ACCOUNT), phone);
        tvOtherTitle.setText(format);
        bindLayer3.setVisibility(View.VISIBLE);

        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getString(R.string.BACK_HOME));
        otherBindWay.setVisibility(View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.ADD_FAIL));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * One dialog instance is reused, and a second call while it is showing does nothing. It cannot
     * be cancelled by touch or back; continuing restarts the countdown and cancelling closes the
     * host.
     */
    private void dealReBind() {
        if (reBindDialog == null) {
            reBindDialog = new NotifyDialog(getActivity());
        }

        if (reBindDialog.isShowing()) {
            return;
        }

        reBindDialog.setCanceledOnTouchOutside(false);
        reBindDialog.setCancelable(false);
        reBindDialog.setButtonText(R.string.CARRY_ON, R.string.CANCEL);
        reBindDialog.show(R.string.CID_USED, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reBindDialog.dismiss();
                        start();
                        setCompleteBtnVisiblty(View.GONE);
                        setStateTextViewText(R.string.binding);

                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reBindDialog.dismiss();
                        getActivity().finish();
                    }
                });
    }

    private boolean canRebinding() {
        return supportFoceBinding || TextUtils.isEmpty(account);
    }

    /**
     * Shows the owning account when rebinding is not allowed; otherwise shows the generic
     * device-in-use message.
     */
    private String getTipsString() {
        if (!canRebinding()) {

            return getString(R.string.OUTDOOR_CHOOSE_OTHER_CONNECTED, account);
        }
        return getString(R.string.CID_USED);
    }


    /**
     * Builds a fresh zoneBean with default zone settings, marks the ring finished and swaps to the
     * success layout. It then stops the animation and countdown so no later tick can trigger
     * loadFail.
     */
    private void loadSuccess() {
        zoneBean = new ZoneBean(true, "", 0, "Asia/Shanghai", "");
        progressView.loadFinish();
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.VISIBLE);
        bindFailLayer.setVisibility(View.GONE);
        bindSucLayer.setVisibility(View.VISIBLE);
        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getResources().getString(R.string.START_ENJOY));
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.EFAMILY_BIND_SUCC));


        rlContent.setVisibility(View.GONE);
        otherBindWay.setVisibility(View.GONE);


        if (animation != null) {
            animation.cancel();
        }


        if (timer != null) {
            timer.cancel();
        }


    }

    /**
     * Switches to the failure layout with the fail icon and a RE_BIND button. A click on that
     * button reopens BindDeviceActivity for a new attempt.
     */
    private void loadFail() {
        MobclickAgent.onEvent(mContext, "addDeviceResult", Utils.getMobclickAddFail(mContext, cid));
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.VISIBLE);
        resultIco.setImageResource(R.drawable.adddevice_img_addfail_n);
        bindFailLayer.setVisibility(View.VISIBLE);
        bindSucLayer.setVisibility(View.GONE);
        progressView.loadFail();

        tvFailTitle.setText(getString(R.string.ADD_FAIL_TIPS));

        // Add-device types 1 to 6 each get a failure hint and the other-method link; other types
        // keep the layout's default hint and the link's current visibility.
        if (devType.getAddDeviceType() == 1 || devType.getAddDeviceType() == 2) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS4));
            otherBindWay.setVisibility(View.VISIBLE);

        } else if (devType.getAddDeviceType() == 4) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS1_AP_NEW));
            otherBindWay.setVisibility(View.VISIBLE);
        } else if (devType.getAddDeviceType() == 3) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS1_NEW));
            otherBindWay.setVisibility(View.VISIBLE);
        } else if (devType.getAddDeviceType() == 5) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS3));
            otherBindWay.setVisibility(View.VISIBLE);
        } else if (devType.getAddDeviceType() == 6) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS5));
            otherBindWay.setVisibility(View.VISIBLE);
        }

        mCompleteBtn.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.ADD_FAIL));

        mCompleteBtn.setText(getResources().getString(R.string.RE_BIND));


        if (timer != null) {
            timer.cancel();
        }

        if (animation != null) {
            animation.cancel();
        }

    }


    /**
     * Replaces any running timer and resets the ring to zero. Ticks start after one second and
     * repeat every second on the timer thread, and each one switches to the UI thread before
     * touching count or views.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        progressView.setProg(0);
        progressView.setLoading(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).runOnUiThread(() -> {
                    count--;
                    if (count < 1) {
                        loadFail();
                    } else {
                        progressView.incrementCircleProgressBy(1);
                    }
                });


            }
        }, 1000, 1 * 1000);

    }

    @Override
    public void onSuccess(String url, com.alibaba.fastjson.JSONObject result) {

    }

    @Override
    public void onError() {

    }

    public void setStateTextViewText(int resId) {
    }

    public void setStateTextViewText(String text) {
    }

    /**
     * Clears the keep-screen-on flag set in onCreate and stops the timer and animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A null token removes every pending runnable and message, so delayed network checks,
        // naming retries and the exit to main cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }

        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    private int checkFinish() {
        return 0;
    }

    /**
     * Builds the bind-finished message by hand: a header with the action, the current time in
     * epoch seconds and the platform, and a body holding the license and the finish bean as JSON.
     * The whole envelope is serialized and sent over SocketUtil.
     */
    private void appTranslationMessage(String license) {
        TransmissionHeaderBean header = new TransmissionHeaderBean("app_dev_transfer", "1", System.currentTimeMillis() / 1000, "Android");

        CompleteTransDeviceBean finishBean = new CompleteTransDeviceBean("app_binded_dev_finished", "109388");
        String finishJson = new Gson().toJson(finishBean, CompleteTransDeviceBean.class);
        TransmissionBodyBean body = new TransmissionBodyBean(license, finishJson);
        BaseTransmissionBean baseTransmissionBean = new BaseTransmissionBean(header, body);
        String data = new Gson().toJson(baseTransmissionBean, BaseTransmissionBean.class);
        SocketUtil.getInstance().sendMsg(data);
    }

    /**
     * The result icon, switched to the failure image by loadFail.
     */
    ImageView resultIco;

}
