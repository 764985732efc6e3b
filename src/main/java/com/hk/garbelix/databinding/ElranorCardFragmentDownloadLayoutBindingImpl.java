/*
 * Binds the card download screen: it keeps the tips text in step with the view model's
 * storage-type LiveData and sends clicks on the two buttons to the host fragment. Setters and
 * LiveData changes OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The bits are 0x1 for a storage-type LiveData change, 0x2 for a new view model, 0x4 for a new
 * host and 0x8 for everything; the click listeners are attached on the 0x8 pass and read mHost at
 * click time.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ElranorCardFragmentDownloadLayoutBindingImpl extends ElranorCardFragmentDownloadLayoutBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvDownloadTitle, 5);
        sViewsWithIds.put(R.id.tvDownloadSelectedRangeString, 6);
        sViewsWithIds.put(R.id.tvDownloadSelectedRange, 7);
        sViewsWithIds.put(R.id.tvDownloadSelectedDuration, 8);
        sViewsWithIds.put(R.id.downloadTimeView, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Starts as all ones, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ElranorCardFragmentDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the ten views into an array indexed by sViewsWithIds and by the constructor's
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ElranorCardFragmentDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the storage-type LiveData.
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
        // Clears the tags that were used to locate these views.
        this.btnDownloadCancel.setTag(null);
        this.btnDownloadStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDownloadTips.setTag(null);
        // Links the root view to this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // Source ids 2 and 1 select start and cancel in _internalCallbackOnClick.
        mCallback17 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8; both masks in executeBindings include 0x8, so this one bit
                // refreshes the tips text and attaches the listeners.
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
        // Ids 1 and 3 are the variable ids for the view model and the host; any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (1 == variableId) {
            setCardPlaybackViewModel((com.hk.garbelix.viewmodel.CardMainPlayBackViewModel) variable);
        }
        else if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorCardDownloadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardPlaybackViewModel(@Nullable com.hk.garbelix.viewmodel.CardMainPlayBackViewModel CardPlaybackViewModel) {
        this.mCardPlaybackViewModel = CardPlaybackViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's LiveData again and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorCardDownloadFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x4 is outside both masks, so a new host alone recomputes nothing; later clicks
            // simply read the new mHost.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, and it is tied to the storage-type LiveData; returning true
                // asks for a rebind.
                return onChangeCardPlaybackViewModelMStorageTypeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardPlaybackViewModelMStorageTypeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CardPlaybackViewModelMStorageTypeLiveData, int fieldId) {
        // Field id 0 covers a change of the LiveData value itself and sets bit 0x1 so the tips
        // text is recomputed.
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
        long dirtyFlags = 0;
        // Takes and clears the pending bits together, so a change that arrives during this pass
        // marks the binding dirty again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downloadTipsText = null;
        com.hk.garbelix.viewmodel.CardMainPlayBackViewModel cardPlaybackViewModel = mCardPlaybackViewModel;
        java.lang.Integer storageType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> cardPlaybackViewModelMStorageTypeLiveData = null;
        com.hk.garbelix.fragment.ElraNorCardDownloadFragment host = mHost;
        boolean isEventStorageType = false;

        // Any of 0x1, 0x2 or 0x8 recomputes the tips text.
        if ((dirtyFlags & 0xbL) != 0) {



                if (cardPlaybackViewModel != null) {
                    // read cardPlaybackViewModel.mStorageTypeLiveData
                    cardPlaybackViewModelMStorageTypeLiveData = cardPlaybackViewModel.getMStorageTypeLiveData();
                }
                // Moves the observer to the current LiveData, passing null when there is no view
                // model.
                updateLiveDataRegistration(0, cardPlaybackViewModelMStorageTypeLiveData);


                // A null view model, LiveData or value unboxes to 0, and only exactly 1 counts as
                // event storage. For example, 1 formats download_setting_tips with event_video,
                // while 0, 2 or null use all_day_video.
                if (cardPlaybackViewModelMStorageTypeLiveData != null) {
                    // read cardPlaybackViewModel.mStorageTypeLiveData.getValue()
                    storageType = cardPlaybackViewModelMStorageTypeLiveData.getValue();
                }


                // read (cardPlaybackViewModel.mStorageTypeLiveData.getValue()) == (1)
                isEventStorageType = (androidx.databinding.ViewDataBinding.safeUnbox(storageType)) == (1);
            if((dirtyFlags & 0xbL) != 0) {
                if(isEventStorageType) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read (cardPlaybackViewModel.mStorageTypeLiveData.getValue()) == (1) ? @string/event_video : @string/all_day_video
            downloadTipsText = ((isEventStorageType) ? (tvDownloadTips.getResources().getString(R.string.event_video)) : (tvDownloadTips.getResources().getString(R.string.all_day_video)));
            // read String.format(@string/download_setting_tips, (cardPlaybackViewModel.mStorageTypeLiveData.getValue()) == (1) ? @string/event_video : @string/all_day_video)
            downloadTipsText = java.lang.String.format(tvDownloadTips.getResources().getString(R.string.download_setting_tips), downloadTipsText);
        }
        // Runs only on a full invalidate; the listeners never need replacing, because they look up
        // mHost on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnDownloadCancel, mCallback16);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnDownloadStart, mCallback17);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Also runs without a view model, so the view shows the all-day wording rather than
            // stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadTips, downloadTipsText);
        }
    }
    /**
     * Handles clicks from both button listeners and dispatches on the source id each listener was
     * built with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // host
        com.hk.garbelix.fragment.ElraNorCardDownloadFragment host = mHost;
        // host != null
        boolean hostNotNull = false;



        switch(sourceId) {
            case 1: {
                // host != null
                hostNotNull = (host) != (null);
                // A cancel click that arrives before setHost, or after the host has been set to
                // null, is ignored.
                if (hostNotNull) {



                    host.downloadCancel();
                }
                break;
            }
            case 2: {
                // host != null
                hostNotNull = (host) != (null);
                // The same null check applies to the start button.
                if (hostNotNull) {



                    host.startDownload();
                }
                break;
            }
        }
    }
}
