// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what a splash channel
// adapter reads from the ad object that drives it.
package com.pribefen.android.core.splash;

public interface YFSplashSetting {
}
