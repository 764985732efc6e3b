// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: ad interaction callbacks.
package com.bytedance.msdk.api.ad.mediation;

public interface AdInteractionListener {
}
