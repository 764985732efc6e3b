/*
 * Binds the download layout to a host fragment and a CloudPlayBackViewModel. The constructor maps
 * the ten views, wraps two click listeners and marks the initial-binding bit. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind, and executeBindings later consumes those bits in one
 * pass. The view model's storage-type LiveData is observed as local field 0, so any change to its
 * value recomputes the tips text. Clicks on the two buttons reach _internalCallbackOnClick, which
 * uses the source id to call the host's cancel or start method.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ElranorCloudFragmentDownloadLayoutBindingImpl extends ElranorCloudFragmentDownloadLayoutBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take part in no expression to their slots 4 to 9 in the
        // bindings array. Slots 0 to 3 are the root, tvDownloadTips and the two buttons, whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvDownloadTitle, 5);
        sViewsWithIds.put(R.id.tvDownloadSelectedRangeString, 6);
        sViewsWithIds.put(R.id.tvDownloadSelectedRange, 7);
        sViewsWithIds.put(R.id.tvDownloadSelectedDuration, 8);
        sViewsWithIds.put(R.id.downloadTimeView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Wraps source id 2, which is routed to host.startDownload(); it is attached to
     * btnDownloadStart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ElranorCloudFragmentDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ElranorCloudFragmentDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed slot, the storage-type LiveData.
        // The array slots are cast in the order the superclass constructor takes them.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.hk.garbelix.widget.view.timeview.DownloadSeekView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views are mapped, so the marker tags do not stay on the views.
        this.btnDownloadCancel.setTag(null);
        this.btnDownloadStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDownloadTips.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x8. That bit falls inside mask 0xd and also matches the listener check,
        // so the first pass computes the text and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, which replaces any partial flags with
                // a single full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 6 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout does not declare that variable.
        if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorCloudDownloadFragment) variable);
        }
        else if (6 == variableId) {
            setPlayerViewModel((com.hk.garbelix.viewmodel.CloudPlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorCloudDownloadFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x2 is outside mask 0xd and outside 0x8, so changing only the host recomputes
            // nothing. The click handler reads mHost at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(@Nullable com.hk.garbelix.viewmodel.CloudPlayBackViewModel PlayerViewModel) {
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model re-registers its LiveData and
            // rebuilds the tips text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; executeBindings registers it through
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangePlayerViewModelMStorageTypeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelMStorageTypeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> PlayerViewModelMStorageTypeLiveData, int fieldId) {
        // On a fieldId 0 notification, sets bit 0x1 and returns true so that a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass stay
        // queued for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.fragment.ElraNorCloudDownloadFragment host = mHost;
        java.lang.Integer playerViewModelMStorageTypeLiveaDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> playerViewModelMStorageTypeLiveData = null;
        java.lang.String tvDownloadTipsAndroidStringAllDayVideoTvDownloadTipsAndroidStringEventVideo = null;
        java.lang.String stringFormatTvDownloadTipsAndroidStringDownloadSettingTipsTvDownloadTipsAndroidStringAllDayVideo = null;
        boolean playerViewModelMStorageTypeLiveaDataGetInt1 = false;
        java.lang.String tvDownloadTipsAndroidStringDownloadSettingTips = null;
        com.hk.garbelix.viewmodel.CloudPlayBackViewModel playerViewModel = mPlayerViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, meaning the LiveData value, the view model and the initial
        // binding.
        if ((dirtyFlags & 0xdL) != 0) {



                if (playerViewModel != null) {
                    // read playerViewModel.mStorageTypeLiveData
                    playerViewModelMStorageTypeLiveData = playerViewModel.getMStorageTypeLiveData();
                }
                // Runs even when the LiveData is null, which replaces any registration left from
                // an earlier view model.
                updateLiveDataRegistration(0, playerViewModelMStorageTypeLiveData);


                // getValue may return null, for example before any value has been set.
                if (playerViewModelMStorageTypeLiveData != null) {
                    // read playerViewModel.mStorageTypeLiveData.getValue()
                    playerViewModelMStorageTypeLiveaDataGet = playerViewModelMStorageTypeLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(playerViewModel.mStorageTypeLiveData.getValue())
                playerViewModelMStorageTypeLiveaDataGetInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(playerViewModelMStorageTypeLiveaDataGet)) == (1);
            // safeUnbox turns null into 0, so a missing view model or an unset value counts as
            // "not 1" and selects all_day_video. Only a value of exactly 1 selects event_video.
            if((dirtyFlags & 0xdL) != 0) {
                if(playerViewModelMStorageTypeLiveaDataGetInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read playerViewModelMStorageTypeLiveaDataGetInt1 ? @string/event_video : @string/all_day_video
                tvDownloadTipsAndroidStringAllDayVideoTvDownloadTipsAndroidStringEventVideo = ((playerViewModelMStorageTypeLiveaDataGetInt1) ? (tvDownloadTips.getResources().getString(R.string.event_video)) : (tvDownloadTips.getResources().getString(R.string.all_day_video)));


                // read @string/download_setting_tips
                tvDownloadTipsAndroidStringDownloadSettingTips = tvDownloadTips.getResources().getString(R.string.download_setting_tips);


                // read String.format(@string/download_setting_tips, playerViewModelMStorageTypeLiveaDataGetInt1 ? @string/event_video : @string/all_day_video)
                stringFormatTvDownloadTipsAndroidStringDownloadSettingTipsTvDownloadTipsAndroidStringAllDayVideo = java.lang.String.format(tvDownloadTipsAndroidStringDownloadSettingTips, tvDownloadTipsAndroidStringAllDayVideoTvDownloadTipsAndroidStringEventVideo);
        }
        // Listeners are attached only on the initial-binding pass, because mCallback6 and
        // mCallback7 never change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnDownloadCancel, mCallback6);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnDownloadStart, mCallback7);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a storage type of 1, the text is download_setting_tips formatted with the
            // event_video string. With 0, null or any other value, it is formatted with
            // all_day_video.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadTips, stringFormatTvDownloadTipsAndroidStringDownloadSettingTipsTvDownloadTipsAndroidStringAllDayVideo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // host
        com.hk.garbelix.fragment.ElraNorCloudDownloadFragment host = mHost;
        // host != null
        boolean hostJavaLangObjectNull = false;



        // mHost is read into a local once, and a null host makes either click do nothing.
        switch(sourceId) {
            // Source 1 comes from mCallback6 on the cancel button.
            case 1: {
                // host != null
                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {
                    // host.downloadCancel()
                    host.downloadCancel();
                }
                break;
            }
            // Source 2 comes from mCallback7 on the start button.
            case 2: {
                // host != null
                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {
                    // host.startDownload()
                    host.startDownload();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerViewModel.mStorageTypeLiveData
        flag 1 (0x2L): host
        flag 2 (0x4L): playerViewModel
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): playerViewModel.mStorageTypeLiveData.getValue() != 1
        flag 5 (0x20L): playerViewModel.mStorageTypeLiveData.getValue() == 1
    flag mapping end*/
}
