/*
 * Concrete binding for adapter_feed_back_pic. It switches between an image panel and an empty
 * panel from the item's emtpty flag, and routes clicks on the clear button to the host adapter.
 * Setting item or host records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views that depend on them. The
 * click listener is created once in the constructor and attached only on a full rebind. At click
 * time it reads the current item and host fields, not values captured when the views were bound.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class AdapterFeedBackPicBindingImpl extends AdapterFeedBackPicBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivContnent is mapped by id, to slot 4. The other views fill slots 0 to 3, so
        // mapBindings is sized 5.
        sViewsWithIds.put(R.id.ivContnent, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AdapterFeedBackPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterFeedBackPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.ivClearVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEmptyView.setTag(null);
        this.rlImgContent.setTag(null);
        setRootTag(root);
        // Source id 1 tags this listener. _internalCallbackOnClick does not check sourceId because
        // this is the only callback.
        mCallback8 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It forces the listener to be attached, and because
                // it falls inside the 0x5 mask, it also makes the visibilities be recomputed.
                mDirtyFlags = 0x4L;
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
        // variable ids: 5 is item, 3 is host
        if (5 == variableId) {
            setItem((com.hk.garbelix.bean.FeedBackPicBean) variable);
        }
        else if (3 == variableId) {
            setHost((com.hk.garbelix.adapter.FeedBackPicAdapter) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hk.garbelix.bean.FeedBackPicBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks item as changed. executeBindings tests it through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.hk.garbelix.adapter.FeedBackPicAdapter Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x2 marks host as changed. No view reads host during binding, so this bit alone
            // updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter called while bindings
            // run sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.bean.FeedBackPicBean item = mItem;
        com.hk.garbelix.adapter.FeedBackPicAdapter host = mHost;

        int rlEmptyViewandroidVisibilityVisibleandroidVisibilityGone = 0;
        boolean itemEmtpty = false;
        int rlImgContentandroidVisibilityVisibleandroidVisibilityGone = 0;

        // 0x5 combines the item bit and the full-rebind bit, so visibilities are recomputed after
        // setItem or invalidateAll, but not after setHost alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item counts as not empty, which shows the image panel and hides the
                // placeholder.
                if (item != null) {
                    // read item.emtpty
                    itemEmtpty = item.getEmtpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemEmtpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // Worked example: emtpty true gives the placeholder 0 (View.VISIBLE) and the image
                // panel 8 (View.GONE); emtpty false gives the reverse.
                rlEmptyViewandroidVisibilityVisibleandroidVisibilityGone = ((itemEmtpty) ? (0) : (8));
                rlImgContentandroidVisibilityVisibleandroidVisibilityGone = ((itemEmtpty) ? (8) : (0));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, so the listener is set after construction or
            // invalidateAll, not on each item change.
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivClearVideo, mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The clear button takes the image panel's visibility, so it is hidden whenever the
            // placeholder is shown.
            this.ivClearVideo.setVisibility(rlImgContentandroidVisibilityVisibleandroidVisibilityGone);
            this.rlEmptyView.setVisibility(rlEmptyViewandroidVisibilityVisibleandroidVisibilityGone);
            this.rlImgContent.setVisibility(rlImgContentandroidVisibilityVisibleandroidVisibilityGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.hk.garbelix.bean.FeedBackPicBean item = mItem;
        com.hk.garbelix.adapter.FeedBackPicAdapter host = mHost;
        boolean hostJavaLangObjectNull = false;

        // True when host is set. item is not checked and may reach gotoDelete as null.
        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {

            host.gotoDelete(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
