/*
 * Shows a device's storage card usage as text and a pie chart, lets the user format the card and
 * choose a record type. onStart registers a connectivity receiver and queues an info request,
 * while handleMsg takes the device's replies and hands them to the handler, which redraws the
 * screen. Message 1067 carries card status, and message 119 carries the format result. All timing
 * runs through a single handler: delayed requests, a 120 s timeout for the info request and
 * another for formatting. onStop clears every queued message and unregisters the receiver.
 */
package com.talririo.smartcall.activity.main;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgpackMsg;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.activity.video.setting.BaseDpPresenter;
import com.talririo.smartcall.activity.video.setting.SettingBottomDialog;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.RequestMessage;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgCidSdcardFormat;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgStatusSdcardToClient;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSdcardFormatRsp;
import com.talririo.smartcall.util.DialogUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Activity for one device, chosen by the cid passed in the intent; both the format flow and the
 * record-type setting act on that device.
 */
@TargetApi(3)
public class SdCardInfoActivity extends BaseActivity {

    /**
     * Message codes for the handler below. REQ sends the info request and RSP redraws from the
     * last status. The two TIME_OUT codes end the format wait and the info wait, and
     * UPDATE_BTN_STATE refreshes the format button from the network type.
     */
    private static final int MSG_SDCARD_INFO_REQ = 0;
    private static final int MSG_SDCARD_INFO_RSP = 1;
    private static final int MSG_SDCARD_TIME_OUT = 2;
    private static final int MSG_GET_SDCARD_INFO_TIME_OUT = 3;
    private static final int MSG_UPDATE_BTN_STATE = 4;

    /**
     * Format confirmation dialog, created on first use and reused afterwards.
     */
    private NotifyDialog dialog;
    /**
     * Device entry looked up by cid in onCreate; its net, sdcard and err fields are read and
     * written by the format flow.
     */
    private MsgCidData mData;
    /**
     * Last card status received with message 1067; it stays null until one arrives, and the redraw
     * then falls back to placeholder numbers.
     */
    private MsgStatusSdcardToClient msgStatusSdcardToClient;
    private TextView tvUsed, tvFree, tvTotal;
    /**
     * Slice list shared by initPicChart and the redraw; it is cleared and refilled on each update.
     */
    private ArrayList<SliceValue> values = new ArrayList<>();
    private PieChartView pieChart;
    private PieChartData pieChartData;
    private ProgressBar progressBar;
    private View btnSwipeSD;
    private SimpleBroadcast simpleBroadcast;
    /**
     * Loading dialog shown while a format runs; the redraw dismisses it and sets it back to null.
     */
    private AlertDialog alertDialog;
    /**
     * Format timeout of 120 s; when it passes without a message 119, MSG_SDCARD_TIME_OUT fires.
     */
    private static final long TIME_DELAY = 120 * 1000;
    ConfigItemLayout autoRecordItem;
    private RelativeLayout relativeLayout;
    View emptyView;

    /**
     * Record type labels and their matching values come from two resource arrays, matched by
     * index; position is the selected index in both.
     */
    private String[] autoRecord;
    private int[] autoRecordValue;
    private int position = 0;
    BaseDpPresenter dpPresenter;
    MsgDeviceConfig settings;
    SettingBottomDialog recordTypeDialog;
    String cid;

    /**
     * 0 格式化中，1 已收到格式化结果，-1 未发起格式化
     */
    private int wipeState = -1;

    /**
     * The handler is built during construction, so it runs on the looper of the thread that
     * creates the activity. Returning true marks each message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SDCARD_INFO_REQ:
                    MyApp.wsRequest(RequestMessage.getDeviceInfo(mData.cid).toBytes());
                    break;
                case MSG_SDCARD_INFO_RSP:
                    dismissProgressDialog();
                    Log.d("", "" + msgStatusSdcardToClient);
                    // Without a status, capacity falls back to 99 and usage to 0, so the labels
                    // show placeholder figures instead of failing.
                    float has = (msgStatusSdcardToClient == null ? 99L : msgStatusSdcardToClient.storage);
                    float used = (msgStatusSdcardToClient == null ? 0L : msgStatusSdcardToClient.used);
                    // Each byte figure is divided by Utils.getGBUnit() and printed with two
                    // decimals; free space is capacity minus used.
                    tvUsed.setText(new DecimalFormat("#0.00").format(used / Utils.getGBUnit()) + "GB");
                    tvFree.setText(new DecimalFormat("#0.00").format((has - used) / Utils.getGBUnit()) + "GB");
                    tvTotal.setText(new DecimalFormat("#0.00").format(has / Utils.getGBUnit()) + "GB");

                    // Worked example: used 8 of 32 gives 8*100/32 = 25, shown as "25%". A capacity
                    // of 0 prints 0% and avoids dividing by zero.
                    pieChartData.setCenterText1(new DecimalFormat("#0").format(has == 0 ? 0 : used * 100.0f / has) + "%");
                    if (values != null) {
                        values.clear();
                    }
                    // With no status, no usage or no capacity, only the grey placeholder slices
                    // are drawn. Otherwise the slices are the used fraction in blue and the rest
                    // in grey, for example 0.25 and 0.75 for 8 of 32.
                    if (msgStatusSdcardToClient == null || used == 0L || has == 0L) {
                        values.add(new SliceValue(99.0F / 100, Color.LTGRAY));
                        values.add(new SliceValue(0.0F / 100, Color.LTGRAY));
                    } else {
                        values.add(new SliceValue(used / has, 0xFF0073D0));
                        values.add(new SliceValue((has-used) / has, Color.LTGRAY));
                    }
                    pieChartData.setValues(values);
                    pieChart.setPieChartData(pieChartData);
                    // A redraw also closes the formatting dialog, so a successful format ends the
                    // loading view through this path.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                    break;
                // The format timed out. The stored wipe time and state for this device are reset
                // and the format button works again; the toast appears only while wipeState still
                // marks a format in progress.
                case MSG_SDCARD_TIME_OUT:
                    dismissProgressDialog();
                    progressBar.setVisibility(View.INVISIBLE);
                    findViewById(R.id.lLayout_format_sd).setEnabled(true);
                    PreferenceUtil.setWipeSdcardTime(getApplicationContext(), mData.cid, 0L);
                    PreferenceUtil.setWipeSdcardState(getApplicationContext(), mData.cid, false);
                    if (wipeState == 0) {
                        ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.Clear_SDCARD_tips5));
                    }
                    break;
                // The info request timed out. Only the progress dialog is closed, plus a toast if
                // a format is still pending.
                case MSG_GET_SDCARD_INFO_TIME_OUT:
                    dismissProgressDialog();
                    if (wipeState == 0) {
                        ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.Clear_SDCARD_tips5));
                    }
                    break;

                case MSG_UPDATE_BTN_STATE: {
                    // The format button is enabled only while the network type is nonzero.
                    int state = NetUtils.getJfgNetType(getApplicationContext());
                    btnSwipeSD.setEnabled(state != 0);
                    DswLog.d("state: " + state);
                }
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SmartCall's own views (the camera app's screen of this name lays out other ones under these ids)
        setContentView(R.layout.sc_activity_sdcard_info);
        // Local alias used inside the lambdas below to reach the activity's fields.
        final SdCardInfoActivity activity = this;
        // CIDINFO names the device and has_sdcard picks between the empty view and the card
        // content; without the extra, the empty view is shown.
        cid = getIntent().getStringExtra("CIDINFO");
        setTitle("存储卡管理");
        boolean hasSdcard = getIntent().getBooleanExtra("has_sdcard", false);
        emptyView = findViewById(R.id.empty_layout);
        relativeLayout = findViewById(R.id.re_content);
        emptyView.setVisibility(hasSdcard ? View.GONE : View.VISIBLE);
        relativeLayout.setVisibility(hasSdcard ? View.VISIBLE : View.GONE);
        mData = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        tvUsed = findViewById(R.id.tv_used);
        tvFree = (TextView) findViewById(R.id.tv_free);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        autoRecordItem = findViewById(R.id.record_type);
        autoRecordItem.setOnClickListener(v -> activity.showRecordTypeDialog());
        progressBar = findViewById(R.id.init_sdcard_loading);
        pieChart = findViewById(R.id.pcv_sdcard);
        initPicChart();
        btnSwipeSD = findViewById(R.id.lLayout_format_sd);
        btnSwipeSD.setOnClickListener(v -> activity.showDialog());
        autoRecord = getResources().getStringArray(R.array.record_type);
        autoRecordValue = getResources().getIntArray(R.array.record_type_value);

        // The button starts in the state of the current network; later changes arrive through
        // SimpleBroadcast.
        int state = NetUtils.getJfgNetType(getApplicationContext());
        btnSwipeSD.setEnabled(state != 0);

        dpPresenter = new BaseDpPresenter();
        dpPresenter.setCid(cid);
        // Reads setting 303 for this device. The callback looks up the returned value in
        // autoRecordValue and shows the matching label. If no value matches, position keeps its
        // old index, 0 at first.
        dpPresenter.querySingleDp(cid, autoRecordItem, 303, null,
                (value) -> {
                    for (int i = 0; i < activity.autoRecordValue.length; i++) {
                        if (activity.autoRecordValue[i] == (Integer) value) {
                            activity.position = i;
                            break;
                        }
                    }

                    activity.autoRecordItem.setValueText(activity.autoRecord[activity.position]);
                });

    }

    /**
     * The bottom dialog is created on first use and opened at the current position. Selecting a
     * new row updates the label and sends the matching value as setting 303; selecting the same
     * row only closes the dialog.
     */
    public void showRecordTypeDialog() {
        if (null == recordTypeDialog) {
            recordTypeDialog = new SettingBottomDialog(this);
        }
        final SdCardInfoActivity activity = this;
        List<String> list = Arrays.asList(autoRecord);
        // The lambda's position parameter hides the field; the field is written through
        // activity.position.
        recordTypeDialog.showBottomDialog(this, list, position, (parent, view, position, id) -> {
            if (activity.position != position) {
                activity.position = position;
                activity.autoRecordItem.setValueText(list.get(position));
                activity.dpPresenter.submitDp(activity.cid, autoRecordValue[position], 303);

            }
            activity.recordTypeDialog.cancel();
        }, (v) -> activity.recordTypeDialog.cancel());
    }

    /**
     * The progress dialog and its 120 s timeout start only when a network is present. The info
     * request is delayed 200 ms, and any request already queued is removed first, so only one is
     * pending.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerNetState();
        if (NetUtils.getJfgNetType(this) != 0)  {
            mProgressDialog.showDialog(getString(R.string.getting));
            handler.sendEmptyMessageDelayed(MSG_GET_SDCARD_INFO_TIME_OUT, 120000);
        }

        if (mData != null && !TextUtils.isEmpty(mData.cid)) {
            handler.removeMessages(MSG_SDCARD_INFO_REQ);
            handler.sendEmptyMessageDelayed(MSG_SDCARD_INFO_REQ, 200);
        }

    }

    /**
     * The progress dialog is closed only when it exists and is showing, so several paths can call
     * this freely.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }
    }

    /**
     * Removing all handler messages also drops a pending format timeout; the receiver registered
     * in onStart is unregistered here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (simpleBroadcast != null) {
            unregisterReceiver(simpleBroadcast);
        }

    }

    /**
     * A new receiver is created on each onStart and listens for connectivity changes; registration
     * errors are caught and ignored.
     */
    private void registerNetState() {
        simpleBroadcast = new SimpleBroadcast();
        try {
            registerReceiver(simpleBroadcast, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
        }
    }

    /**
     * A second tap while the dialog is open does nothing. The confirm button dismisses the dialog
     * before any checks run.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new NotifyDialog(this);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setButtonText("取消", "格式化");
        dialog.setNegRedTheme(0, getResources().getColor(R.color.mycount_not_set));
        dialog.show(R.string.Clear_SDCARD_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A net value of 0 or -3 on the device entry stops the format with a not-online
                // toast.
                if (mData.net == 0 || mData.net == -3) {
                    ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.RET_EUNONLINE_CID));
                } else {

                    // If the app is not logged in, a no-network toast is shown, prefixed with the
                    // current message id.
                    if (!MyApp.getIsLogin()) {
                        dismissProgressDialog();
                        ToastUtil.showToast(SdCardInfoActivity.this, "(-" + MyApp.getMsgID() + ")"
                                + getString(R.string.GLOBAL_NO_NETWORK));
                        return;
                    }
                    // The button is disabled and the loading view shown before the request goes
                    // out. The timeout and the in-progress state, both in memory and in
                    // preferences, are set after it is sent.
                    btnSwipeSD.setEnabled(false);
                    showLoadView();
                    MsgCidSdcardFormat msgCidSdcardFormat = new MsgCidSdcardFormat(mData.cid);
                    MyApp.wsRequest(msgCidSdcardFormat.toBytes());
                    DswLog.i("send MsgCidSdcardFormat msg-->" + msgCidSdcardFormat.toString());
                    handler.sendEmptyMessageDelayed(MSG_SDCARD_TIME_OUT, TIME_DELAY);
                    wipeState = 0;
                    PreferenceUtil.setWipeSdcardState(getApplicationContext(), mData.cid, true);
                    PreferenceUtil.setWipeSdcardTime(getApplicationContext(), mData.cid, System.currentTimeMillis());
                }
            }
        });
        dialog.show();
    }

    /**
     * The loading dialog's button does nothing, so the dialog stays until the redraw dismisses it.
     */
    private void showLoadView() {
        alertDialog = DialogUtil.showLoadinDialog(this, "存储卡正在格式化，请不要切换App页面", "好的",
                v -> {
                    //ignore
                }, "正在格式化");
    }

    /**
     * Sets up the chart with a centre hole, a capacity label and placeholder slices, 0.99 blue and
     * 0 grey. Rotation and touch are off, so the chart only displays data.
     */
    private void initPicChart() {

        pieChartData = new PieChartData();
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleScale(0.8f);
        pieChartData.setCenterText1(getString(R.string.SDCARD_TotalCapacity));
        pieChartData.setCenterText1Color(getResources().getColor(R.color.text_color));
        pieChartData.setCenterText1FontSize(15);
        pieChartData.setCenterText2("");
        pieChartData.setCenterText2Color(Color.BLACK);
        pieChartData.setCenterText2FontSize(15);
        pieChartData.setSlicesSpacing(0);
        pieChart.setChartRotationEnabled(false);
        pieChart.setValueTouchEnabled(false);
        pieChart.setAlpha(0.9f);

        if (values != null) {
            values.clear();
        }
        values.add(new SliceValue(0.99f, 0xFF0073D0));
        values.add(new SliceValue(0.0f, Color.LTGRAY));
        pieChartData.setValues(values);
        pieChart.setPieChartData(pieChartData);
    }

    @Override
    public void handleMsg(int event, Object msg) {
        // The event number indexes the MSG_TO_UI values; only msgpack messages are handled, and
        // their id is read from the shared header.
        switch (CallMessageCallBack.MSG_TO_UI.values()[event]) {
            case MSGPACK_MESSAGE:
                int id = ((MsgpackMsg.MsgHeader) msg).msgId;

                switch (id) {
                    case 1067:
                        // Any status arrival stops the info timeout and any queued info request
                        // or button refresh; a pending format timeout is kept.
                        handler.removeMessages(MSG_GET_SDCARD_INFO_TIME_OUT);
                        handler.removeMessages(MSG_SDCARD_INFO_REQ);
                        handler.removeMessages(MSG_UPDATE_BTN_STATE);
                        msgStatusSdcardToClient = (MsgStatusSdcardToClient) msg;
                        handler.sendEmptyMessage(MSG_SDCARD_INFO_RSP);
                        break;
                    case 119:
                        // Format results from other devices are ignored.
                        if (!((MsgCidSdcardFormatRsp) msg).caller.equals(mData.cid)) {
                            break;
                        }
                        wipeState = 1;
                        // Clears every pending message, including both timeouts, queued requests
                        // and button refreshes, before the result is applied.
                        handler.removeCallbacksAndMessages(null);
                        MsgCidSdcardFormatRsp rsp = (MsgCidSdcardFormatRsp) msg;
                        int sdcard = rsp.sdcard;
                        int err = rsp.err;
                        String cid = rsp.caller;
                        if (cid.equals(mData.cid)) {
                            PreferenceUtil.setWipeSdcardState(getApplicationContext(), cid, false);
                            PreferenceUtil.setWipeSdcardTime(getApplicationContext(), cid, 0);
                            mData.sdcard = sdcard;
                            mData.err = err;
                        }
                        // UI updates are posted to the handler's looper rather than done inline.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                btnSwipeSD.setEnabled(true);
                            }
                        });
                        // On err 0 the result reports success: the stored usage is set to 0 and a
                        // redraw is queued, which shows the card as empty and closes the loading
                        // dialog. Any other err shows the failure toast.
                        if (mData.err == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    btnSwipeSD.setEnabled(true);
                                    ToastUtil.showToast(SdCardInfoActivity.this, "格式化成功");
                                    if (msgStatusSdcardToClient != null) {
                                        // 清空使用空间
                                        msgStatusSdcardToClient.used = 0;
                                    }
                                    handler.sendEmptyMessage(MSG_SDCARD_INFO_RSP);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    btnSwipeSD.setEnabled(true);
                                    ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.Clear_SDCARD_tips4));
                                }
                            });
                        }

                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * On each connectivity change the info request is queued again after 200 ms, if a network is
     * present. The format button is refreshed 2 s later, and each new change replaces the pending
     * refresh.
     */
    private class SimpleBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.getJfgNetType(context) != 0) {
                handler.removeMessages(MSG_SDCARD_INFO_REQ);
                handler.sendEmptyMessageDelayed(MSG_SDCARD_INFO_REQ, 200);
            }
            handler.removeMessages(MSG_UPDATE_BTN_STATE);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_BTN_STATE, 2000);
        }
    }
}
