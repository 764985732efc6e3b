// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a playing rewarded video.
package com.alimm.tanx.core.ad.ad.reward;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxRewardVideoAd extends ITanxAd {
}
