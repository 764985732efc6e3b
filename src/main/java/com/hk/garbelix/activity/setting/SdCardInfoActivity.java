/*
 * Shows how much of a device's memory card is used and free, lets the user format the card, and
 * lets the user pick which stream is recorded. onCreate reads the Device from the "CIDINFO" extra
 * and calls initData. initData picks the empty or content layout from the device's card flag,
 * wakes a sleeping low-battery device when needed, then requests card info. getSdcardInfo turns
 * the reply into used and free text and fills the ring progress. Formatting runs from a confirm
 * dialog through showLoadView to formatTFCard, with a handler message 277 that closes the screen
 * 60 s later unless the format callback removes it first. getStringId loads the RECORD IoT entry
 * whose stream ID backs the record-type picker, and picks are written back with saveIOTInfo.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.prop.RecordProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.CustomLoadDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.NewCircleProgressView;

import java.util.Arrays;
import java.util.List;

public class SdCardInfoActivity extends com.hk.garbelix.activity.BaseActivity {

    @BindView(R.id.empty_layout)
    public View viewEmpty;
    @BindView(R.id.re_content)
    public View hasContent;
    @BindView(R.id.pcv_sdcard)
    public NewCircleProgressView cpvContent;
    @BindView(R.id.tv_used)
    public TextView tvUsed;
    @BindView(R.id.tv_free)
    public TextView tvFree;
    @BindView(R.id.lLayout_format_sd)
    public View btnSwipeSD;
    @BindView(R.id.init_sdcard_loading)
    ProgressBar progressBar;

    @BindView(R.id.record_type)
    ConfigItemLayout autoRecordItem;
    SettingBottomDialog recordTypeDialog;
    /**
     * Index into autoRecord of the chosen stream. The same index is sent as the stream ID string,
     * so index 0 becomes stream "0", which getStringId labels HD.
     */
    private int position = 0;
    private String[] autoRecord;
    @BindView(com.hk.hiseex.R.id.tv_fromat_sdcard)
    TextView tvFormatBtn;
    @BindView(R.id.emtpy_tv)
    TextView tvEmptyContent;

    private Device device;
    private CustomLoadDialog customLoadDialog;
    private NotifyDialog dialog;
    private ITask iTask;
    /**
     * recordProp and recordIoT stay null when the device has no RECORD entry.
     */
    private RecordProp recordProp = null;
    private InnerIoTBean recordIoT = null;
    /**
     * Card total from the last successful info reply, in the reply's raw units. It stays 0 until a
     * reply arrives or when the card reports zero, and that makes a successful format re-query
     * instead of drawing an empty card.
     */
    private int totalSize = 0;
    /**
     * Divisor passed to DecimalUtil.divideOther for the GB text. initData overwrites it with
     * getSizeData, which also returns 1024.
     */
    private int sizeCount = 1024;//按1024存储

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_sdcard_info);
        setTitle(getString(R.string.SETTING_SDCARD));
        // This loading dialog is closed in initData when there is no card, or in the getSdcardInfo
        // callback otherwise.
        mProgressDialog.showDialog(getString(R.string.LOADING));
        initData();
        // Only showRecordTypeDialog reads autoRecord, on a later click, so loading it after
        // initData is early enough.
        autoRecord = getResources().getStringArray(R.array.record_type);
    }

    private void initData() {

        sizeCount = getSizeData();

        if (DeviceInfoUtil.getInstance().isHasTfCard(device.getDeviceId())) {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, device.getDeviceId())) {
                // A sleeping low-battery device is woken first. The info request runs 8 s after a
                // successful wake. If the wake fails, it runs at once.
                DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {

                    @Override
                    public void callBack(int reslult, String desc, Object data) {
                        // 1 is the success code checked in every callback in this class.
                        if (reslult == 1) {
                            handler.postDelayed(() -> {
                                getSdcardInfo();
                            }, 8000);
                        } else {
                            getSdcardInfo();
                        }
                    }
                });
            } else {
                getSdcardInfo();
            }
        } else if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
        viewEmpty.setVisibility(DeviceInfoUtil.getInstance().isHasTfCard(device.getDeviceId()) ? View.GONE : View.VISIBLE);
        hasContent.setVisibility(DeviceInfoUtil.getInstance().isHasTfCard(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        // Runs whether or not a card is present, so the record-type row is set up either way.
        getStringId();
    }

    private void getSdcardInfo() {
        // The task is kept so onDestroy can cancel a reply that is still pending.
        iTask = DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, desc, data) -> {
            if (mProgressDialog != null) {
                mProgressDialog.dismissDialog();
            }
            if (code == 1) {
                // The reply's string form is split on ':' into total and free, both parsed as
                // integers. For example, "30720:10240" gives totalSize 30720 and used 30720 −
                // 10240 = 20480, which is then divided by sizeCount.
                String[] cards = String.valueOf(data).split(":");
                totalSize = Integer.parseInt(cards[0]);

                double used = DecimalUtil.divideOther(Integer.parseInt(cards[0]) - Integer.parseInt(cards[1]), sizeCount);
                // The used and free labels are shown only when isHideBuzzer is true for this
                // device.
                tvUsed.setVisibility(DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId()) ? View.VISIBLE : View.GONE);
                tvFree.setVisibility(DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId()) ? View.VISIBLE : View.GONE);
                // A used value of exactly 0 gets a fixed two-decimal label. Other values use the
                // double's default string.
                tvUsed.setText(used == 0 ? "0.00GB" : used + "GB");
                tvFree.setText(DecimalUtil.divideOther(Integer.parseInt(cards[1]), sizeCount) + "GB");
                // A card with total 0 is present but unusable. The empty layout comes back with
                // the format button and an error text, and the ring is left as it was.
                if (Integer.parseInt(cards[0]) == 0) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    showFromatScard();
                } else {
                    viewEmpty.setVisibility(View.GONE);
                    // The ring's maximum is the total and its progress is the free amount, so a
                    // full ring means an empty card.
                    cpvContent.setMaxPro(Integer.parseInt(cards[0]));
                    cpvContent.setProg(Integer.parseInt(cards[1]));
                }
            }
        });
    }

    private void showFromatScard() {
        tvFormatBtn.setVisibility(View.VISIBLE);
        tvEmptyContent.setText(getString(R.string.SDCARD_ERROR_NO_USE));
    }


    @OnClick(R.id.record_type)
    public void setRecordType() {
        showRecordTypeDialog();
    }

    public void showRecordTypeDialog() {
        if (recordTypeDialog == null) {
            recordTypeDialog = new SettingBottomDialog(this);
        }
        List<String> localList = Arrays.asList(autoRecord);
        // The lambda parameter position shadows the field, and this.position holds the saved
        // choice. Picking the current index only closes the dialog.
        recordTypeDialog.showBottomDialog(this, localList, position, (parent, view, position, id) -> {
            if (this.position != position && recordProp != null) {
                this.position = position;
                autoRecordItem.setValueText(localList.get(position));
                // Reached only when getStringId found a RECORD entry; otherwise recordProp stays
                // null and the pick is ignored.
                recordProp.setStreamID(String.valueOf(position));
                recordIoT.setProp(JsonSerializer.serialize(recordProp));
                // The answer is ignored. The label and position have already been changed before
                // the save replies.
                DeviceInfoUtil.getInstance().saveIOTInfo(device.getDeviceId(), recordIoT, (code, desc, data) -> {
                });
            }
            recordTypeDialog.cancel();
        }, view -> recordTypeDialog.cancel());
    }

    /**
     * Both the settings row and the button on the empty layout lead here.
     */
    @OnClick({R.id.lLayout_format_sd, com.hk.hiseex.R.id.tv_fromat_sdcard})
    public void formatSdCard() {
        // The offline check reads the Device status passed in the intent, not a fresh query.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            ToastUtil.showToast(this, getString(R.string.DEVICE_OFFLINE));
            return;
        }
        showDialog(getString(R.string.CANCEL), getString(R.string.FORMAT_DATA), R.string.Clear_SDCARD_tips);
    }

    /**
     * One NotifyDialog is reused. A call while it is already showing returns, so repeated taps
     * don't stack dialogs. Confirming disables btnSwipeSD, and a successful format enables it
     * again.
     */
    private void showDialog(String cancel, String ok, int message) {
        if (dialog == null) {
            dialog = new NotifyDialog(this);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setButtonText(cancel, ok);
        dialog.setNegRedTheme(0, getResources().getColor(R.color.mycount_not_set));
        dialog.show(message, view -> {
            dialog.dismiss();
        }, view -> {
            dialog.dismiss();
            btnSwipeSD.setEnabled(false);
            showLoadView();
        });
        dialog.show();

    }

    private void showLoadView() {
        customLoadDialog = new CustomLoadDialog(this,
                getString(R.string.FORMAT_DATA_TIP),
                getString(R.string.WELL_OK),
                view -> mProgressDialog.showDialog(getString(R.string.LOADING)),
                getString(R.string.FORMAT_DATA_NOW),
                this
        );
        customLoadDialog.showBtn(false);

        // Message 277, posted just after this call, stays pending until this callback answers.
        DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int reslult, String desc, Object data) {
                // Any answer, success or failure, cancels the pending 60 s message.
                handler.removeMessages(277);
                if (reslult == 1) {
                    // On success the UI update waits 3 s, and it runs only if the load dialog is
                    // still showing.
                    if (customLoadDialog != null && customLoadDialog.isShowing()) {
                        hasContent.postDelayed(() -> {
                            customLoadDialog.suc();
                            customLoadDialog.dismiss();
                            customLoadDialog = null;
                            btnSwipeSD.setEnabled(true);
                            // A card whose total was 0 is re-queried. Otherwise it is drawn as
                            // empty: used 0.00GB, free equal to the total, and a full ring.
                            if (totalSize == 0) {
                                getSdcardInfo();
                            } else {
                                tvUsed.setText("0.00GB");
                                tvFree.setText(DecimalUtil.divideOther(totalSize, sizeCount) + "GB");
                                cpvContent.setMaxPro(totalSize);
                                cpvContent.setProg(totalSize);
                            }
                            ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.FORMAT_DATA_SUC));
                        }, 3000);

                    }
                } else {
                    customLoadDialog.dismiss();
                    ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
                }
            }
        });
        // With no answer within 60 s, the handler shows the success toast and finishes the
        // activity.
        handler.sendEmptyMessageDelayed(277, 60 * 1000);
    }

    /**
     * Takes the first RECORD entry and deserializes its prop. A device with one stream hides the
     * picker. Otherwise the label is HD for stream "0" and SD for any other ID. position falls
     * back to 0 when the ID is missing, not numeric, or recordProp is null, because any exception
     * from the parse is caught.
     */
    private void getStringId() {
        List<InnerIoTBean> list = DeviceInfoUtil.getInstance().getInnerIoTInfo(device.getDeviceId());
        if (list != null && list.size() > 0) {
            for (InnerIoTBean bean : list) {
                if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                    recordIoT = bean;
                    recordProp = JsonSerializer.deSerialize(bean.getProp(), RecordProp.class);
                    break;
                }
            }
        }
        if (DeviceInfoUtil.getInstance().getStreamCount(device.getDeviceId()) == 1) {
            autoRecordItem.setVisibility(View.GONE);
        } else if (recordProp != null) {
            autoRecordItem.setValueText(getString(recordProp.getStreamID().equals("0") ? R.string.Tap1_Camera_Video_HD : R.string.Tap1_Camera_Video_SD));
        }
        try {
            position = Integer.parseInt(recordProp.getStreamID());
        } catch (Exception e) {
            position = 0;
        }

    }

    /**
     * The handler is created with the activity, on the thread that builds it. It returns true for
     * every message, so all messages are consumed here, but only what 277 has an effect.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 277) {
            ToastUtil.showToast(SdCardInfoActivity.this, getString(R.string.FORMAT_DATA_SUC));
            finish();
        }
        return true;
    });

    @Override
    protected void onStop() {
        super.onStop();
        // This removes both the 8 s post-wake request and message 277, so leaving the screen while
        // either is pending cancels it. The 3 s success post goes through hasContent, not this
        // handler, so it is not removed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the card-info request is tracked. The format request holds no task here.
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }

    private int getSizeData() {
        return 1024;
    }


}
