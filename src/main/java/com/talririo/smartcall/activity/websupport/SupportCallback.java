package com.talririo.smartcall.activity.websupport;

/** Hears what a bound client sends through SupportService's MainSupport (basicTypes). */
public interface SupportCallback {
    void onMessageBack(int anInt, int anotherInt, String aString);
}
