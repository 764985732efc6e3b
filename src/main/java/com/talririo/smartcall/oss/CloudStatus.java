package com.talririo.smartcall.oss;

/** A device's cloud storage: service_status 0 never opened, 1 open to activate, 2 open, 3 expired; when it ends (s). */
public class CloudStatus {
    public int service_status;
    public long expire_time;
}
