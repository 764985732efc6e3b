// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the compliance details of
// an app that an ad downloads.
package com.pribefen.android.model;

public class DownloadAppInfo {
    public final String appName;
    public final String versionName;
    public final String developer;
    public final String descriptionUrl;
    public final String permissionUrl;
    public final String privacyUrl;

    public DownloadAppInfo(String appName, String versionName, String developer, String descriptionUrl,
                           String permissionUrl, String privacyUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.developer = developer;
        this.descriptionUrl = descriptionUrl;
        this.permissionUrl = permissionUrl;
        this.privacyUrl = privacyUrl;
    }
}
