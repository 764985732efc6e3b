/*
 * Empty subclass of the vivo push receiver; every callback keeps the SDK's behaviour.
 */
package com.hk.garbelix.push.vivo;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
}
