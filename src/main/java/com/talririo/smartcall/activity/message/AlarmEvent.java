package com.talririo.smartcall.activity.message;

/** An event between the alarm screens (EventBus): its type (1 list loaded, 2 more loaded, 3 a time picked) and what it carries. */
public class AlarmEvent<T> {
    private final int type;
    private final T message;

    public AlarmEvent(int type, T message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public T getMessage() {
        return message;
    }
}
