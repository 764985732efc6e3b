package com.talririo.publicApi;

/**
 * What the native channel (JniPlay) reports to the app: each event is a MSG_TO_UI value, passed on by its ordinal
 * as the "what" of RequestCallback.handleMsg; a MSGPACK_MESSAGE (4, as the bind result pages read it) carries one
 * msgpack frame from the server.
 */
public interface CallMessageCallBack {

    enum MSG_TO_UI {
        CONNECT_SERVER_SUCCESS,
        CONNECT_SERVER_FAILED,
        SERVER_DISCONNECTED,
        RESOLVE_SERVER_FAILED,
        MSGPACK_MESSAGE,
        HTTP_DONE,
        RECV_DISCONN,
        NOTIFY_RESOLUTION,
        NOTIFY_RTCP,
        TRANSPORT_FAILED
    }

    /** Called on the channel's thread with the event and its bytes (none for the connection events). */
    void onMessage(MSG_TO_UI what, byte[] data);
}
