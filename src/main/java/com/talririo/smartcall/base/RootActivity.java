package com.talririo.smartcall.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.hiseex.R;
import com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.RxBus;
import com.talririo.smartcall.entity.msg.HttpResult;
import com.talririo.smartcall.listener.RequestCallback;
import com.talririo.smartcall.listener.ServerMessage;


import io.reactivex.disposables.Disposable;

/**
 * Root of SmartCall's screens: an observer of the server link from onCreate to onDestroy (handleMsg sorts each event
 * into connectServer, disconnectServer, httpDone or handleMsgpackMsg), the subscriptions it owns, and the device it
 * shows (registerDev), whose unbinding sends the user back to the device list.
 */
public class RootActivity extends com.hk.garbelix.activity.RootActivity implements RequestCallback, ServerMessage {
    public Context mContext;
    private String cid;
    private boolean isShareCid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyService.addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unSubscribe(this);
        MyService.delObserver(this);
        mProgressDialog.dismissDialog();
    }

    @Override
    public void setTranslucentStatus() {
        super.setTranslucentStatus();
    }

    /** Kept until the screen is destroyed. */
    public void addDisposable(Disposable disposable) {
        RxBus.get().addSubscription(this, disposable);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void handleMsg(int what, Object data) {
        MSG_TO_UI[] values = MSG_TO_UI.values();
        if (what >= values.length) return;
        switch (values[what]) {
            case CONNECT_SERVER_SUCCESS:
                connectServer();
                break;
            case SERVER_DISCONNECTED:
            case RESOLVE_SERVER_FAILED:
            case CONNECT_SERVER_FAILED:
                disconnectServer();
                break;
            case HTTP_DONE:
                if (data instanceof HttpResult) httpDone((HttpResult) data);
                break;
            case MSGPACK_MESSAGE:
                handleMsgpackMsg(what, (MsgpackMsg.MsgHeader) data);
                break;
            default:
                break;
        }
    }

    @Override
    public void connectServer() {
    }

    @Override
    public void disconnectServer() {
    }

    @Override
    public void httpDone(HttpResult httpResult) {
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
    }

    public void registerDev(String cid) {
        registerDev(cid, false);
    }

    /** The screen shows this device; one the list no longer holds is reported unbound at once. */
    public void registerDev(String cid, boolean isShare) {
        if (JFGDevices.getInstance().getDeviceInfoByCid(cid) == null) {
            onDevUnbinded(cid, false);
            return;
        }
        this.cid = cid;
        this.isShareCid = isShare;
    }

    public void unregistDev(String cid) {
        if (this.cid != null && this.cid.equals(cid)) this.cid = null;
    }

    /** The device is gone (checked against the registered one with needCheckCid): OK returns to the device list. */
    public void onDevUnbinded(String cid, boolean needCheckCid) {
        if (needCheckCid && (this.cid == null || !this.cid.equals(cid))) return;
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.hideNegButton();
        dialog.show(getString(isShareCid ? R.string.DELETE_SHARE : R.string.DELETE_DEVICE), v -> {
            dialog.dismiss();
            AppManager.getAppManager().finishAllOtherActivity(MyVideos.class);
        }, (View.OnClickListener) null);
    }
}
