/*
 * Connects the main cloud playback layout to a CloudPlayBackViewModel and an ElraNorCloudFragment
 * host, and passes both down to two included layout bindings. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings then sends the host to both included bindings and the view
 * model only to the date-change binding, attaches the pull-out icon listener on the first pass,
 * and finally runs the included bindings' own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into both included bindings, so they stay in step with this one.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ElranorCloudFragmentLayoutBindingImpl extends ElranorCloudFragmentLayoutBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots. The root at index 0 includes the action container as slot 3, and
        // viewPagerContainer at index 2 includes the date-change container as slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_playback_action_container"},
            new int[] {3},
            new int[] {R.layout.layout_playback_action_container});
        sIncludes.setIncludes(2, 
            new String[] {"layout_playback_date_change_container"},
            new int[] {4},
            new int[] {R.layout.layout_playback_date_change_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that take part in no expression are found by id and placed in slots 5 to 16.
        sViewsWithIds.put(R.id.videoViewContainer, 5);
        sViewsWithIds.put(R.id.videoViewLoadSirContainer, 6);
        sViewsWithIds.put(R.id.videoViewParent, 7);
        sViewsWithIds.put(R.id.videoView, 8);
        sViewsWithIds.put(R.id.secondVideoView, 9);
        sViewsWithIds.put(R.id.screenshotPopView, 10);
        sViewsWithIds.put(R.id.verticalTimeLineContainer, 11);
        sViewsWithIds.put(R.id.timeLineContainer, 12);
        sViewsWithIds.put(R.id.viewPullOut, 13);
        sViewsWithIds.put(R.id.innerContainer, 14);
        sViewsWithIds.put(R.id.expressContainer, 15);
        sViewsWithIds.put(R.id.yifanPlayBackBanner, 16);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback44;

    public ElranorCloudFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ElranorCloudFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the included bindings in slots 0 and 1, and this binding
        // watches both.
        super(bindingComponent, root, 2
            , (com.hk.garbelix.databinding.LayoutPlaybackActionContainerBinding) bindings[3]
            , (com.hk.garbelix.databinding.LayoutPlaybackDateChangeContainerBinding) bindings[4]
            , (com.hk.garbelix.util.ad.AdBannerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hk.garbelix.widget.view.ScreenshotNotifyView) bindings[10]
            , (com.hk.garbelix.widget.player.aliyun.videoview.ElraNorAliyunPlayBackVideoView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (com.hk.garbelix.widget.player.aliyun.videoview.ElraNorAliyunPlayBackVideoView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (com.hk.garbelix.widget.yifan.YifanBannerView) bindings[16]
            );
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.actionContainer);
        setContainedBinding(this.dateChangeContainer);
        this.ivPullOutIcon.setTag(null);
        this.rootContainer.setTag(null);
        this.viewPagerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside masks 0x18 and 0x14 as well as the listener check, so the
                // first pass pushes the host and view model and attaches the listener.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so they rebind completely on the next pass.
        actionContainer.invalidateAll();
        dateChangeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding too.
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
        // Ids 6 and 3 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (6 == variableId) {
            setPlayerViewModel((com.hk.garbelix.viewmodel.CloudPlayBackViewModel) variable);
        }
        else if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorCloudFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.hk.garbelix.viewmodel.CloudPlayBackViewModel PlayerViewModel) {
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14, so only dateChangeContainer receives the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorCloudFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, so both included bindings receive the new host.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner so that their own LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionContainer.setLifecycleOwner(lifecycleOwner);
        dateChangeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is actionContainer and case 1 is dateChangeContainer, matching the local field
        // slots.
        switch (localFieldId) {
            case 0 :
                return onChangeActionContainer((com.hk.garbelix.databinding.LayoutPlaybackActionContainerBinding) object, fieldId);
            case 1 :
                return onChangeDateChangeContainer((com.hk.garbelix.databinding.LayoutPlaybackDateChangeContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionContainer(com.hk.garbelix.databinding.LayoutPlaybackActionContainerBinding ActionContainer, int fieldId) {
        // A fieldId 0 notification from the child sets bit 0x1 and returns true, so a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateChangeContainer(com.hk.garbelix.databinding.LayoutPlaybackDateChangeContainerBinding DateChangeContainer, int fieldId) {
        // Does the same for the date-change child, using bit 0x2.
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
        // Copies and clears the flags under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.viewmodel.CloudPlayBackViewModel playerViewModel = mPlayerViewModel;
        com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;
        // 0x18 is the host bit plus the initial-binding bit.
        if ((dirtyFlags & 0x18L) != 0) {

            this.actionContainer.setHost(host);
            this.dateChangeContainer.setHost(host);
        }
        // 0x14 is the view-model bit plus the initial-binding bit.
        if ((dirtyFlags & 0x14L) != 0) {

            this.dateChangeContainer.setPlayerViewModel(playerViewModel);
        }
        // The listener is attached only on the initial pass, because mCallback44 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivPullOutIcon, mCallback44);
        }
        // The children run after the new values have been pushed into them, so they bind those
        // values in the same pass.
        executeBindingsOn(actionContainer);
        executeBindingsOn(dateChangeContainer);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // host != null
        boolean hostJavaLangObjectNull = false;
        // host
        com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;



        // mHost is read into a local once, and a null host makes the click do nothing.
        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {


            host.slideMenuClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionContainer
        flag 1 (0x2L): dateChangeContainer
        flag 2 (0x4L): playerViewModel
        flag 3 (0x8L): host
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
