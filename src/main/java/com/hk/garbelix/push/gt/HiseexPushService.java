/*
 * Empty subclass of the igexin PushService, so it runs the SDK's service behaviour unchanged.
 */
package com.hk.garbelix.push.gt;

import com.igexin.sdk.PushService;

public class HiseexPushService extends PushService {
}
