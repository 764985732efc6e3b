package com.hk.garbelix.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.hk.garbelix.widget.view.ProgressDialogUtil;

/**
 * Root of the app's screens: the shared progress dialog and the status bar (drawn over the content, in the colour
 * the screen sets).
 */
public class RootActivity extends AppCompatActivity {
    /** The loading dialog of the screen, ready from onCreate on. */
    public ProgressDialogUtil mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialogUtil(this);
    }

    /** Lets the content reach under the status bar; the screen then leaves getStatusBarHeight() free at its top. */
    protected void setTranslucentStatus() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Colours the status bar; its icons turn dark on a light colour. */
    protected void setStatusBarColor(int color) {
        setStatusBar(color, ColorUtils.calculateLuminance(color | Color.BLACK) > 0.5);
    }

    /** Colours the status bar with dark (darkIcons) or light icons. */
    public void setStatusBar(int color, boolean darkIcons) {
        getWindow().setStatusBarColor(color);
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    /** Height of the status bar in px. */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
