// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: one native express ad view.
package com.pribefen.android.model;

import android.view.View;
import android.view.ViewGroup;

public interface ExpView {
    /** The ad's view once built, else null. */
    View getView();

    /** Builds the ad's view into the container. */
    void render(ViewGroup container);
}
