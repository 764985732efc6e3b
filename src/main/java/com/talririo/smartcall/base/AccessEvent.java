package com.talririo.smartcall.base;

/** People were given access on a device (EventBus): the lists showing its faces load again. */
public class AccessEvent {
}
