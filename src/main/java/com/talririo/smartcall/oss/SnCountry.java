package com.talririo.smartcall.oss;

/** A device's cloud service as the server lists it: its cid, the seconds left (days) and the plan (ossType 2 keeps 7 days, else 30). */
public class SnCountry {
    public String sn;
    public long days;
    public int ossType;

    /** The device: the players key their once-a-day renew prompt by it and the day. */
    @Override
    public String toString() {
        return sn;
    }
}
