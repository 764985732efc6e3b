// Stand-in for the Getui push SDK's service (com.igexin.sdk), which no registry serves: a service that binds to
// nothing, as no push server stands behind it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
