/*
 * Shows a layout supplied by a subclass as a dialog pinned to one edge of the screen. The main
 * constructor inflates the layout and runs both initView hooks before setting it as content. The
 * show methods then place the window at the bottom at full width, or at the end side at half the
 * screen width and full height.
 */
package com.talririo.smartcall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/** A sheet at the bottom of the screen (or its right side in landscape) built from a layout and a list. */
public abstract class BottomDialog<T> extends Dialog {
    protected Context context;
    protected CustomItemClickListener listener;
    protected List<T> data = new ArrayList<>();
    private View contentView;

    public BottomDialog(Context context, int layout, List<T> data, CustomItemClickListener listener) {
        super(context, R.style.func_dialog);
        this.context = context;
        this.listener = listener;
        // A null list keeps the empty default list, so getCount and the second initView never
        // receive null.
        if (data != null) this.data = data;
        contentView = LayoutInflater.from(context).inflate(layout, null);
        // The view-only hook runs before the hook that gets the list, and both run before
        // setContentView.
        initView(contentView);
        initView(contentView, this.data);
        setContentView(contentView);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    abstract void initView(View contentView);

    abstract void initView(View contentView, List<T> list);

    public int getCount() {
        return data.size();
    }

    public void showBottomDialog(Activity activity) {
        show(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showBottomDialogHorizontal(Activity activity) {
        // On a 1080-pixel-wide display the sheet is 540 pixels wide and as tall as the window
        // allows.
        show(Gravity.END, activity.getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void show(int gravity, int width, int height) {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
    }
}
