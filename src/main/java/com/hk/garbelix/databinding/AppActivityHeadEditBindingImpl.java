/*
 * Implements the head-edit binding: a root ConstraintLayout holding an included title bar and an
 * ImageView. The constructor maps three slots, adopts the title bar binding as a child and
 * invalidates everything. setTitlebar and the observable callbacks set dirty bits. executeBindings
 * takes and clears them under the lock, and if bit 0x1 or 0x8 is set it forwards the title bar
 * model to the child. Lifecycle owner, invalidation and pending checks are all passed on to the
 * child binding.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class AppActivityHeadEditBindingImpl extends AppActivityHeadEditBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the common_titlebar include, whose binding is placed in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_titlebar"},
        new int[] {1},
        new int[] {R.layout.common_titlebar});
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the ImageView id to slot 2.
    sViewsWithIds.put(R.id.ivHeaderImage, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AppActivityHeadEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 gets the root ConstraintLayout, slot 1 the included binding and slot 2 the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppActivityHeadEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1 to match the base constructor's parameter order.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[2]
      , (com.hk.garbelix.databinding.CommonTitlebarBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Guarantees the first pass pushes the initial title bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites every bit with 0x8, the full-invalidate bit, which the 0x9 mask accepts.
        mDirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8: viewModel, 7: titlebar
    if (8 == variableId) {
      setViewModel((com.hk.garbelix.viewmodel.UserInfoEditViewModel) variable);
    }
    else if (7 == variableId) {
      setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.hk.garbelix.viewmodel.UserInfoEditViewModel ViewModel) {
    // Only stores the reference. executeBindings does not read mViewModel, so no bit is set and no
    // rebind is requested.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
    // Moves the slot 0 observer to the new object. A null clears it.
    updateRegistration(0, Titlebar);
    this.mTitlebar = Titlebar;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Announces property 7 to observers of this binding before the rebind is scheduled.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
      case 1 :
        return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(com.hk.garbelix.databinding.CommonTitlebarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 is not in the 0x9 mask. It only keeps hasPendingBindings true until the next
          // pass.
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
      // Bits are taken and cleared under one lock, so changes made during binding carry over to
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;

    // After setTitlebar the flags are 0x1, and 0x1 & 0x9 = 0x1, so the model is pushed. With only
    // 0x2 set the result is 0 and the push is skipped.
    if ((dirtyFlags & 0x9L) != 0) {

        titleBar.setTitlebar(titlebar);
    }
    // The child binding executes on every pass.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
