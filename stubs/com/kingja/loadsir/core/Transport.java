// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what the app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Adjusts a state's view (texts, buttons) before it is shown. */
public interface Transport {
    void order(Context context, View view);
}
