// Stand-in for the vivo ad SDK (com.vivo.ad), which no registry serves: self-render ad callbacks.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> ads);

    void onNoAD(AdError error);

    void onClick(NativeResponse ad);

    void onAdShow(NativeResponse ad);

    void onAdClose();
}
