// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: ad slot callbacks.
package com.bytedance.msdk.api.ad.mediation;

public interface AdSlotListener {
}
