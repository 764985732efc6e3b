/*
 * Carries one received WebSocket message, either text or binary. The constructor used decides
 * which field is set and leaves the other null.
 */
package com.hk.garbelix.widget.rxwebsocket.entities;

import com.hk.garbelix.widget.rxwebsocket.SocketEventTypeEnum;

import okio.ByteString;

public class SocketMessageEvent extends SocketEvent {
    private final ByteString bytes;
    private final String text;

    public String getText() {
        return text;
    }

    public ByteString getBytes() {
        return bytes;
    }

    public SocketMessageEvent(String text) {
        super(SocketEventTypeEnum.MESSAGE);
        this.text = text;
        this.bytes = null;
    }

    public SocketMessageEvent(ByteString bytes) {
        super(SocketEventTypeEnum.MESSAGE);
        this.text = null;
        this.bytes = bytes;
    }

    /**
     * Decided by the bytes field alone, so a binary event built with null bytes also reports true.
     */
    public boolean isText() {
        return this.bytes == null;
    }

    @Override public String toString() {
        return "SocketMessageEvent{" +
                "text='" + text + '\'' +
                ", bytes=" + bytes +
                '}';
    }
}
