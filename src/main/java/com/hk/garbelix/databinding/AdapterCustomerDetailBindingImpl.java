/*
 * Binds one problem-list item and its adapter host to a row layout. The setters record which input
 * changed in a dirty-flag mask and request a rebind. executeBindings later copies the item title
 * into two text views and shows one of two containers, depending on whether the cover URL is
 * empty. Clicks on the content container go through a generated click callback to the host's
 * gotoMainItem with the current item. Bit 0x1 marks the item, 0x2 the host, and 0x4 a full
 * invalidation that also installs the click listener.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class AdapterCustomerDetailBindingImpl extends AdapterCustomerDetailBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are mapped to their slots in the bindings array that
        // mapBindings fills: slots 5 to 9 here, while slots 0 to 4 hold the tagged views that
        // expressions update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 5);
        sViewsWithIds.put(R.id.playerontainer, 6);
        sViewsWithIds.put(R.id.prepareView, 7);
        sViewsWithIds.put(R.id.ivStart, 8);
        sViewsWithIds.put(R.id.ivFull, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public AdapterCustomerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterCustomerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (com.hk.videocontroller.component.PrepareView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.clContent.setTag(null);
        this.clViewodeTag.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; 0x4 falls inside the 0x5 test, so
                // it refreshes texts and visibilities and also installs the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; this binding has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setItem and id 3 to setHost; any other id returns false. A value of the
        // wrong type fails at the cast.
        if (5 == variableId) {
            setItem((com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean) variable);
        }
        else if (3 == variableId) {
            setHost((com.hk.garbelix.adapter.CustomerDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.hk.garbelix.adapter.CustomerDetailAdapter Host) {
        this.mHost = Host;
        synchronized(this) {
            // executeBindings never tests 0x2, so a host change alone updates no views; the new
            // host matters only when a click arrives.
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
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean item = mItem;
        com.hk.garbelix.adapter.CustomerDetailAdapter host = mHost;
        java.lang.String barSubTitle = null;
        java.lang.String itemCoverUrl = null;
        int contentVisibility = 0;
        boolean itemCoverUrlJavaLangStringEmpty = false;
        int tagVisibility = 0;
        java.lang.String itemTitle = null;

        // Runs on an item change (0x1) or a full invalidation (0x4). A null item leaves title and
        // URL null, and isEmpty(null) is true. For example, a null or "" cover_url gives clContent
        // VISIBLE and clViewodeTag GONE, while "a.jpg" gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.cover_url
                    itemCoverUrl = item.getCover_url();
                }
                // read TextUtils.isEmpty(item.cover_url)
                itemCoverUrlJavaLangStringEmpty = android.text.TextUtils.isEmpty(itemCoverUrl);
                // Both text views receive the same title.
                barSubTitle = itemTitle;
            // Bits 0x8 to 0x40 are set only on the local copy and are not tested again in this
            // method.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCoverUrlJavaLangStringEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(item.cover_url) ? View.VISIBLE : View.GONE
                contentVisibility = ((itemCoverUrlJavaLangStringEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(item.cover_url) ? View.GONE : View.VISIBLE
                tagVisibility = ((itemCoverUrlJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is installed only on construction or invalidateAll, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.clContent, this.mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.clContent.setVisibility(contentVisibility);
            this.clViewodeTag.setVisibility(tagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, barSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, barSubTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Fields are read at click time, so the click uses whatever item and host are current
        // then, not those from the last bind. With a null host the click does nothing; a null item
        // is passed through as is.
        com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean item = mItem;
        com.hk.garbelix.adapter.CustomerDetailAdapter host = mHost;
        // localize variables for thread safety
        boolean hostJavaLangObjectNull = false;



        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {




            host.gotoMainItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
