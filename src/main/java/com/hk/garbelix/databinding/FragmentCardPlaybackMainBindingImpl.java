/*
 * Binds the card playback main layout to a host fragment and a CardMainPlayBackViewModel, with
 * mapBindings collecting 20 view slots that include three nested layout bindings. Setting host or
 * the view model marks a bit in mDirtyFlags and requests a rebind. executeBindings then copies and
 * clears the flags, passes host to the action and date-change containers and the view model to the
 * date-change container, and runs each nested binding. Clicks on the center play button and the
 * pull-out icon go through _internalCallbackOnClick to host, and do nothing while host is null.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class FragmentCardPlaybackMainBindingImpl extends FragmentCardPlaybackMainBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 20 matches the binding slot count. Each setIncludes call places an included
        // layout's binding in a slot under the view in the first argument; for example,
        // layout_card_playback_action_container lands in slot 8 under the root view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"layout_card_playback_action_container"},
            new int[] {8},
            new int[] {R.layout.layout_card_playback_action_container});
        sIncludes.setIncludes(1,
            new String[] {"playback_bottom_control_view"},
            new int[] {7},
            new int[] {R.layout.playback_bottom_control_view});
        sIncludes.setIncludes(4,
            new String[] {"layout_card_playback_date_change_container"},
            new int[] {9},
            new int[] {R.layout.layout_card_playback_date_change_container});
        // Maps view IDs to binding slots so mapBindings can place views it finds only by ID. Slots
        // 5 and 6 are later wrapped by ViewVideoLoadingLayoutBinding and ViewOfflineBinding, not
        // treated as included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLoad, 5);
        sViewsWithIds.put(R.id.viewOffline, 6);
        sViewsWithIds.put(R.id.videoViewContainer, 10);
        sViewsWithIds.put(R.id.videoViewLoadSirContainer, 11);
        sViewsWithIds.put(R.id.hmMediaRenderView, 12);
        sViewsWithIds.put(R.id.noVideoView, 13);
        sViewsWithIds.put(R.id.tv_icontip, 14);
        sViewsWithIds.put(R.id.screenshotPopView, 15);
        sViewsWithIds.put(R.id.verticalTimeLineContainer, 16);
        sViewsWithIds.put(R.id.timeLineContainer, 17);
        sViewsWithIds.put(R.id.viewPullOut, 18);
        sViewsWithIds.put(R.id.innerContainer, 19);
    }
    /**
     * Created once in the constructor with source IDs 1 and 2, which are the cases
     * _internalCallbackOnClick switches on; the fields are final, so they never change afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FragmentCardPlaybackMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 here must equal the slot count used for sIncludes, because the private
        // constructor casts the returned array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCardPlaybackMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the three nested bindings numbered 0 to 2
        // in onFieldChange. Each index cast here must match the slot given in the static tables,
        // or the cast throws ClassCastException.
        super(bindingComponent, root, 3
            , (com.hk.garbelix.databinding.LayoutCardPlaybackActionContainerBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.hk.garbelix.databinding.LayoutCardPlaybackDateChangeContainerBinding) bindings[9]
            , (com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hk.garbelix.widget.view.ScreenshotNotifyView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.hk.garbelix.databinding.PlaybackBottomControlViewBinding) bindings[7]
            , (bindings[5] != null) ? com.hk.garbelix.databinding.ViewVideoLoadingLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? com.hk.garbelix.databinding.ViewOfflineBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[18]
            );
        // Registers this binding as the container of the included binding, so rebind requests from
        // that binding are routed through this one.
        setContainedBinding(this.actionContainer);
        // Clears the tag that inflation left on the view once mapBindings has used it to find the
        // view's slot.
        this.btnPlayCenter.setTag(null);
        setContainedBinding(this.dateChangeContainer);
        this.ivPullOutIcon.setTag(null);
        this.rootContainer.setTag(null);
        this.videoViewParent.setTag(null);
        setContainedBinding(this.viewControl);
        this.viewPagerContainer.setTag(null);
        // Associates this binding with the root view so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback33 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        // Sets the invalidate-all flag, so the first executeBindings installs the click listeners
        // and pushes host and the view model even while both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x20 (flag 5) alone triggers every branch in
                // executeBindings, because each mask tested there includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so their own views refresh when
        // executeBindingsOn runs them.
        viewControl.invalidateAll();
        actionContainer.invalidateAll();
        dateChangeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or any nested binding has
            // pending bindings; only the local flags are read under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewControl.hasPendingBindings()) {
            return true;
        }
        if (actionContainer.hasPendingBindings()) {
            return true;
        }
        if (dateChangeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 3 and 2 are host and cardPlayerViewModel, the same numbers passed to
        // notifyPropertyChanged. Any other ID returns false to show the variable does not belong
        // to this layout.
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
            // Flag 3 (0x8) is tested through mask 0x28 in executeBindings, so the new host reaches
            // both containers on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCardPlayerViewModel(@Nullable com.hk.garbelix.viewmodel.CardMainPlayBackViewModel CardPlayerViewModel) {
        this.mCardPlayerViewModel = CardPlayerViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is tested through mask 0x30, which updates only the date-change
            // container's view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down so each nested binding uses the owner this binding
        // uses.
        super.setLifecycleOwner(lifecycleOwner);
        viewControl.setLifecycleOwner(lifecycleOwner);
        actionContainer.setLifecycleOwner(lifecycleOwner);
        dateChangeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each nested binding was registered under: 0 is the action
        // container, 1 the date-change container and 2 view control. Returning true marks this
        // binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActionContainer((com.hk.garbelix.databinding.LayoutCardPlaybackActionContainerBinding) object, fieldId);
            case 1 :
                return onChangeDateChangeContainer((com.hk.garbelix.databinding.LayoutCardPlaybackDateChangeContainerBinding) object, fieldId);
            case 2 :
                return onChangeViewControl((com.hk.garbelix.databinding.PlaybackBottomControlViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionContainer(com.hk.garbelix.databinding.LayoutCardPlaybackActionContainerBinding ActionContainer, int fieldId) {
        // Only fieldId 0 (BR._all, a change to the whole object) sets flag 0, which
        // hasPendingBindings then reports. A change to a single property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateChangeContainer(com.hk.garbelix.databinding.LayoutCardPlaybackDateChangeContainerBinding DateChangeContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewControl(com.hk.garbelix.databinding.PlaybackBottomControlViewBinding ViewControl, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter that runs on another thread
        // during binding leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment host = mHost;
        com.hk.garbelix.viewmodel.CardMainPlayBackViewModel cardPlayerViewModel = mCardPlayerViewModel;

        // Example: after setHost alone, dirtyFlags is 0x8, and 0x8 & 0x28 is nonzero, so both
        // containers receive host; 0x8 & 0x20 and 0x8 & 0x30 are zero, so the other two branches
        // are skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.actionContainer.setHost(host);
            this.dateChangeContainer.setHost(host);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full invalidation, since the two callbacks stay the same
            // for the life of the binding.
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnPlayCenter, mCallback33);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivPullOutIcon, mCallback34);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.dateChangeContainer.setCardPlayerViewModel(cardPlayerViewModel);
        }
        // The nested bindings run after this one has pushed its values into them, so they bind
        // with the current host and view model.
        executeBindingsOn(viewControl);
        executeBindingsOn(actionContainer);
        executeBindingsOn(dateChangeContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the ID each OnClickListener got in the constructor: 1 for the center play
        // button and 2 for the pull-out icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;

                hostJavaLangObjectNull = (host) != (null);
                // A click that arrives before setHost is ignored.
                if (hostJavaLangObjectNull) {
                    host.gotocenterPlay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;

                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {
                    host.slideMenuClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionContainer
        flag 1 (0x2L): dateChangeContainer
        flag 2 (0x4L): viewControl
        flag 3 (0x8L): host
        flag 4 (0x10L): cardPlayerViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
