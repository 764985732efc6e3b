package com.hk.garbelix.util;

import android.view.View;
import android.widget.ImageView;

/**
 * The binding adapters that the generated *BindingImpl classes call.
 */
public class AppComponent {

    public static void setViewClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Shows the drawable resource resId; 0 leaves the image as it is. */
    public static void setImageSrc(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /** Paints the view with the colour value the title bar holds (TitleBar.backgroundColor). */
    public static void setBackgroundColorByRes(View view, int color) {
        view.setBackgroundColor(color);
    }
}
