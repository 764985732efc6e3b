// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a native express ad view
// built by a channel.
package com.pribefen.android.model;

import android.view.View;
import android.view.ViewGroup;

public class YFExpView implements ExpView {
    private final View view;
    private final int adType;

    public YFExpView(View view, int adType) {
        this.view = view;
        this.adType = adType;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void render(ViewGroup container) {
        if (view != null && view.getParent() == null) {
            container.removeAllViews();
            container.addView(view);
        }
    }
}
