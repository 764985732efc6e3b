/*
 * Drives the playback date bar: four clickable date controls forward clicks to an
 * ElraNorCloudFragment host. Their enabled state follows two LiveData values on a
 * CloudPlayBackViewModel: the video list load state and the current date string. Setters and
 * LiveData observers only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and recomputes only what they affect. While the video list is
 * loading, the calendar icon, previous day, date text and next day are all disabled. Otherwise
 * next day is enabled only when DateUtil.isCurrentDay says the current date is not today.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.elranor.base.network.state.LoadState;
import com.elranor.base.network.state.StateType;
import com.hk.garbelix.R;
import com.hk.garbelix.util.DateUtil;

public class LayoutPlaybackDateChangeContainerBindingImpl extends LayoutPlaybackDateChangeContainerBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are mapped to slots 9 to 12 by id. The constructor reads slots 0 to 8
        // for the other views; for example, slot 0 is ivDayBefore and slot 8 is
        // vpTimeLineContainer.
        sViewsWithIds.put(R.id.rbVideo, 9);
        sViewsWithIds.put(R.id.rbEvent, 10);
        sViewsWithIds.put(R.id.cbMotionDetection, 11);
        sViewsWithIds.put(R.id.cbHumanDetection, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public LayoutPlaybackDateChangeContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Takes the layout's root views as an array. 13 is the slot count, one past the highest
        // slot, 12.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPlaybackDateChangeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. 2 is the number of observed LiveData slots: 0 for the
        // current date and 1 for the load state, matching the cases in onFieldChange.
        super(bindingComponent, roots[0], 2
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // The nine views in slots 0 to 8 have their tags reset to null; the radio buttons and the
        // two detection TextViews keep theirs.
        this.alarmTypeGroup.setTag(null);
        this.ivCalendarIcon.setTag(null);
        this.ivDayAfter.setTag(null);
        this.ivDayBefore.setTag(null);
        this.rgVideoEventChoose.setTag(null);
        this.rlHumanDetection.setTag(null);
        this.rlMotionDetection.setTag(null);
        this.tvSelectedDate.setTag(null);
        this.vpTimeLineContainer.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback27 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        // Numbers 1 to 4 are the sourceId cases in _internalCallbackOnClick. mCallback26 is
        // previous day, mCallback27 and mCallback28 both open the calendar, and mCallback29 is
        // next day.
        mCallback29 = new com.hk.garbelix.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone gives a full pass, because it is part of every mask executeBindings
                // tests (0x1b, 0x1a and 0x10), so every view update runs.
                mDirtyFlags = 0x10L;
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
        // 3 selects the host and 6 the view model, the same ids their setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorCloudFragment) variable);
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
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorCloudFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new host updates no view; the click
            // callbacks read mHost when they run.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(@Nullable com.hk.garbelix.viewmodel.CloudPlayBackViewModel PlayerViewModel) {
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            // 0x8 is in both 0x1b and 0x1a, so a new view model re-registers the load state
            // observer and recomputes every enabled state. The current date observer is
            // re-registered only on a pass that is not loading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the current date LiveData and 1 is the load state, as registered by
        // updateLiveDataRegistration in executeBindings. Returning true makes the binding schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerViewModelMCurrentDateLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlayerViewModelVideoListDataStateLiveData((androidx.lifecycle.MutableLiveData<com.elranor.base.network.state.LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelMCurrentDateLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> PlayerViewModelMCurrentDateLiveData, int fieldId) {
        // Only fieldId 0 sets the flag; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in 0x1b but not in 0x1a, so a date change recomputes only the
                    // next-day button. The other three controls depend only on the loading state.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerViewModelVideoListDataStateLiveData(androidx.lifecycle.MutableLiveData<com.elranor.base.network.state.LoadState> PlayerViewModelVideoListDataStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in both masks, so a load state change refreshes all four enabled
                    // states.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;
        com.hk.garbelix.viewmodel.CloudPlayBackViewModel playerViewModel = mPlayerViewModel;
        boolean dateViewIsEnable = false;
        boolean calendarNextDayIsEnable = false;
        boolean isDateLoading = false;
        boolean isCurrentDay = false;

        // 0x1b covers the current date, load state, view model and invalidate all. A null view
        // model, LiveData or value gives a null state, which counts as not loading.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read playerViewModel.getVideoListDataStateLiveData().getValue().getState()
            MutableLiveData<LoadState> videoListDataStateLiveData = (playerViewModel != null) ? playerViewModel.getVideoListDataStateLiveData() : null;
            // Points observation slot 1 at this LiveData, replacing any earlier registration; a
            // null LiveData leaves the slot unobserved.
            updateLiveDataRegistration(1, videoListDataStateLiveData);
            LoadState videoListDataState = (videoListDataStateLiveData != null) ? videoListDataStateLiveData.getValue() : null;
            StateType videoListState = (videoListDataState != null) ? videoListDataState.getState() : null;
            isDateLoading = StateType.LOADING == videoListState;
            if (isDateLoading) {
                // 0x40 and 0x20 record which branch was taken; 0x20 gates the read of the current
                // date below.
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // Skipped when only the date changed (0x1). In that case dateViewIsEnable keeps its
            // false default but is never applied, because the setEnabled block uses the same 0x1a
            // mask.
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= isDateLoading ? 0x100L : 0x80L;
                dateViewIsEnable = !isDateLoading;
            }
        }
        // the current date is only read while the video list is not loading
        if ((dirtyFlags & 0x20L) != 0) {
            MutableLiveData<String> currentDateLiveData = (playerViewModel != null) ? playerViewModel.getMCurrentDateLiveData() : null;
            // Slot 0 is re-registered only on a pass that is not loading; while loading, any
            // earlier current date observation stays in place.
            updateLiveDataRegistration(0, currentDateLiveData);
            isCurrentDay = DateUtil.isCurrentDay((currentDateLiveData != null) ? currentDateLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: not loading, with a date DateUtil reports as not today, gives isCurrentDay
            // false and calendarNextDayIsEnable true, so ivDayAfter is enabled. A LOADING state
            // forces isCurrentDay true and so disables it.
            if (isDateLoading) {
                isCurrentDay = true;
            }
            dirtyFlags |= isCurrentDay ? 0x400L : 0x200L;
            // no next day from today or while loading
            calendarNextDayIsEnable = !isCurrentDay;
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivCalendarIcon, mCallback27);
            // Attached only on invalidate all: ivDayAfter gets next day and ivDayBefore previous
            // day, while ivCalendarIcon above and tvSelectedDate below both open the calendar.
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivDayAfter, mCallback29);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivDayBefore, mCallback26);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvSelectedDate, mCallback28);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.ivCalendarIcon.setEnabled(dateViewIsEnable);
            // Example: a LOADING state gives dateViewIsEnable false, which disables the calendar
            // icon, previous day and date text until a later state change arrives.
            this.ivDayBefore.setEnabled(dateViewIsEnable);
            this.tvSelectedDate.setEnabled(dateViewIsEnable);
        }
        // Also runs on a date-only change, so ivDayAfter follows the current date even when the
        // other three controls are left as they are.
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            this.ivDayAfter.setEnabled(calendarNextDayIsEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHost before the null check, and a click with no host is ignored. Cases
        // 2 and 3 both call calendarClick, so the calendar icon and the date text behave the same.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.calendarPreDayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // host != null
                boolean hostJavaLangObjectNull = false;
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.calendarClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // host != null
                boolean hostJavaLangObjectNull = false;
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.calendarClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // host != null
                boolean hostJavaLangObjectNull = false;
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.calendarNextDayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerViewModel.mCurrentDateLiveData
        flag 1 (0x2L): playerViewModel.videoListDataStateLiveData
        flag 2 (0x4L): host
        flag 3 (0x8L): playerViewModel
        flag 4 (0x10L): invalidate all
        flags 5 to 10 (0x20L to 0x400L): branches taken during executeBindings
    flag mapping end*/
}
