// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: a granted reward.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
