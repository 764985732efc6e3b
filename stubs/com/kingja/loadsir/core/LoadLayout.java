// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what the app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame that takes the registered view's place and holds it and the state views. */
public class LoadLayout extends FrameLayout {
    public LoadLayout(Context context) {
        super(context);
    }
}
