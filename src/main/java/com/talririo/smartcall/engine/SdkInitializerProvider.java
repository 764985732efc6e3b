package com.talririo.smartcall.engine;

/** When the app process started (MyApp sets it), for the start-up times the screens log. */
public class SdkInitializerProvider {
    public static long sAppStartedTimeInMillis;
}
