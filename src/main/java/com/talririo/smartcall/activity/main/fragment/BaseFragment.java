/*
 * Base fragment that listens to the app service's message stream from onCreate to onDestroy and
 * turns raw message ids into hook calls. handleMsg treats the id as a MSG_TO_UI ordinal. It sends
 * connection changes to connectServer or disconnectServer, unpacks HTTP payloads for httpDone, and
 * passes msgpack headers to handleMsgpackMsg, which updates shared app and device state. The hooks
 * are empty here, so subclasses override only what they need. RxBus subscriptions added through
 * addDisposable are released together in onDestroy.
 */
package com.talririo.smartcall.activity.main.fragment;

import static com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI.CONNECT_SERVER_FAILED;
import static com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI.CONNECT_SERVER_SUCCESS;
import static com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI.HTTP_DONE;
import static com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI.MSGPACK_MESSAGE;
import static com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI.RESOLVE_SERVER_FAILED;
import static com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI.SERVER_DISCONNECTED;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI;
import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg.MsgHeader;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.RxBus;
import com.talririo.smartcall.entity.msg.HttpResult;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgSyncSdcard;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.push.ServerPushMsg;
import com.talririo.smartcall.listener.RequestCallback;
import com.talririo.smartcall.listener.ServerMessage;
import com.hk.garbelix.widget.view.ProgressDialogUtil;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.msgpack.MessagePack;

@SuppressWarnings("FieldCanBeLocal")
public class BaseFragment extends Fragment implements RequestCallback, ServerMessage {

    /**
     * Set in onAttach, so it stays null until the fragment is attached.
     */
    public Context context;
    private String cid;
    public ProgressDialogUtil mProgressDialog = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cid = null;
        // Built from getActivity(), which is available here because onCreate runs after attach.
        mProgressDialog = new ProgressDialogUtil(getActivity());
        // Registration happens in onCreate rather than with the view, so messages can reach this
        // fragment before its views exist or after they are torn down; onDestroy does the matching
        // removal.
        MyService.addObserver(this);
    }

    public void addDisposable(Disposable disposable) {
        // Subscriptions are grouped with this fragment as the key, which lets onDestroy drop all
        // of them with one unSubscribe call.
        RxBus.get().addSubscription(this, disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unSubscribe(this);
        MyService.delObserver(this);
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
    public void handleMsg(int id, Object data) {
        // The id is used as an index into MSG_TO_UI; ids at or past the number of constants are
        // silently dropped.
        MSG_TO_UI[] values = MSG_TO_UI.values();
        if (id >= values.length) {
            return;
        }
        if (values[id] == CONNECT_SERVER_SUCCESS) {
            connectServer();
            return;
        }
        if (values[id] == SERVER_DISCONNECTED
                || values[id] == RESOLVE_SERVER_FAILED
                || values[id] == CONNECT_SERVER_FAILED) {
            disconnectServer();
            return;
        }
        if (values[id] == HTTP_DONE) {
            try {
                new MessagePack();
                // The HTTP_DONE payload must be a msgpack byte array; any other type throws
                // ClassCastException here, and only IOExceptions from unpack are caught and
                // logged.
                byte[] httpData = (byte[]) data;
                HttpResult result = MsgPackUtils.unpack(httpData, HttpResult.class);
                DswLog.e("HttpResult--->" + result.toString());
                httpDone(result);
            } catch (IOException e) {
                DswLog.ex(e.toString());
            }
            return;
        }
        if (values[id] == MSGPACK_MESSAGE) {
            // For MSGPACK_MESSAGE, data must be a MsgHeader, or one of the subclasses that the
            // switch below casts to.
            handleMsgpackMsg(id, (MsgHeader) data);

        }
    }

    @Override
    public void handleMsgpackMsg(int id, MsgHeader header) {
        int msgId = header.msgId;
        switch (msgId) {
            // login failure responses
            case 1013:
            case 1015:
                // Only the three listed ret values set the static login-failure flag and message;
                // any other value leaves an earlier flag untouched, and nothing here clears it.
                RspMsgHeader primitive = (RspMsgHeader) header;
                if (primitive.ret == 11 || primitive.ret == 22 || primitive.ret == 33) {
                    MyApp.isLoginFail = true;
                    MyApp.loginFailMsg = primitive.msg;
                }
                break;
            // sdcard state sync
            case 114:
                MsgSyncSdcard syncSdcard = (MsgSyncSdcard) header;
                // The caller field names the device; when no device with that cid is registered,
                // the sync is ignored.
                MsgCidData deviceInfoByCid = JFGDevices.getInstance().getDeviceInfoByCid(syncSdcard.caller);

                if (deviceInfoByCid != null) {
                    DswLog.i("更新 " + deviceInfoByCid.cid + "的数据...");
                    // Writes into the device record returned by JFGDevices, so other readers of
                    // that record see the new sdcard and err values.
                    deviceInfoByCid.sdcard = syncSdcard.sdcard;
                    deviceInfoByCid.err = syncSdcard.err;
                }
                break;
            // server push
            case 20299:
                try {
                    // The header is serialized back to bytes and unpacked again as ServerPushMsg
                    // to reach its list of data points.
                    ServerPushMsg pushMsg = MsgPackUtils.unpack(header.toBytes(), ServerPushMsg.class);
                    if (pushMsg.list.isEmpty())
                        return;
                    for (DP.DPMsg dp : pushMsg.list) {
                        // Matching entries are only logged; no device state changes here.
                        if (dp.id == 10002L || dp.id == 10004L) {
                            //recv unbind msg
                            DswLog.i("recv unbind dev: ");
                        }
                    }
                } catch (IOException e) {
                    // A failed unpack is printed and swallowed, so the caller never sees it.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wall-clock milliseconds since the epoch, not a monotonic clock.
     */
    public long now() {
        return System.currentTimeMillis();
    }
}
