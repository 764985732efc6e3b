package com.talririo.smartcall.utils;

import java.util.concurrent.CopyOnWriteArrayList;

/** The app's session with the server (its id, and whether it is up), with listeners told of each change. */
public class AppConnector {
    private static final AppConnector INSTANCE = new AppConnector();
    private final CopyOnWriteArrayList<SessionChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String session = "";
    private volatile boolean available;

    public interface SessionChangedListener {
        /** number is the session id, stateCode 0 when it came up and -1 when it went down. */
        void onSessionStatusChanged(String number, boolean isConnected, int stateCode, String strFormat);
    }

    public static AppConnector getInstance() {
        return INSTANCE;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session == null ? "" : session;
    }

    public boolean isSessionAvailable() {
        return available;
    }

    /** The session came up (a login was accepted) or went down. */
    public void onSessionChanged(boolean up) {
        available = up;
        for (SessionChangedListener l : listeners) l.onSessionStatusChanged(session, up, up ? 0 : -1, up ? "connected" : "disconnected");
    }

    public void addSessionListener(SessionChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeSessionListener(SessionChangedListener listener) {
        listeners.remove(listener);
    }
}
