/*
 * Marker interface that adds nothing to BaseAdListener's show and close callbacks.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

public interface AdEventListener extends BaseAdListener {
}
