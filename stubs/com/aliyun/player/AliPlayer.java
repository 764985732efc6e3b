// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: the player the app creates.
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {
    enum Status {
        Valid, Invalid, Pending
    }

    /** Asked for fresh credentials when an authorised source expires; the app's URL sources never do. */
    interface OnVerifyTimeExpireCallback {
        Status onVerifySts(StsInfo info);

        Status onVerifyAuth(VidAuth auth);
    }

    void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback);
}
