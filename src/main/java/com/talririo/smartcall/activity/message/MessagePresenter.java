/*
 * Turns device data-point replies into message lists for the screen that uses it. The constructor
 * registers the presenter with the shared DPManager. queryListByType sends a query for one group
 * of data-point ids. Replies come back later through onDpCallback, are unpacked with MsgPackUtils
 * and passed to msgCallback.dispatchMessage. The presenter stays registered until removeDpCallback
 * is called.
 */
package com.talririo.smartcall.activity.message;

import android.content.Context;
import android.util.Log;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.utils.DPManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessagePresenter implements DPManager.DPCallback {

    private final static String TAG = MessagePresenter.class.getSimpleName();
    private ArrayList<Integer> allDpids = new ArrayList<Integer>();

    private Context ctx;
    private String cid;

    private MsgCallback msgCallback;

    public MessagePresenter(Context ctx, String cid) {
        this.cid = cid;
        this.ctx = ctx;
        // The context must implement MsgCallback, or this cast throws ClassCastException;
        // setMsgCallback can replace the target later.
        msgCallback = (MsgCallback) ctx;
        // Registering here means replies to any query reach this presenter, even ones it did not
        // send.
        DPManager.get().addDpCallback(this);
    }

    public void setMsgCallback(MsgCallback msgCallback) {
        this.msgCallback = msgCallback;
    }

    @Override
    public void onDpCallback(DP.MHeader header) {
        // For a 20201 reply, the list is built only when the map holds exactly one key. Replies
        // with zero or several keys are dropped without a callback.
        if (header.mId == 20201) {
            try {
                DP.QueryDPRsp queryDPRsp = MsgPackUtils.unpack(header.source, DP.QueryDPRsp.class);
                List<MessageMapper.DPHeader> list = new ArrayList<>();
                if (queryDPRsp.map.size() == 1) {
                    Integer key = queryDPRsp.map.keySet().iterator().next();
                    DP.MapArray mapArray = queryDPRsp.map.values().iterator().next();
                    for (DP.DPValue dpValue : mapArray) {
                        // Every value under the single key becomes a DPHeader tagged with that
                        // key, and the same key is passed as the mid.
                        list.add(new MessageMapper.DPHeader(key, dpValue.version, dpValue.value));
                    }
                    if (msgCallback != null)
                        msgCallback.dispatchMessage(key, list);
                }
            } catch (IOException e) {
                // On a parse failure the error is only logged, so the callback never hears about
                // this reply.
                Log.d(TAG, "onDpCallback: 20201 消息解析错误" + header.mId + " " + e.getMessage());
            }
        } else if (header.mId == 20209) {
            try {
                MessageMapper.QueryDpListRsp rsp = MsgPackUtils.unpack(header.source, MessageMapper.QueryDpListRsp.class);
                // A missing or empty result list is still dispatched, as mid 20209 with a null
                // list, so the receiver can tell "no results" apart from silence.
                if (rsp == null || rsp.resultList == null || rsp.resultList.size() == 0) {
                    if (msgCallback != null)
                        msgCallback.dispatchMessage(20209, null);
                    return;
                }
                if (msgCallback != null)
                    msgCallback.dispatchMessage(20209, rsp.resultList);
            } catch (IOException e) {
                Log.d(TAG, "onDpCallback: 20209 消息解析错误" + header.mId + "  " + e.getMessage());
            }
        }
    }


    public void queryListByType(int type, long seq) {
        // Each message type maps to one or more DP ids; unknown types fall back to 505
        if (type == 0) {
            // The field is reused across calls, so it is cleared first; otherwise repeated type-0
            // queries would pile up duplicate ids.
            allDpids.clear();
            allDpids.add(401);
            allDpids.add(505);
            allDpids.add(545);
            allDpids.add(544);
            allDpids.add(558);
            allDpids.add(222);
            allDpids.add(526);
            allDpids.add(219);
            allDpids.add(603);
            allDpids.add(556);
            allDpids.add(563);
            allDpids.add(564);
            allDpids.add(565);
            allDpids.add(566);

            // Type 0 sends one multi-id query for all fourteen ids above, instead of one query per
            // id.
            DPManager.get().queryMultDPList(cid, allDpids, seq, false);
            return;
        } else if (type == 2) {
            ArrayList<Integer> mMoveList = new ArrayList<>();
            mMoveList.add(544);
            mMoveList.add(558);
            // Type 2 sends two separate single queries with the same seq, so its results arrive as
            // two separate replies.
            DPManager.get().querySingleDP(cid,544L,seq,15);
            DPManager.get().querySingleDP(cid,558L,seq,15);
            return;
        } else if (type == 3) {
            DPManager.get().querySingleDP(cid,545,seq,15);
            return;
        } else if (type == 5) {
            DPManager.get().querySingleDP(cid,505,seq,15);
            return;
        } else if (type == 6) {
            DPManager.get().querySingleDP(cid,556,seq,15);
            return;
        } else if (type == 9) {
            DPManager.get().querySingleDP(cid,565,seq,15);
            return;
        } else if (type == 10) {
            DPManager.get().querySingleDP(cid,564,seq,15);
            return;
        } else if (type ==11) {
            DPManager.get().querySingleDP(cid,563,seq,15);
            return;
        } else if (type ==12) {
            DPManager.get().querySingleDP(cid,566,seq,15);
            return;
        } else {
            DPManager.get().querySingleDP(cid,505,seq,15);
            return;
        }

    }


    /**
     * Call this when the screen is done; otherwise DPManager keeps a reference and keeps
     * delivering replies here.
     */
    public void removeDpCallback() {
        DPManager.get().removeDpCallback(this);
    }

}
