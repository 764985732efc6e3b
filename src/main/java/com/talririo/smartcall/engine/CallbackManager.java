package com.talririo.smartcall.engine;

import com.talririo.publicApi.RobotSyncCallBack;
import com.talririo.smartcall.listener.RequestCallback;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The observers of the server channel: RequestCallbacks get every event and message (each observer once, however
 * often it was added), RobotSyncCallBacks the DPs devices sync. MyService hands them on, on the main thread.
 */
public class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();
    private final CopyOnWriteArraySet<RequestCallback> observers = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<RobotSyncCallBack> dpObservers = new CopyOnWriteArraySet<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(RequestCallback callback) {
        observers.add(callback);
    }

    public void delObserver(RequestCallback callback) {
        observers.remove(callback);
    }

    public void addDPObserver(RobotSyncCallBack callback) {
        dpObservers.add(callback);
    }

    public void removeDPObserver(RobotSyncCallBack callback) {
        dpObservers.remove(callback);
    }

    void notifyObservers(int what, Object data) {
        for (RequestCallback callback : observers) callback.handleMsg(what, data);
    }

    void notifySync(int msgId, byte[] data) {
        for (RobotSyncCallBack callback : dpObservers) callback.onSyncData(msgId, data);
    }
}
