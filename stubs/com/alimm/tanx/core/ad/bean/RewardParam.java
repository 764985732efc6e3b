// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: the options of a rewarded video.
package com.alimm.tanx.core.ad.bean;

public class RewardParam {
}
