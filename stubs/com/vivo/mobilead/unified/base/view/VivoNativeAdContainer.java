// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: the container a native ad is shown in.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;

public class VivoNativeAdContainer extends FrameLayout {
    public VivoNativeAdContainer(Context context) {
        super(context);
    }
}
