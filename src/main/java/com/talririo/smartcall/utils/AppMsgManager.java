/*
 * Passes server messages on to screens. When the class loads, it builds its single instance, and
 * that instance registers itself with MyService. After that, each callback is checked, and only
 * MSGPACK_MESSAGE callbacks whose data is a MsgHeader are wrapped and handed to every listener
 * added so far.
 */
package com.talririo.smartcall.utils;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.listener.RequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the server's messages (MyService's observers) to the screens listening for them, by their msgId. */
public class AppMsgManager implements RequestCallback {
    private static final AppMsgManager INSTANCE = new AppMsgManager();
    /**
     * Copy-on-write lets a listener remove itself inside handleMsgpackNotification without
     * breaking the loop in handleMsg, which runs over a snapshot.
     */
    private final List<MsgpackNotificationListener> listeners = new CopyOnWriteArrayList<>();

    public interface MsgpackNotificationListener {
        void handleMsgpackNotification(MsgpackNotification msg);
    }

    /** One message: its id and the message read as the class MyService maps its id to. */
    public static class MsgpackNotification {
        private final MsgpackMsg.MsgHeader header;

        MsgpackNotification(MsgpackMsg.MsgHeader header) {
            this.header = header;
        }

        public int msgId() {
            return header.msgId;
        }

        public Object getNotification() {
            return header;
        }
    }

    private AppMsgManager() {
        // Runs once, when INSTANCE is built.
        MyService.addObserver(this);
    }

    public static AppMsgManager getInstance() {
        return INSTANCE;
    }

    public void addListener(MsgpackNotificationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MsgpackNotificationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void handleMsg(int what, Object data) {
        // Other message kinds, and payloads that are not a MsgHeader, are dropped quietly.
        if (what != CallMessageCallBack.MSG_TO_UI.MSGPACK_MESSAGE.ordinal() || !(data instanceof MsgpackMsg.MsgHeader)) return;
        // Each listener gets its own wrapper around the same header object.
        for (MsgpackNotificationListener l : listeners) l.handleMsgpackNotification(new MsgpackNotification((MsgpackMsg.MsgHeader) data));
    }
}
