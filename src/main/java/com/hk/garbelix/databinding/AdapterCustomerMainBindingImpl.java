/*
 * Implements the main-list row binding. setItem and setHost record dirty bits and request a
 * rebind. executeBindings writes the item name into the row's text view, and a generated click
 * callback forwards clicks on the content container to the host's gotoMainItem. Bit 0x1 marks the
 * item, 0x2 the host, and 0x4 a full invalidation that also installs the click listener.
 */
package com.hk.garbelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.CustomerMainAdapter;
import com.hk.garbelix.bean.HhCommonProblemBean;
import com.hk.garbelix.generated.callback.OnClickListener;
import com.hk.garbelix.util.AppComponent;

public class AdapterCustomerMainBindingImpl extends AdapterCustomerMainBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // viewLine has no expression and takes slot 2; slots 0 and 1 are the tagged root and text
    // view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewLine, 2);
  }
  // views
  @NonNull
  private final TextView mboundView1;
  // listeners
  private final View.OnClickListener mCallback19;

  public AdapterCustomerMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the bindings array length, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterCustomerMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // clContent is slot 0, the root itself, so the whole row is the click target.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[2]
        );
    this.clContent.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with 0x4, which both refreshes the text and installs the listener in
      // executeBindings.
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
    // Id 5 routes to setItem and id 3 to setHost; any other id returns false without changing
    // state.
    if (5 == variableId) {
      setItem((HhCommonProblemBean.HhCommonProblemDataBean) variable);
    }
    else if (3 == variableId) {
      setHost((CustomerMainAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HhCommonProblemBean.HhCommonProblemDataBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setHost(@Nullable CustomerMainAdapter Host) {
    this.mHost = Host;
    synchronized(this) {
      // executeBindings never tests 0x2, so a host change updates no views; clicks read the host
      // directly.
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
    // The flags are copied and cleared under the lock so that changes made during binding land in
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HhCommonProblemBean.HhCommonProblemDataBean item = mItem;
    CustomerMainAdapter host = mHost;
    java.lang.String barName = null;

    // A null item leaves barName null, and null is then passed to setText.
    if ((dirtyFlags & 0x5L) != 0) {



      if (item != null) {
        // read item.name
        barName = item.getName();
      }
    }
    // The click listener is set only on a full invalidation, never on item changes alone.
    if ((dirtyFlags & 0x4L) != 0) {

      AppComponent.setViewClickListener(this.clContent, this.mCallback19);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, barName);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

    // The item and host are read when the click happens; a null host makes the click a no-op.
    HhCommonProblemBean.HhCommonProblemDataBean item = mItem;
    CustomerMainAdapter host = mHost;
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
