/*
 * Receives HeyTap push data messages and leaves all handling to the SDK base class.
 */
package com.hk.garbelix.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // Passes the received context straight through.
        super.processMessage(context, dataMessage);
    }
}
