// Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), an HTTP and download library SmartCall uses that no
// registry serves as a plain jar: OkGo over OkHttp, doing the real requests and downloads.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

/**
 * Stand-in for the OkGo HTTP library (not served by a registry): the members SmartCall calls, its requests made
 * with OkHttp.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
