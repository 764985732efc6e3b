// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: app lifecycle callbacks.
package com.pribefen.android.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface LifecycleListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onBackToForeground();

    void onBackToBackground();
}
