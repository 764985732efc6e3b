// Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), an HTTP and download library SmartCall uses that no
// registry serves as a plain jar: GetRequest over OkHttp, doing the real requests and downloads.
package com.lzy.okgo.request;

/** Stand-in for OkGo's GET request: its address. */
public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
