/*
 * Connects the customer-detail layout's views to two variables: a problem-list entry whose two
 * titles fill the title text views, and a detail fragment whose navigation methods run when the
 * home and previous views are clicked. Each setter records a bit in a dirty-flag mask and asks for
 * a rebind. executeBindings later reads and clears that mask and writes only the views tied to the
 * bits that are set. Click listeners are attached on the first pass and route through
 * _internalCallbackOnClick by a numeric source id, reading the fragment at click time.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.util.AppComponent;

public class FragmentCustomerListDetailBindingImpl extends FragmentCustomerListDetailBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 5 to 8 are found by
        // these ids, while slots 0 to 4 are found through view tags that the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 5);
        sViewsWithIds.put(R.id.clContnet, 6);
        sViewsWithIds.put(R.id.wvWebview, 7);
        sViewsWithIds.put(R.id.tvDetailTip, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentCustomerListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each view indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not slot order; for example, slot 0,
        // the root ConstraintLayout, becomes clContentAll as the second view argument. Reordering
        // either list mismatches the casts or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the tags that mapBindings used to find slots 0 to 4; setRootTag then marks the
        // root as owned by this binding.
        this.clContentAll.setTag(null);
        this.tvHome.setTag(null);
        this.tvPre.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, which makes the first pass attach the click listeners as well as write the
        // titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id of "it"
        if (4 == variableId) {
            setIt((com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean) variable);
        }
        // variable id of "host"
        else if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.CustomerDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIt(@Nullable com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean It) {
        this.mIt = It;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.CustomerDetailFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setter running during this pass sets
        // fresh bits that the next pass will handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = null;
        java.lang.String title = null;
        com.hk.garbelix.bean.HhProblemListBean.HhProblemListListBean it = mIt;
        com.hk.garbelix.fragment.CustomerDetailFragment host = mHost;

        // Mask 0x5 combines bit 0x1 (entry changed) and bit 0x4 (full invalidation). After setIt
        // alone, the mask is 0x1, and 0x1 & 0x5 = 0x1, so both titles are read. getTitle feeds
        // tvTitleSub and getSuperTitle feeds tvTitle.
        if ((dirtyFlags & 0x5L) != 0) {



                if (it != null) {
                    // read subTitle
                    subTitle = it.getTitle();
                    // read title
                    title = it.getSuperTitle();
                }
        }
        // Only a full invalidation sets the listeners; they need setting once because the callback
        // objects are final and look up the fragment when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            AppComponent.setViewClickListener(this.tvHome, mCallback20);
            AppComponent.setViewClickListener(this.tvPre, mCallback21);
        }
        // When the entry is null both strings stay null and the text views are set with null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub, subTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // host != null
        boolean hostJavaLangObjectNull = false;
        // host
        com.hk.garbelix.fragment.CustomerDetailFragment host = mHost;



        switch(sourceId) {
            case 1: {
                // host.gotoHome()
                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {



                    host.gotoHome();
                }
                break;
            }
            case 2: {
                // host.gotoPre()
                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {



                    host.gotoPre();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): it
        flag 1 (0x2L): host
        flag 2 (0x4L): null
    flag mapping end*/
}
