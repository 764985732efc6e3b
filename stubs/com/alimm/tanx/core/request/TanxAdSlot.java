// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: an ad request. The stand-in loaders never
// fill, so the request's values are not kept.
package com.alimm.tanx.core.request;

import com.alimm.tanx.core.ad.ad.reward.model.VideoParam;
import com.alimm.tanx.core.ad.bean.RewardParam;

public class TanxAdSlot {
    private TanxAdSlot() {
    }

    public static class Builder {
        public Builder adCount(int count) {
            return this;
        }

        public Builder pid(String pid) {
            return this;
        }

        public Builder setCacheUnderWifi(boolean onlyWifi) {
            return this;
        }

        public Builder setPlayUnderWifi(boolean onlyWifi) {
            return this;
        }

        public Builder setNotAutoPlay(boolean notAutoPlay) {
            return this;
        }

        public Builder setVideoParam(VideoParam param) {
            return this;
        }

        public Builder setFeedBackDialog(boolean show) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(int widthDp) {
            return this;
        }

        public Builder setLoadType(TanxAdLoadType type) {
            return this;
        }

        public Builder setClickAdClose(boolean close) {
            return this;
        }

        public Builder setMediaUid(String uid) {
            return this;
        }

        public Builder setRewardParam(RewardParam param) {
            return this;
        }

        public TanxAdSlot build() {
            return new TanxAdSlot();
        }
    }
}
