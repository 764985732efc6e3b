// Stand-in for the vivo ad SDK (com.vivo.ad), which no registry serves: the compliance details of a downloaded app.
package com.vivo.ad.model;

public interface AppElement {
    String getName();

    String getDeveloper();

    String getVersionName();

    String getPermissionUrl();

    String getPrivacyPolicyUrl();

    String getDescriptionUrl();
}
