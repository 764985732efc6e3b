// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: buffering and network settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mStartBufferDuration = 500;
    public int mHighBufferDuration = 3000;
    public int mMaxBufferDuration = 50000;
    public int mMaxDelayTime = 5000;
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
    public int mMaxProbeSize = -1;
    public String mReferrer;
    public String mHttpProxy;
    public boolean mEnableSEI;
    public boolean mClearFrameWhenStop;
    private String[] customHeaders = new String[0];

    /** HTTP headers sent with each request, as "Name: value" lines. */
    public void setCustomHeaders(String[] headers) {
        customHeaders = headers == null ? new String[0] : headers.clone();
    }
}
