/*
 * Sends message queries for a device through the shared DPManager and passes the parsed
 * asynchronous replies to a listener. The constructor registers the presenter for DP replies right
 * away. setMsgCallback must supply a listener before any reply arrives, because onDpCallback calls
 * it without a null check. removeAllCallback unregisters the presenter. Replies with id 20201
 * carry a map of one DP id to its values. Replies with id 20209 carry a ready-made list of
 * headers.
 */
package com.talririo.smartcall.activity.main;

import android.util.Log;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.utils.DPManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessagePresenter implements DPManager.DPCallback {
    private static final String TAG = "MessagePresenter";
    /**
     * Receives both parsed messages and parse failures.
     */
    CallbackListener mCallback;
    private FaceOperationPresenter presenter;

    public MessagePresenter() {
        DPManager.get().addDpCallback(this);
    }
    /**
     * An offset of 0 sends one multi-id list query starting at startTime. Any other offset goes to
     * querySingleDP with startTime and a page size of 15.
     */
    public void queryMessage(String sn,int offset,long startTime,int msgType){
        Log.i(TAG, "queryMessage time is:" + startTime);
        int rowCount = 15;
        ArrayList<Integer> dpIdes = new ArrayList<>();
        if(offset == 0) {
            dpIdes.clear();
            if(msgType==0) {// msgType 0 queries the extended set of message DP ids
                dpIdes.add(401);
                dpIdes.add(545);
                dpIdes.add(526);
                dpIdes.add(222);
                dpIdes.add(204);
                dpIdes.add(219);
                dpIdes.add(603);
                dpIdes.add(556);
                dpIdes.add(563);
                dpIdes.add(564);
                dpIdes.add(565);
                dpIdes.add(566);
            }
            // These three ids are requested for every msgType. So msgType 0 asks for 15 ids, and
            // any other type asks for 3.
            dpIdes.add(505);
            dpIdes.add(544);
            dpIdes.add(558);
            DPManager.get().queryMultDPList(sn,dpIdes,startTime,false);
        }else {
            DPManager.get().querySingleDP(sn, offset, startTime, rowCount,false);
        }
    }
    @Override
    public void onDpCallback(DP.MHeader header) {
        // Only a map with exactly one entry is handled. Each value becomes a DPHeader tagged with
        // that entry's id.
        if(header.mId==20201){
            try {
                DP.QueryDPRsp queryDPRsp = MsgPackUtils.unpack(header.source, DP.QueryDPRsp.class);
                List<MessageMapper.DPHeader> lists = new ArrayList<>();
                if(queryDPRsp.map.size()==1) {
                    Integer s = queryDPRsp.map.keySet().iterator().next();
                    List<DP.DPValue> dpValues = queryDPRsp.map.values().iterator().next() ;
                    for(DP.DPValue dpValue:dpValues){
                        MessageMapper.DPHeader dpHeader = new MessageMapper.DPHeader(s,dpValue.version,dpValue.value);
                        lists.add(dpHeader);
                    }
                    // Only ids 505, 556 and 401 reach the listener. Other ids, and maps with zero
                    // or several entries, are dropped without notice.
                    if(s== 505 || s==556 || s==401){
                        mCallback.dispatchMessage(s, lists);
                    }
                }
            } catch (IOException e) {
                // A reply that cannot be unpacked is reported to the listener as a timeout.
                mCallback.loadTimeout();
                Log.d(TAG, "onDpCallback: 20201 消息解析错误"+ header.mId+" " + e.getMessage());
            }
        }else if(header.mId == 20209) {
            try {
                MessageMapper.QueryDpListRsp queryDpListRsp = MsgPackUtils.unpack(header.source, MessageMapper.QueryDpListRsp.class);
                // The list is forwarded with dpId 0, which is how the listener can tell this reply
                // apart from the single-id reply.
                mCallback.dispatchMessage(0,queryDpListRsp .resultList);
            } catch (IOException e) {
                mCallback.loadTimeout();
                Log.d(TAG, "onDpCallback: 20209 消息解析错误"+ header.mId+"  " + e.getMessage());
            }
        }
    }

    public void removeAllCallback(){
        // Without this call, the DPManager singleton keeps a reference to this presenter and keeps
        // delivering replies to it.
        DPManager.get().removeDpCallback(this);
    }
    public void setMsgCallback(CallbackListener callback){
        mCallback = callback;
    }
    public interface CallbackListener{
        void dispatchMessage(Integer dpId,List<MessageMapper.DPHeader> dpHeaders);
        void loadTimeout();
    }
}
