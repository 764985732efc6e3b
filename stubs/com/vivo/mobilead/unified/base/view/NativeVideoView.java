// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a native ad's video view. The stand-in
// has no video to play.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoView extends FrameLayout {
    public NativeVideoView(Context context) {
        super(context);
    }

    public void start() {
    }
}
