// Stand-in for the OPPO (HeyTap) push SDK's callback service for older phones (com.heytap.msp.push), which no registry
// serves. No push server stands behind it, so no message arrives.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
