/*
 * Shows the signed-in account's phone and email and routes the user to the editors for them, the
 * password and the logout flow. On create it renders the cached AccountInfo, or asks the server
 * for it, and the 1025 and 1027 replies in handleMsgpackMsg re-render the rows through onSuc and
 * refresh the cache. Editor results come back through onActivityResult and patch both the rows and
 * mAccount. The logout button depends on webSupport, which WebServiceConn sets once MyService is
 * bound. With devices still on the account it only shows a tip; otherwise it sends request 16016,
 * and a 16017 status in onMessageBack opens CancelAccountActivity.
 */
package com.talririo.smartcall.activity.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.video.addDevice.CancelAccountActivity;
import com.talririo.smartcall.activity.websupport.SupportCallback;
import com.talririo.smartcall.activity.websupport.SupportService;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.HttpResult;
import com.talririo.smartcall.entity.msg.MsgClientLogout;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgGetAccountinfoReq;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSetToken;
import com.talririo.smartcall.listener.SaveCompleteListener;
import com.talririo.smartcall.oss.Oss;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;
import com.hk.hiseex.WebSupport;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives web-support status callbacks, logout requests from LogoutActivity, and picture-save
 * completion.
 */
public class MyAccountCenterActivity extends BaseActivity implements
        SupportCallback, LogoutActivity.LogoutListener, SaveCompleteListener {
    /**
     * Request codes that onActivityResult switches on; SET_NICK and SET_EMAIL are passed as the
     * "flag" extra to the editor activity.
     */
    public static final int TO_MODIFY_PWD = 0x01;
    public static final int FLAG_MODIFY_USERINFO = 0x02;
    public static final int HTTP_LOGOUT = 0x03;
    public static final int TO_SELECT_PHOTO = 0x04;
    public static final int TO_SET_NICK = 0x06;
    public static final int TO_SET_SMS_RECEIVER = 0x07;
    public static final int TO_SET_EMAIL = 0x08;
    public static final String SET_NICK = "SET_NICK";
    public static final String SET_EMAIL = "SET_EMAIL";
    private static final String TAG = "MyAccountActivity";
    /**
     * Handles only what == 0, which logout() posts with a 500 ms delay.
     */
    private Handler mHandler;
    @BindView(R.id.email)
    ConfigItemLayout email;
    @BindView(R.id.phone)
    ConfigItemLayout phone;
    @BindView(R.id.pwd)
    ConfigItemLayout pwdView;
    private WebServiceConn webServiceConn;
    private WebSupport webSupport;
    /**
     * Latest account data, taken from the cache or a server reply; it stays null until a 1025
     * reply arrives if the cache was empty.
     */
    private AccountInfo mAccount;

    private String picPath;
    /**
     * Text colours of the phone value as first seen, kept so the row can be restored after it was
     * greyed for "not set".
     */
    private ColorStateList phoneValueColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountcenter);
        // the layout is the camera app's account centre too: SmartCall shows its own rows only
        ViewGroup rows = findViewById(R.id.sca_account_rows);
        // Every sibling of the rows container under the same parent is hidden, so the container
        // must have a parent.
        ViewGroup root = (ViewGroup) rows.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(root.getChildAt(i) == rows ? View.VISIBLE : View.GONE);
        }
        // Registered before any request is sent, so the reply to sendCode can reach onMessageBack.
        SupportService.addSupportCallBack(this);

        // Defaults to 0; a value above the cached vid marks the cache as stale, e.g. 5 against a
        // cached 3 refetches and clears Glide memory, while 3 against 3 shows the cache.
        int vid = getIntent().getIntExtra("ACCOUNT_VID", 0);

        setTitle("个人中心");

        // Must run before onSuc below, which writes into the bound phone and email views.
        ButterKnife.bind(this);
        startService(new Intent(this, SupportService.class));

        initHandle();
        initConnBridge();

        mAccount = (AccountInfo) CacheUtil.readObject(CacheUtil.getMSG_ACCOUNT_KEY());
        if (mAccount == null) {
            // With no cache the rows stay empty until the 1025 reply is handled in
            // handleMsgpackMsg.
            MyApp.wsRequest(new MsgGetAccountinfoReq().toBytes());
        } else if (vid > mAccount.vid) {
            MyApp.wsRequest(new MsgGetAccountinfoReq().toBytes());
            clearHeadPicCache();
        } else
            onSuc(mAccount);
    }

    @Override
    public void onMessageBack(int status, int type, String body) {
        // Closes the progress dialog opened in sendCode, whatever the status.
        if (mProgressDialog.isShow())
            mProgressDialog.dismissDialog();
        // Only status 16017 acts; type and body are forwarded as the "sendCodeResult" and "token"
        // extras.
        if (status == 16017) {
            startActivity(new Intent(this, CancelAccountActivity.class)
                    .putExtra("sendCodeResult", type)
                    .putExtra("token", body));
        }
    }

    /**
     * 初始化服务连接桥梁
     */
    private void initConnBridge() {
        // Binding is asynchronous; webSupport remains null until onServiceConnected runs.
        webServiceConn = new WebServiceConn();
        Intent i = new Intent();
        i.setClassName(getApplication().getPackageName(),
                MyService.class.getName());
        bindService(i, webServiceConn, Context.BIND_AUTO_CREATE);
    }

    private void realseConn() {
        unbindService(webServiceConn);
        webServiceConn = null;
    }

    private void initHandle() {
        // Created in onCreate, so messages are handled on the main thread.
        mHandler = new Handler(msg -> {
            // what == 0: delayed finish of the logout started in logout()
            if (msg.what == 0) {
                mProgressDialog.dismissDialog();
                MyApp.logout(this);
                MyApp.startActivityToSmartCall(this);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.email)
    public void modifyEmail() {
        // Passes mAccount as it is now, possibly null, and the result returns under TO_SET_EMAIL.
        startActivityForResult(new Intent(MyAccountCenterActivity.this, ModifyNickName.class).putExtra("dateList", mAccount).putExtra("flag", SET_EMAIL), TO_SET_EMAIL);
    }

    @OnClick(R.id.phone)
    public void modifyPhone() {
        startActivityForResult(new Intent(MyAccountCenterActivity.this,
                ModifyBindphone.class).putExtra("dateList", mAccount), TO_SET_SMS_RECEIVER);
    }

    @OnClick(R.id.pwd)
    public void modifyPwd() {
        // Started without a request code, so closing the password screen does not reach
        // onActivityResult from here.
        startActivity(new Intent(MyAccountCenterActivity.this, ModifyPwd.class));
    }

    @OnClick(R.id.cil_logout)
    public void logoutAccount() {
        try {
            // Service not connected yet: the binding is redone and the tap is dropped, so the user
            // has to press again once connected.
            if (webSupport == null) {
                realseConn();
                initConnBridge();
                return;
            }
            // hasDevice is a remote call; a RemoteException from it lands in the catch below.
            if (webSupport.hasDevice()) {
                showLogoutTips();
            } else {
                sendCode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void sendCode() {
        // Stays visible until onMessageBack dismisses it, or until the call below fails.
        mProgressDialog.showDialog("");
        try {
            webSupport.setRequestByMain(16016);
        } catch (RemoteException e) {
            // A failed remote call also rebuilds the service binding for the next attempt.
            mProgressDialog.dismissDialog();
            realseConn();
            initConnBridge();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped, so a delayed logout queued in logout() does not
        // fire after the activity is gone.
        realseConn();
        SupportService.removeSupportCallback(this);
        mHandler.removeCallbacksAndMessages(null);
        LogoutActivity.setOnLogoutListener(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /**
     * The dialog is created once and reused; code 22 makes it impossible to dismiss with Back.
     */
    void showNotify(String msg, int code) {
        if (notifyDlg == null)
            notifyDlg = new NotifyDialog(this);
        notifyDlg.hideNegButton();
        if (code == 22)
            notifyDlg.setCancelable(false);
        else
            notifyDlg.setCancelable(true);

        notifyDlg.show(msg, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored and do not reach super.
        if (data == null) return;
        try {
            final NotifyDialog d;
            File file;
            switch (requestCode) {
                case TO_SELECT_PHOTO:
                    picPath = data.getStringExtra(SetCoverActivity.PIC_POSITION);
                    file = new File(picPath);
                    if (file.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the image dimensions are decoded, no pixel data.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    }
                    AppManager.getAppManager().finishActivity(SelectPicCropActivity.class);
                    break;
                case TO_SET_NICK:
                    break;
                case TO_SET_SMS_RECEIVER:
                    // Restores the normal colour in case onSuc had greyed the row for an empty
                    // number.
                    if (phoneValueColors != null) phone.value.setTextColor(phoneValueColors);
                    phone.setValueText(data.getStringExtra("tel"));
                    mAccount.sms_phone = data.getStringExtra("tel");
                    // The new number is also written to the cache, so the next onCreate shows it
                    // without a request.
                    CacheUtil.saveObject(mAccount, CacheUtil.getMSG_ACCOUNT_KEY());
                    break;
                case TO_SET_EMAIL:
                    email.setValueText(data.getStringExtra("email"));
                    mAccount.email = data.getStringExtra("email");
                    break;
                case TO_MODIFY_PWD:
                    d = new NotifyDialog(MyAccountCenterActivity.this);
                    d.hideNegButton();
                    // The dialog's OK button logs out and then closes the dialog.
                    d.show(getString(R.string.PWD_CHANGED),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //退出登陆
                                    logout();
                                    d.dismiss();
                                }
                            }, null);
                    break;
                default:
                    break;
            }
            // Any exception from the branches above or from super is logged and swallowed.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            DswLog.ex(e.toString());
        }
    }

    @Override
    public void handleMsgpackMsg(int id, MsgpackMsg.MsgHeader header) {
        RspMsgHeader rspMsgHeader;
        // 1025: account info reply
        if (1025 == header.msgId) {
            rspMsgHeader = (RspMsgHeader) header;
            if (rspMsgHeader.ret == 0) {
                final AccountInfo info = (AccountInfo) rspMsgHeader;
                onSuc(info);
                mAccount = info;
            } else {
                showNotify(rspMsgHeader.msg, rspMsgHeader.ret);
            }
        }

        // 1027: account modified reply
        if (1027 == header.msgId) {
            rspMsgHeader = (RspMsgHeader) header;
            if (rspMsgHeader.ret == 0) {
                final AccountInfo info = (AccountInfo) rspMsgHeader;
                // A 1027 reply clears Glide's memory cache before the new account data is shown.
                clearHeadPicCache();
                mAccount = info;
                onSuc(info);
            }
        }
    }

    /**
     * Saves info to the cache first, then fills the rows: an empty sms_phone shows NO_SET in the
     * mycount_not_set colour, and an empty email shows NO_SET with its colour left unchanged.
     */
    private void onSuc(AccountInfo info) {
        CacheUtil.saveObject(info, CacheUtil.getMSG_ACCOUNT_KEY());
        String phoneValue = info.sms_phone;
        // Captured only once, before any grey is applied, so a later call cannot save the grey
        // colour as the original.
        if (phoneValueColors == null)
            phoneValueColors = phone.value.getTextColors();
        if (TextUtils.isEmpty(phoneValue)) {
            phone.value.setTextColor(getResources().getColor(R.color.mycount_not_set));
            phone.setValueText(getResources().getString(R.string.NO_SET));
        } else {
            phone.value.setTextColor(phoneValueColors);
            phone.setValueText(phoneValue);
        }

        String emailValue = info.email;
        email.setValueText(TextUtils.isEmpty(emailValue) ? getResources().getString(R.string.NO_SET) : emailValue);
    }

    @Override
    public void httpDone(HttpResult result) {
        try {
            JSONObject m = new JSONObject(result.result);
            // Defaults to 1, so a body without "ret" counts as failure; success needs both JSON
            // ret 0 and HTTP 200, e.g. {"ret":0} with status 500 gives the failure toast.
            int ret = 1;
            if (m.has("ret"))
                ret = m.getInt("ret");
            if (ret == 0 && result.ret == 200) {
                ToastUtil.showSuccessToast(MyAccountCenterActivity.this, getString(R.string.PWD_OK_2));
                clearHeadPicCache();
            } else {
                ToastUtil.showFailToast(MyAccountCenterActivity.this, getString(R.string.set_failed));
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged, and no toast appears.
            DswLog.ex(e.toString());
        }
    }

    private void clearHeadPicCache() {
        Glide.get(this).clearMemory();
    }

    @Override
    public void logout() {
        mProgressDialog.showDialog(R.string.is_logoutting);
        // The handler ends the logout after 500 ms whether or not the messages below were sent.
        mHandler.sendEmptyMessageDelayed(0, 500);
        // Logout and token messages go out only while the server connection is up; Oss exits in
        // either case.
        if (MyApp.getIsConnectServer()) {
            JniPlay.SendBytes(new MsgClientLogout().toBytes());
            JniPlay.SendBytes(new MsgCidSetToken().toBytes());
        }
        Oss.get().exit();
    }

    @Override
    public void complete(Intent data) {
        if (data != null) {
            picPath = data.getStringExtra(SetCoverActivity.PIC_POSITION);
            File file = new File(picPath);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
            }
            AppManager.getAppManager().finishActivity(SelectPicCropActivity.class);
        }
    }

    /**
     * Lazily created in showNotify and reused for later notices.
     */
    private NotifyDialog notifyDlg;

    /**
     * Keeps webSupport in step with the service: set on connect, set back to null on disconnect.
     */
    private class WebServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            webSupport = WebSupport.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            webSupport = null;
        }

    }

    /**
     * The tip cannot be dismissed with Back or an outside touch; only its button closes it.
     */
    private void showLogoutTips() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.hideNegButton();
        notifyDialog.setCancelable(false);
        notifyDialog.setCanceledOnTouchOutside(false);
        notifyDialog.show("你的帐号下还有设备未删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        }, null);
    }

}
