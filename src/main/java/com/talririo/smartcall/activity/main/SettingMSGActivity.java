/*
 * Shows a single push-message switch and keeps it in step with account info held on the server. On
 * creation the switch is filled from a cached AccountInfo when that cache is recent enough;
 * otherwise a fetch is sent. Every onStart sends another fetch. Toggling the switch sends a
 * request to ignore unread messages, then an update that carries only the push setting. Server
 * replies arrive in handleMsgpackMsg, which replaces mAccountInfo and redraws the switch, or shows
 * the error in a shared notify dialog.
 */
package com.talririo.smartcall.activity.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgGetAccountinfoReq;
import com.talririo.smartcall.entity.msg.req.MsgMsgIgnoreReq;
import com.talririo.smartcall.entity.msg.req.MsgSetAccountinfoReq;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class SettingMSGActivity extends BaseActivity {

    /**
     * Passed to onSubmitChange to select which account field the update carries. Any other value
     * sends push_enable as -1.
     */
    private static final int FLAG_PUSH_ENABLE = 0x1;

    @BindView(R.id.recv_push_msg)
    ConfigItemLayout recvPush;
    private AccountInfo mAccountInfo;
    private NotifyDialog notifyDlg;

    /**
     * Version number from the launching intent, compared with the cached info's vid to decide
     * whether the cache can be shown.
     */
    private int vid;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingmsg);
        ButterKnife.bind(this);
        FeatureReddotManger.hideFeatureInApp(FeatureReddotManger.FeatrueEvent.SETING_ITEM);
        // Without the extra, vid is 0, so any cached record whose vid is at least 0 is used.
        vid = getIntent().getIntExtra("ACCOUNT_VID", 0);
        setTitle("消息设置");
        key = CacheUtil.getMSG_ACCOUNT_KEY();
        mAccountInfo = (AccountInfo) CacheUtil.readObject(key);
        // Example: vid 5 with a cached vid of 3 means the cache is older, so the switch is left
        // alone and a fetch is sent. Vid 3 with a cached vid of 5 shows the cached state at once.
        // A null cache also sends a fetch.
        if (mAccountInfo != null && vid <= mAccountInfo.vid) {
            initWidgetState(mAccountInfo);
        } else {
            byte[] bytes = new MsgGetAccountinfoReq().toBytes();
            MyApp.wsRequest(bytes);
        }
        addListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This also runs right after onCreate, so a first start with no usable cache sends the
        // fetch twice. The reply refreshes the switch either way.
        byte[] bytes = new MsgGetAccountinfoReq().toBytes();
        MyApp.wsRequest(bytes);
    }

    private void addListener() {
        setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.recvPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ignoreUnRead(); // 忽略所有的消息
                onSubmitChange(FLAG_PUSH_ENABLE);
            }
        });
    }

    public static final int HANDLE_MSG = 0x1;
    public static final int HANDLE_CLEAR_CACHE = 0x2;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_MSG:
                    // The text comes from the "INFO" key of the message data and the code from
                    // arg1.
                    Bundle data = msg.getData();
                    showNotify(data.getString("INFO"), msg.arg1);
                    break;

                case HANDLE_CLEAR_CACHE:
                    mProgressDialog.dismissDialog();
                    ToastUtil.showToast(SettingMSGActivity.this, getString(R.string.DELETED));
                    break;
            }
            return true;
        }
    });

    void showNotify(String info, int code) {
        // The dialog is created once with its negative button hidden and then reused, so later
        // errors show in the same dialog.
        if (notifyDlg == null) {
            notifyDlg = new NotifyDialog(this);
            notifyDlg.hideNegButton();
        }
        notifyDlg.show(info, code);
    }

    @Override
    public void handleMsgpackMsg(int cmd, MsgpackMsg.MsgHeader responeData) {
        try {
            // Both branches treat a non-zero ret as failure and pass the server's msg and ret to
            // the dialog. Only a zero ret replaces mAccountInfo.
            if (1025 == responeData.msgId) {
                RspMsgHeader rsp = (RspMsgHeader) responeData;
                if (rsp.ret == 0) {
                    mAccountInfo = (AccountInfo) rsp;
                    initWidgetState(mAccountInfo);
                } else {
                    onError(rsp.msg, rsp.ret);
                }
            } else if (1027 == responeData.msgId) {
                RspMsgHeader rsp = (RspMsgHeader) responeData;
                if (rsp.ret == 0) {
                    mAccountInfo = (AccountInfo) rsp;
                    // A sound or vibrate value of 1 stores true; any other value stores false.
                    PreferenceUtil.setKeySetIsOpenVoice(SettingMSGActivity.this, mAccountInfo.sound == 1);
                    PreferenceUtil.setKeySetIsOpenVibrate(SettingMSGActivity.this, mAccountInfo.vibrate == 1);
                    initWidgetState(mAccountInfo);
                    ToastUtil.showToast(SettingMSGActivity.this, getResources().getString(R.string.PWD_OK_2));
                } else {
                    onError(rsp.msg, rsp.ret);
                }
            }
        } catch (Resources.NotFoundException e) {
            DswLog.ex(e.toString());
        }
    }

    public void onError(String info, int retCode) {
        showNotify(info, retCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero means no enter animation for the screen underneath, while the closing screen slides
        // out to the right.
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /**
     * 忽略所有未读的数据
     */
    private void ignoreUnRead() {
        MsgMsgIgnoreReq req = new MsgMsgIgnoreReq();
        byte[] buff;
        buff = req.toBytes();
        MyApp.wsRequest(buff);
        DswLog.i("send MsgMsgIgnoreReq msg:" + req.toString());
        // Marks the result as OK for the activity that started this one, on every toggle.
        setResult(RESULT_OK);
    }

    private void onSubmitChange(int flag) {
        // All text fields are sent empty so that only push_enable carries a value. For example,
        // with FLAG_PUSH_ENABLE a checked switch gives 1 and an unchecked one gives 0.
        MsgSetAccountinfoReq setAccountReq = new MsgSetAccountinfoReq("", "");
        setAccountReq.sms_phone = "";
        setAccountReq.code = "";
        setAccountReq.alias = "";
        setAccountReq.push_enable = flag == FLAG_PUSH_ENABLE ? (recvPush.isChecked() ? 1 : 0) : -1;
        setAccountReq.wechatOpenid = "";
        setAccountReq.email = "";
        byte[] buff = setAccountReq.toBytes();
        MyApp.wsRequest(buff);
        DswLog.i("send setAccountReq msg:" + setAccountReq.toString());
    }

    private void initWidgetState(AccountInfo info) {
        // Only a push_enable of exactly 1 counts as on; 0, -1 or any other value shows the switch
        // off.
        boolean isOpen = info.push_enable == 1;
        recvPush.setSwitchState(isOpen, false);
    }

}
