// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: a full-screen ad's details.
package com.bytedance.msdk.api.ad.mediation.listener;

public interface FullScreenAdInfo {
}
