// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what a full-screen video
// channel adapter reads from the ad object that drives it.
package com.pribefen.android.core.full;

public interface YFFullScreenVideoSetting {
}
