/*
 * Receives HeyTap push data messages through the compatible callback service, delegating all
 * handling to the SDK.
 */
package com.hk.garbelix.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoPushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(final Context context, final DataMessage dataMessage) {
        // Only the application context reaches the base class, not the service context.
        super.processMessage(context.getApplicationContext(), dataMessage);
    }

}
