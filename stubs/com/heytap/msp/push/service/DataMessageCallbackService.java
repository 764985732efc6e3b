// Stand-in for the OPPO (HeyTap) push SDK's callback service (com.heytap.msp.push), which no registry serves. No push
// server stands behind it, so no message arrives; a message handed to it is dropped, as the stand-in shows nothing.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
