// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a loaded ad's bid.
package com.alimm.tanx.core.ad.bean;

public interface BidInfo {
    double getBidPrice();

    CreativeItem getCreativeItem();
}
