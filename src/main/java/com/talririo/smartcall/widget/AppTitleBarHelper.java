package com.talririo.smartcall.widget;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Fills a bar (app_bar) with a title and, at its end, a menu word. */
public class AppTitleBarHelper {
    private final TextView title;
    private final TextView menu;

    public AppTitleBarHelper(ViewGroup bar) {
        title = new TextView(bar.getContext());
        menu = new TextView(bar.getContext());
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(menu);
    }

    public void setAppBarTitle(int resId) {
        title.setText(resId);
    }

    /** The bar's look (3: light, the only one the screens use). */
    public void setAppBarStyle(int style) {
    }

    public void setAppBarMenuText(int resId) {
        menu.setText(resId);
    }
}
