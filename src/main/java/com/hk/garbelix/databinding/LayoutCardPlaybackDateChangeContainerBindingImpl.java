/*
 * Concrete binding for the date layout. It observes two LiveData values from the view model, the
 * video list load state in observer slot 1 and the current date string in slot 0. From them it
 * enables or disables four clickable views, and four click wrappers forward taps to the host
 * fragment. Flag bits: 0x1 means the date changed, 0x2 the load state changed, 0x4 a host was set,
 * 0x8 a view model was set and 0x10 a full rebind. Bits above 0x10 only record which branch a
 * condition took. While loading, all four views are disabled; otherwise only the next-day view is
 * disabled, and only when DateUtil.isCurrentDay reports the date as today.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class LayoutCardPlaybackDateChangeContainerBindingImpl extends LayoutCardPlaybackDateChangeContainerBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 12 are found by id. Slots 0 to 8 come from the other views, 13 in all as
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rbVideo, 9);
        sViewsWithIds.put(R.id.rbEvent, 10);
        sViewsWithIds.put(R.id.cbMotionDetection, 11);
        sViewsWithIds.put(R.id.cbHumanDetection, 12);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutCardPlaybackDateChangeContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Takes an array of root views. setRootTag tags every root, and the first one becomes the
        // binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCardPlaybackDateChangeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1, matching the cases in
        // onFieldChange. Slot 0 is ivDayBefore, 1 ivCalendarIcon, 2 tvSelectedDate and 3
        // ivDayAfter.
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
        // Clears the tags on the views that mapBindings located by tag.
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
        mCallback25 = new com.hk.garbelix.generated.callback.OnClickListener(this, 4);
        // Source ids: 1 for the previous-day view, 2 for the calendar icon, 3 for the date text
        // and 4 for the next-day view. These match the wiring in executeBindings and the cases in
        // _internalCallbackOnClick.
        mCallback23 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        // Sets 0x10 so the first pass computes every enabled state and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests (0x1b, 0x1a and 0x10),
                // so it forces all work. Assigning rather than ORing drops bits that were pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the flags and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the host and id 2 the view model, the same ids the setters announce through
        // notifyPropertyChanged. Any other id returns false.
        if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment) variable);
        }
        else if (2 == variableId) {
            setCardPlayerViewModel((com.hk.garbelix.viewmodel.CardMainPlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks, so a host change alone updates no
            // view. Clicks read mHost when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCardPlayerViewModel(@Nullable com.hk.garbelix.viewmodel.CardMainPlayBackViewModel CardPlayerViewModel) {
        this.mCardPlayerViewModel = CardPlayerViewModel;
        synchronized(this) {
            // 0x8 is in both 0x1b and 0x1a, so a new model re-reads both LiveData objects and
            // refreshes all four enabled states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the current date, 1
        // for the load state. Returning true reports that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardPlayerViewModelMCurrentDateLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCardPlayerViewModelVideoListDataStateLiveData((androidx.lifecycle.MutableLiveData<com.elranor.base.network.state.LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardPlayerViewModelMCurrentDateLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CardPlayerViewModelMCurrentDateLiveData, int fieldId) {
        // Bit 0x1 is only in mask 0x1b. A date change therefore recomputes the next-day view's
        // enabled state and leaves the other three views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardPlayerViewModelVideoListDataStateLiveData(androidx.lifecycle.MutableLiveData<com.elranor.base.network.state.LoadState> CardPlayerViewModelVideoListDataStateLiveData, int fieldId) {
        // Bit 0x2 is in both 0x1b and 0x1a, so a load-state change refreshes all four enabled
        // states.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardPlayerViewModelMCurrentDateLiveDataGetValue = null;
        com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;
        // loading or the selected date is today: "next day" is disabled
        boolean cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrueBooleanFalseCardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDayCardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrue = false;
        boolean cardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDay = false;
        boolean cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBool = false;
        boolean cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBoolNot = false;
        androidx.lifecycle.MutableLiveData<com.elranor.base.network.state.LoadState> cardPlayerViewModelVideoListDataStateLiveData = null;
        com.elranor.base.network.state.LoadState cardPlayerViewModelVideoListDataStateLiveDataGetValue = null;
        com.elranor.base.network.state.StateType cardPlayerViewModelVideoListDataStateLiveDataState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> cardPlayerViewModelMCurrentDateLiveData = null;
        com.hk.garbelix.viewmodel.CardMainPlayBackViewModel cardPlayerViewModel = mCardPlayerViewModel;

        // Any of the date, load-state, model or full-rebind bits recomputes whether the list is
        // loading.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (cardPlayerViewModel != null) {
                    // read CardPlayerViewModel.videoListDataStateLiveData
                    cardPlayerViewModelVideoListDataStateLiveData = cardPlayerViewModel.getVideoListDataStateLiveData();
                }
                // Registers the load-state LiveData in observer slot 1, so its later changes reach
                // onFieldChange case 1.
                updateLiveDataRegistration(1, cardPlayerViewModelVideoListDataStateLiveData);


                if (cardPlayerViewModelVideoListDataStateLiveData != null) {
                    // read CardPlayerViewModel.videoListDataStateLiveData.value
                    cardPlayerViewModelVideoListDataStateLiveDataGetValue = cardPlayerViewModelVideoListDataStateLiveData.getValue();
                }


                // If the model, its LiveData or the value is null, state stays null. The LOADING
                // comparison then yields false, so a missing model counts as not loading.
                if (cardPlayerViewModelVideoListDataStateLiveDataGetValue != null) {
                    // read CardPlayerViewModel.videoListDataStateLiveData.value.state
                    cardPlayerViewModelVideoListDataStateLiveDataState = cardPlayerViewModelVideoListDataStateLiveDataGetValue.getState();
                }


                // read StateType.LOADING == CardPlayerViewModel.videoListDataStateLiveData.value.state
                cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBool = com.elranor.base.network.state.StateType.LOADING == cardPlayerViewModelVideoListDataStateLiveDataState;
            // Records the loading branch for the 0x1a views in bit 0x100 (loading) or 0x80 (not
            // loading).
            if((dirtyFlags & 0x1aL) != 0) {
                if(cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBool) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x200 means not loading. Only on that path does the next block need the date,
            // because loading already disables the next-day view.
            if((dirtyFlags & 0x1bL) != 0) {
                if(cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBool) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                // read !(StateType.LOADING == CardPlayerViewModel.videoListDataStateLiveData.value.state)
                cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBoolNot = !cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBool;
            }
        }

        // Reached only when not loading, and it registers the date LiveData in slot 0 only on this
        // path. Example: with the state LOADING, 0x400 is set instead, this block is skipped, and
        // the date is never read.
        if ((dirtyFlags & 0x200L) != 0) {



                if (cardPlayerViewModel != null) {
                    // read CardPlayerViewModel.mCurrentDateLiveData
                    cardPlayerViewModelMCurrentDateLiveData = cardPlayerViewModel.getMCurrentDateLiveData();
                }
                updateLiveDataRegistration(0, cardPlayerViewModelMCurrentDateLiveData);


                // A null LiveData leaves the date string null before it is handed to
                // DateUtil.isCurrentDay.
                if (cardPlayerViewModelMCurrentDateLiveData != null) {
                    // read CardPlayerViewModel.mCurrentDateLiveData.value
                    cardPlayerViewModelMCurrentDateLiveDataGetValue = cardPlayerViewModelMCurrentDateLiveData.getValue();
                }


                // read DateUtil.isCurrentDay(CardPlayerViewModel.mCurrentDateLiveData.value)
                cardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDay = com.hk.garbelix.util.DateUtil.isCurrentDay(cardPlayerViewModelMCurrentDateLiveDataGetValue);
        }

        // The combined flag is true when loading or when the date is today, with 0x40 or 0x20
        // marking the branch. Example: not loading with today's date gives true, while not loading
        // with an earlier date gives false.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read isLoading ? true : DateUtil.isCurrentDay(CardPlayerViewModel.mCurrentDateLiveData.value)
                cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrueBooleanFalseCardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDayCardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrue = cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBool ? true : cardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDay;
                if(cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrueBooleanFalseCardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDayCardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

        // The calendar icon, previous-day view and date text are enabled exactly when not loading.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.ivCalendarIcon.setEnabled(cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBoolNot);
                this.ivDayBefore.setEnabled(cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBoolNot);
                this.tvSelectedDate.setEnabled(cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBoolNot);
        }
        // Negated, so the next-day view is enabled only when not loading and the date is not
        // today.
        if ((dirtyFlags & 0x1bL) != 0) {

                this.ivDayAfter.setEnabled(!cardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrueBooleanFalseCardPlayerViewModelMCurrentDateLiveDataGetValueDateUtilIsCurrentDayCardPlayerViewModelVideoListDataStateLiveDataStateIsLoadingBooltrue);
        }
        // Listeners are attached only on a full rebind, which is the first pass after construction
        // or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivCalendarIcon, mCallback23);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivDayAfter, mCallback25);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivDayBefore, mCallback22);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvSelectedDate, mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 4 calls calendarNextDayClick and 1 calls
        // calendarPreDayClick. Both 2 (calendar icon) and 3 (date text) call calendarClick. With
        // no host set, every click does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    Host.calendarNextDayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    Host.calendarClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    Host.calendarClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    Host.calendarPreDayClick();
                }
                break;
            }
        }
    }
}
