// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a granted reward.
package com.pribefen.android.core.reward;

public class YFRewardServerCallBackInf {
    public RewardInf rewardInf;

    public enum Type {
        TANX, VIVO
    }

    public static class RewardInf {
        public final Type type;
        private String appExtra;

        public RewardInf(Type type) {
            this.type = type;
        }

        public void setAppExtra(String appExtra) {
            this.appExtra = appExtra;
        }

        public String getAppExtra() {
            return appExtra;
        }
    }

    public static class TanxRewardInf extends RewardInf {
        /** Whether Tanx judged the reward valid. */
        public final boolean valid;

        public TanxRewardInf(boolean valid) {
            super(Type.TANX);
            this.valid = valid;
        }
    }
}
