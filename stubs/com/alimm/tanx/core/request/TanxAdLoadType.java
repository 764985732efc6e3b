// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: whether an ad is loaded for now or ahead.
package com.alimm.tanx.core.request;

public enum TanxAdLoadType {
    REAL_TIME, PRELOAD
}
