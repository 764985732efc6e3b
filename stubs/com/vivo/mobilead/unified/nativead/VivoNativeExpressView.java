// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a rendered native express ad. The
// stand-in never renders one.
package com.vivo.mobilead.unified.nativead;

import android.view.View;

public interface VivoNativeExpressView {
    int getPrice();

    void sendWinNotification(int price);

    void sendLossNotification(int reason, int winPrice);

    void destroy();

    View getRootView();
}
