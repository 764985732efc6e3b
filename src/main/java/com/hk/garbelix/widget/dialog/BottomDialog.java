/*
 * Abstract base for the app's bottom sheets: each constructor inflates the given layout, passes it
 * to one of the two initView hooks and then sets it as the content, so subclasses wire up their
 * views during construction. Callers then pick one of three show methods. One fits the window to
 * the screen width with a height that fits the content, one shows a full-height panel three
 * quarters of the screen wide, and one fills the full height. The public fields hold whichever
 * inputs the chosen constructor took; the rest keep Java defaults.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import java.util.List;

public abstract class BottomDialog extends Dialog {
    public int defalutTime;
    public FragmentManager fragmentManager;
    public String cid;
    public Device device;
    public CustomItemClickListener listener;
    public Context context;
    public int defaultTimeIndex = 0;
    protected boolean isShared;
    public String deviceId;
    public boolean isOpen;

    /**
     * Fields are set before initView so the hook can read them; subclass fields have not been
     * initialised yet at this point.
     */
    public BottomDialog(Context context, int view, Device device) {
        super(context, R.style.func_custom_dialog);
        this.device = device;
        this.context = context;
        View contentView = View.inflate(context, view, null);
        initView(contentView);
        setContentView(contentView);
    }

    /**
     * This is the only constructor that calls the list variant of initView, passing the preset
     * list and shared flag directly; device stays null here.
     */
    public BottomDialog(Context context, int view, List<PresetBean> list, CustomItemClickListener itemClickListener, boolean issharedDevice, String id, boolean isOpen) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        this.listener = itemClickListener;
        this.isShared = issharedDevice;
        this.deviceId = id;
        this.isOpen = isOpen;
        View contentView = View.inflate(context, view, null);
        initView(contentView, list, issharedDevice);
        setContentView(contentView);
    }

    public BottomDialog(Context context, int view, int defalutTime) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        this.defalutTime = defalutTime;
        View contentView = View.inflate(context, view, null);
        initView(contentView);
        setContentView(contentView);
    }

    public BottomDialog(Context context, int view) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        View contentView = View.inflate(context, view, null);
        initView(contentView);
        setContentView(contentView);
    }

     /**
      * The hooks are package-private, so subclasses must be in this package, and each subclass
      * implements both even if its constructor reaches only one.
      */
     abstract void initView(View contentView);

     abstract void initView(View contentView, List<PresetBean> list, boolean isShared);

    public void showBottomDialog(Activity context) {
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        try {
            // show comes first so the window exists with the dialog's style before its size is
            // overwritten; exceptions from showing or sizing are caught and the method returns
            // without error.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = context.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    public void showBottomDialogHorizontal(Activity context) {
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Multiplying before dividing keeps integer precision: a display 1920 pixels wide
            // gives 1920*3/4 = 1440.
            params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
            params.height = context.getWindowManager().getDefaultDisplay().getHeight();
            getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    public void showBottomDialogFullScreen(Activity context) {
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = context.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    private int getContextRect(Activity context) {
        // Height of the activity's visible display frame
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }
}
