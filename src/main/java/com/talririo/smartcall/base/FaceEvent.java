package com.talririo.smartcall.base;

/** A face changed its type (EventBus): the lists of that type (a GroupPresent.DATA_TYPE value) load again. */
public class FaceEvent {
    public final int type;

    public FaceEvent(int type) {
        this.type = type;
    }
}
