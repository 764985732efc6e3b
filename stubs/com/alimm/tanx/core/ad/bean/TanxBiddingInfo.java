// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: the outcome of a bid, sent back to Tanx.
package com.alimm.tanx.core.ad.bean;

public class TanxBiddingInfo {
    private boolean bidResult;
    private double winPrice;

    public void setBidResult(boolean won) {
        bidResult = won;
    }

    public void setWinPrice(double winPrice) {
        this.winPrice = winPrice;
    }
}
