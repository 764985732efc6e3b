/*
 * Binds the feedback screen's layout to its host activity, view model and title bar. The
 * constructor maps the inflated views into a 17-slot array, keeps the included common_titlebar
 * binding as a child, creates four click callbacks and then invalidates everything. Each setter or
 * observed change ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under a lock, then refreshes only the parts whose bits are set: the device id
 * and name from the view model's LiveData, the title bar, and, on a full invalidation, the click
 * listeners. Clicks come back through _internalCallbackOnClick, which calls a method on the host
 * chosen by the callback's source id.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ActivityFeekBackBindingImpl extends ActivityFeekBackBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 17 must match the slot count passed to mapBindings; slot 0, the root, includes
        // common_titlebar into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"common_titlebar"},
            new int[] {7},
            new int[] {R.layout.common_titlebar});
        // These views have ids but no binding expressions, so they only need slots (8 to 16) in
        // the bindings array handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescribe, 8);
        sViewsWithIds.put(R.id.etDescribe, 9);
        sViewsWithIds.put(R.id.deviceChooseContainer, 10);
        sViewsWithIds.put(R.id.tvChooseDeviceLeft, 11);
        sViewsWithIds.put(R.id.ivChooseDeviceArrow, 12);
        sViewsWithIds.put(R.id.rvContent, 13);
        sViewsWithIds.put(R.id.ivVideoEmtpy, 14);
        sViewsWithIds.put(R.id.rlVideo, 15);
        sViewsWithIds.put(R.id.ivVideo, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: mCallback35 is
     * 1, mCallback36 is 2, mCallback37 is 3 and mCallback38 is 4.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public ActivityFeekBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array, so each index below matches a slot
        // number from sIncludes, sViewsWithIds or a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFeekBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, registration slots 0 to 2, which are the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (CommonTitlebarBinding) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views carry tags from inflation that let mapBindings find them; once captured,
        // those tags are cleared.
        this.btnComplete.setTag(null);
        this.cbLog.setTag(null);
        this.ivClearVideo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContentVideo.setTag(null);
        // Registering the included binding as a child lets this binding drive its lifecycle and
        // rebinding.
        setContainedBinding(this.titleBar);
        this.tvDeviceId.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.hk.garbelix.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        // Without this first invalidation the initial executeBindings would find no dirty bits and
        // never attach listeners or set text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask tested in executeBindings (0x32, 0x20,
                // 0x21) contains 0x20, so all of its blocks run.
                mDirtyFlags = 0x20L;
        }
        // The included title bar binding is invalidated too, so a full refresh covers both
        // layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // finishes by running it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 host, 7 titlebar, 8 viewModel
        if (3 == variableId) {
            setHost((com.hk.garbelix.activity.account.FeedBackActivity) variable);
        }
        else if (7 == variableId) {
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.hk.garbelix.viewmodel.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.hk.garbelix.activity.account.FeedBackActivity Host) {
        // The host is not read during executeBindings; _internalCallbackOnClick reads mHost when a
        // click arrives, so a later setHost takes effect on the next click.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // Registering in slot 0 makes changes in the TitleBar object arrive at onFieldChange case
        // 0, which marks bit 0x1 again.
        updateRegistration(0, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.hk.garbelix.viewmodel.FeedBackViewModel ViewModel) {
        // Bit 0x10 belongs to mask 0x32, so a new view model makes executeBindings re-fetch its
        // LiveData and re-register the observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the owner as well, or LiveData observed there would not be
        // attached to a lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration or
        // updateLiveDataRegistration; slots without a case report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceLiveData((androidx.lifecycle.MutableLiveData<com.hk.garbelix.bean.Device>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
        // Only fieldId 0 (the whole object changed) marks the title bar dirty; changes reported
        // for a single property return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceLiveData(androidx.lifecycle.MutableLiveData<com.hk.garbelix.bean.Device> ViewModelDeviceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the LiveData emits a new Device, bit 0x2 is set, and 0x2 & 0x32 is
                    // non-zero, so executeBindings re-reads the device id and name.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.hk.garbelix.databinding.CommonTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.activity.account.FeedBackActivity host = mHost;
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;
        com.hk.garbelix.viewmodel.FeedBackViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceDeviceId = null;
        androidx.lifecycle.MutableLiveData<com.hk.garbelix.bean.Device> viewModelDeviceLiveData = null;
        java.lang.String viewModelDeviceDeviceName = null;
        com.hk.garbelix.bean.Device viewModelDeviceLiveDataGetValue = null;

        // Mask 0x32 covers invalidate-all, a new view model and a LiveData change, the three
        // inputs that can change the device text.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceLiveData
                    viewModelDeviceLiveData = viewModel.getDeviceLiveData();
                }
                // This runs even when the view model or its LiveData is null, so observation of a
                // previous LiveData in slot 1 is dropped rather than left active.
                updateLiveDataRegistration(1, viewModelDeviceLiveData);


                if (viewModelDeviceLiveData != null) {
                    // read viewModel.deviceLiveData.getValue()
                    viewModelDeviceLiveDataGetValue = viewModelDeviceLiveData.getValue();
                }


                // With no device value, id and name stay null and are passed to setText as null.
                if (viewModelDeviceLiveDataGetValue != null) {
                    // read viewModel.deviceLiveData.getValue().deviceId
                    viewModelDeviceDeviceId = viewModelDeviceLiveDataGetValue.getDeviceId();
                    // read viewModel.deviceLiveData.getValue().deviceName
                    viewModelDeviceDeviceName = viewModelDeviceLiveDataGetValue.getDeviceName();
                }
        }
        // The callbacks are final and created once, so the listeners are only attached on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnComplete, mCallback38);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.cbLog, mCallback37);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivClearVideo, mCallback36);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.rlContentVideo, mCallback35);
        }
        // Mask 0x21 covers invalidate-all and a change in the TitleBar object.
        if ((dirtyFlags & 0x21L) != 0) {

            this.titleBar.setTitlebar(titlebar);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, viewModelDeviceDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelDeviceDeviceName);
        }
        // Runs the included title bar binding's pending work after this layout's own values have
        // been set.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // host
        com.hk.garbelix.activity.account.FeedBackActivity host = mHost;


        switch(sourceId) {
            case 3: {
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.gotoLog();
                }
                break;
            }
            case 1: {
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.gotoSetVideo();
                }
                break;
            }
            case 4: {
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.gotoSubmit();
                }
                break;
            }
            case 2: {
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.gotoClearVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1 titlebar, 0x2 viewModel.deviceLiveData, 0x4 titleBar binding,
    // 0x8 host, 0x10 viewModel, 0x20 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
