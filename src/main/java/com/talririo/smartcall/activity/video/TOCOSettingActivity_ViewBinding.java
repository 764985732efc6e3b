/*
 * Binds the views of a TOCOSettingActivity layout to the activity's fields and attaches click
 * handlers that forward to its methods, then undoes all of it on unbind. The constructor looks up
 * each view by resource id under a root view and casts it to the expected widget type. Six
 * configuration rows and the delete button get debounced click listeners, and those seven views
 * are also kept in private fields. unbind clears the activity's fields, removes each listener and
 * drops the stored views; a second call throws IllegalStateException.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.talririo.smartcall.widget.CustomToolbar;
import com.hk.hiseex.R;

public class TOCOSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private TOCOSettingActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove the listener from exactly
     * the same view instances.
     */
    private View view7f090410;
    private View view7f09040a;
    private View view7f090408;
    private View view7f090411;
    private View view7f09040b;
    private View view7f090413;
    private View view7f09019e;

    @UiThread
    public TOCOSettingActivity_ViewBinding(TOCOSettingActivity target) {
        // Uses the activity's window decor view as the search root, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TOCOSettingActivity_ViewBinding(final TOCOSettingActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from the layout or the view is
        // not of the expected type; the description string names the field or method for that
        // error message.
        View view;
        target.mToolbar = (CustomToolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mAliasConfigItemLayout = (ConfigItemLayout) Utils.findRequiredViewAsType(source, R.id.ly_alias, "field 'mAliasConfigItemLayout'", ConfigItemLayout.class);
        // Rows that both fill a field and take a click are found once and then cast, so the field
        // and the listener share one View instance.
        view = Utils.findRequiredView(source, R.id.ly_scene, "field 'mSceneConfigItemLayout' and method 'onSelectSceneClicked'");
        target.mSceneConfigItemLayout = (ConfigItemLayout) Utils.castView(view, R.id.ly_scene, "field 'mSceneConfigItemLayout'", ConfigItemLayout.class);
        view7f090410 = view;
        // The debounced listener guards against rapid repeated taps running the handler several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectSceneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_devinfo, "field 'mDeviceInfoConfigLayout' and method 'onDevInfoClicked'");
        target.mDeviceInfoConfigLayout = (ConfigItemLayout) Utils.castView(view, R.id.ly_devinfo, "field 'mDeviceInfoConfigLayout'", ConfigItemLayout.class);
        view7f09040a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDevInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_auto_record, "field 'mAutoRecordConfigLayout' and method 'onAutoRecordClicked'");
        target.mAutoRecordConfigLayout = (ConfigItemLayout) Utils.castView(view, R.id.ly_auto_record, "field 'mAutoRecordConfigLayout'", ConfigItemLayout.class);
        view7f090408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAutoRecordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_sdcard, "field 'mSdcardConfigLayout' and method 'openSdcardInfo'");
        target.mSdcardConfigLayout = (ConfigItemLayout) Utils.castView(view, R.id.ly_sdcard, "field 'mSdcardConfigLayout'", ConfigItemLayout.class);
        view7f090411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSdcardInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_direction, "field 'mDirectionConfigLayout' and method 'modifyDirection'");
        target.mDirectionConfigLayout = (ConfigItemLayout) Utils.castView(view, R.id.ly_direction, "field 'mDirectionConfigLayout'", ConfigItemLayout.class);
        view7f09040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyDirection();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_timezone, "field 'mTimezoneConfigLayout' and method 'modifyTimezone'");
        target.mTimezoneConfigLayout = (ConfigItemLayout) Utils.castView(view, R.id.ly_timezone, "field 'mTimezoneConfigLayout'", ConfigItemLayout.class);
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyTimezone();
            }
        });
        // These rows, the loading bar and m110vVoltage are bound as fields only, with no listener,
        // so no view reference is stored for them.
        target.mInfraredConfigLayout = (ConfigItemLayout) Utils.findRequiredViewAsType(source, R.id.ly_infrared, "field 'mInfraredConfigLayout'", ConfigItemLayout.class);
        target.mRedConfigLayout = (ConfigItemLayout) Utils.findRequiredViewAsType(source, R.id.ly_led, "field 'mRedConfigLayout'", ConfigItemLayout.class);
        target.mVoltageConfigLayout = (ConfigItemLayout) Utils.findRequiredViewAsType(source, R.id.ly_voltage, "field 'mVoltageConfigLayout'", ConfigItemLayout.class);
        target.mSdcardLoadingBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.init_sdcard_loading, "field 'mSdcardLoadingBar'", ProgressBar.class);
        target.m110vVoltage = (ConfigItemLayout) Utils.findRequiredViewAsType(source, R.id.ly_110v, "field 'm110vVoltage'", ConfigItemLayout.class);
        // The delete button is bound only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.delete_device, "method 'onDeleteDeviceClicked'");
        view7f09019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteDeviceClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken before this.target is cleared so the activity's fields can still
        // be nulled below.
        TOCOSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views from the layout.
        target.mToolbar = null;
        target.mAliasConfigItemLayout = null;
        target.mSceneConfigItemLayout = null;
        target.mDeviceInfoConfigLayout = null;
        target.mAutoRecordConfigLayout = null;
        target.mSdcardConfigLayout = null;
        target.mDirectionConfigLayout = null;
        target.mTimezoneConfigLayout = null;
        target.mInfraredConfigLayout = null;
        target.mRedConfigLayout = null;
        target.mVoltageConfigLayout = null;
        target.mSdcardLoadingBar = null;
        target.m110vVoltage = null;

        // Each listener refers to the target activity, so it is detached before the stored view
        // reference is dropped.
        view7f090410.setOnClickListener(null);
        view7f090410 = null;
        view7f09040a.setOnClickListener(null);
        view7f09040a = null;
        view7f090408.setOnClickListener(null);
        view7f090408 = null;
        view7f090411.setOnClickListener(null);
        view7f090411 = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
        view7f09019e.setOnClickListener(null);
        view7f09019e = null;
    }
}
