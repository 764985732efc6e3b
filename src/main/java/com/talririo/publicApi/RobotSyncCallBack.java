package com.talririo.publicApi;

/** Told of the DPs a device syncs (msgId 20211, data a DP.ReceivedDP). */
public interface RobotSyncCallBack {
    void onSyncData(int msgId, byte[] data);
}
