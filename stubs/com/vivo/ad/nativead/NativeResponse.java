// Stand-in for the vivo ad SDK (com.vivo.ad), which no registry serves: a loaded self-render ad. The stand-in never
// loads one.
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AppElement;
import com.vivo.ad.view.IActionView;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public interface NativeResponse {
    List<String> getImgUrl();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getAdMarkUrl();

    int getMaterialMode();

    int getAdType();

    int getPrice();

    IActionView getActionView();

    AppElement getAppMiitInfo();

    void registerView(VivoNativeAdContainer container, View clickView);

    void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView);

    void bindLogoView(FrameLayout.LayoutParams params);

    void sendWinNotification(int price);

    void sendLossNotification(int reason, int winPrice);
}
