/*
 * Keeps the views of a title bar layout in step with an observable TitleBar model, and sends
 * clicks on its two side images and two side texts back to that model. The constructor picks the
 * nine views out of the layout, builds four click callbacks and calls invalidateAll, so the first
 * executeBindings pass writes every view. After that, setTitlebar, or a change in any of the
 * fifteen watched slots (the model itself plus fourteen of its observable fields), sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the affected fields and re-registers on them, and writes only the views
 * whose bits are set. The dirty mask is the shared state, and every read or write of it happens
 * inside synchronized(this).
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

/**
 * Implementing the generated callback Listener lets each of the four OnClickListener instances
 * route its click back to _internalCallbackOnClick, tagged with its own source id.
 */
public class CommonTitlebarBindingImpl extends CommonTitlebarBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to fixed slots in the bindings array, so
     * mapBindings can still hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two barriers get slots 7 and 8, the last two of the nine slots passed to
        // mapBindings, and the constructor casts exactly those slots to Barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_left, 7);
        sViewsWithIds.put(R.id.barrier_right, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 9-slot array: tagged views land in their own slots,
     * and the two barriers land in slots 7 and 8 from sViewsWithIds.
     */
    public CommonTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local observable slots, and it matches the ids 0 to 14 used by
        // updateRegistration and onFieldChange. The order of the casts fixes which field each view
        // lands in; slot 0, the root ConstraintLayout, becomes titlebarBg.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used these tags to place each view in the array, so they are
        // cleared here.
        this.bottomLine.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.titlebarBg.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.hk.garbelix.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first pass writes every view even while mTitlebar is
        // still null.
        invalidateAll();
    }

    /**
     * 0x8000 (bit 15) is the full-rebind bit, and every test mask in executeBindings includes it,
     * so setting only this bit runs every read block and every view write. Plain assignment is
     * enough because this one bit already covers every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit, the full-rebind bit included, has not yet been taken by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is handled, by passing the value to setTitlebar. Any other id returns
     * false so the caller knows this layout does not hold that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            // A non-TitleBar object passed under id 7 fails this cast with ClassCastException;
            // null passes through and clears the model.
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 2 watches the TitleBar itself, so its whole-object change notifications arrive in
     * onChangeTitlebar. Bit 0x4 is part of every per-field mask in executeBindings except the
     * click-listener one. Swapping the model therefore re-reads all fourteen fields and moves each
     * registration onto the new model's objects.
     */
    @Override
    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // Re-registering slot 2 replaces the listener on the previous model, so the old TitleBar
        // stops triggering rebinds of this layout.
        updateRegistration(2, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding that variable 7 changed; requestRebind then
        // schedules the pass that applies bit 0x4.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot that was passed to
     * updateRegistration. Each slot n sets dirty bit 1 << n: for example, slot 5 (rightTextColor)
     * sets 0x20 and slot 14 (rightTextString) sets 0x4000. A true return tells the base class that
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarLeftImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitlebarLeftTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
            case 3 :
                return onChangeTitlebarRightImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitlebarLeftTextString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitlebarRightTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeTitlebarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTitlebarRightImageResId((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeTitlebarRightTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeTitlebarRightTextEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeTitlebarBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeTitlebarLeftImageResId((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeTitlebarLeftTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeTitlebarBottomLineVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeTitlebarRightTextString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slot ids outside 0 to 14 are never registered here, so they report no change.
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1. Only fieldId 0, the id sent for a whole-value change such as set()
     * on an ObservableBoolean, marks the bit; any other id returns false and causes no rebind.
     */
    private boolean onChangeTitlebarLeftImageVisible(androidx.databinding.ObservableBoolean TitlebarLeftImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which feeds tvLeft's visibility.
     */
    private boolean onChangeTitlebarLeftTextVisible(androidx.databinding.ObservableBoolean TitlebarLeftTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model itself, only a whole-object change (fieldId 0) sets 0x4 and re-reads every
     * field. Notifications for single property ids are ignored, so a change to one field reaches
     * the view only through that field's own observable.
     */
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which feeds ivRight's visibility.
     */
    private boolean onChangeTitlebarRightImageVisible(androidx.databinding.ObservableBoolean TitlebarRightImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which feeds tvLeft's text.
     */
    private boolean onChangeTitlebarLeftTextString(androidx.databinding.ObservableField<java.lang.String> TitlebarLeftTextString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarRightTextColor(androidx.databinding.ObservableInt TitlebarRightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which feeds tvTitle's text.
     */
    private boolean onChangeTitlebarTitle(androidx.databinding.ObservableField<java.lang.String> TitlebarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarRightImageResId(androidx.databinding.ObservableInt TitlebarRightImageResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, which feeds tvRight's visibility.
     */
    private boolean onChangeTitlebarRightTextVisible(androidx.databinding.ObservableBoolean TitlebarRightTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarRightTextEnable(androidx.databinding.ObservableBoolean TitlebarRightTextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400, which feeds the background of the root layout.
     */
    private boolean onChangeTitlebarBackgroundColor(androidx.databinding.ObservableInt TitlebarBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarLeftImageResId(androidx.databinding.ObservableInt TitlebarLeftImageResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarLeftTextColor(androidx.databinding.ObservableInt TitlebarLeftTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 maps to bit 0x2000, which feeds bottomLine's visibility.
     */
    private boolean onChangeTitlebarBottomLineVisible(androidx.databinding.ObservableBoolean TitlebarBottomLineVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 maps to bit 0x4000, which feeds tvRight's text.
     */
    private boolean onChangeTitlebarRightTextString(androidx.databinding.ObservableField<java.lang.String> TitlebarRightTextString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads the needed values from the model and re-registers on
     * them, then it writes to the views. Each write is gated by the same mask as the read block
     * that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at false, null and 0. When mTitlebar or one of its observables is null,
        // the views therefore receive GONE (INVISIBLE for bottomLine), null text, colour 0,
        // resource id 0 and enabled false.
        boolean titlebarLeftImageVisibleGet = false;
        androidx.databinding.ObservableBoolean titlebarLeftImageVisible = null;
        int ivLeftVISIBLEViewGONE = 0;
        boolean titlebarLeftTextVisibleGet = false;
        androidx.databinding.ObservableBoolean titlebarLeftTextVisible = null;
        int tvLeftVISIBLEViewGONE = 0;
        boolean titlebarRightImageVisibleGet = false;
        androidx.databinding.ObservableBoolean titlebarRightImageVisible = null;
        int ivRightVISIBLEViewGONE = 0;
        java.lang.String titlebarLeftTextStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> titlebarLeftTextString = null;
        int titlebarRightTextColorGet = 0;
        androidx.databinding.ObservableInt titlebarRightTextColor = null;
        java.lang.String titlebarTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> titlebarTitle = null;
        int titlebarRightImageResIdGet = 0;
        androidx.databinding.ObservableInt titlebarRightImageResId = null;
        boolean titlebarRightTextVisibleGet = false;
        androidx.databinding.ObservableBoolean titlebarRightTextVisible = null;
        int tvRightVISIBLEViewGONE = 0;
        boolean titlebarRightTextEnableGet = false;
        androidx.databinding.ObservableBoolean titlebarRightTextEnable = null;
        int titlebarBackgroundColorGet = 0;
        androidx.databinding.ObservableInt titlebarBackgroundColor = null;
        int titlebarLeftImageResIdGet = 0;
        androidx.databinding.ObservableInt titlebarLeftImageResId = null;
        int titlebarLeftTextColorGet = 0;
        androidx.databinding.ObservableInt titlebarLeftTextColor = null;
        // The model is read once into a local, so the whole pass works on one TitleBar even if
        // setTitlebar runs at the same time.
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;
        boolean titlebarBottomLineVisibleGet = false;
        int titlebarBottomLineVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean titlebarBottomLineVisible = null;
        java.lang.String titlebarRightTextStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> titlebarRightTextString = null;

        // On entry the mask can hold only bits 0 to 15, so this test passes whenever any input bit
        // is set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0x8005 is leftImageVisible (0x1), plus the model (0x4), plus full rebind (0x8000).
            // For example, if only rightTextColor changed (0x20), then 0x20 & 0x8005 is 0 and this
            // block is skipped.
            if ((dirtyFlags & 0x8005L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.leftImageVisible
                        titlebarLeftImageVisible = titlebar.leftImageVisible;
                    }
                    // Called even when the observable is null: that drops the listener left on the
                    // previous model's field, and a non-null value gets a fresh listener.
                    updateRegistration(0, titlebarLeftImageVisible);


                    if (titlebarLeftImageVisible != null) {
                        // read Titlebar.leftImageVisible.get()
                        titlebarLeftImageVisibleGet = titlebarLeftImageVisible.get();
                    }
                if((dirtyFlags & 0x8005L) != 0) {
                    if(titlebarLeftImageVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read titlebarLeftImageVisible.get() ? View.VISIBLE : View.GONE
                    ivLeftVISIBLEViewGONE = ((titlebarLeftImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x8006 is leftTextVisible (0x2) plus the model bit plus full rebind.
            if ((dirtyFlags & 0x8006L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.leftTextVisible
                        titlebarLeftTextVisible = titlebar.leftTextVisible;
                    }
                    updateRegistration(1, titlebarLeftTextVisible);


                    if (titlebarLeftTextVisible != null) {
                        // read Titlebar.leftTextVisible.get()
                        titlebarLeftTextVisibleGet = titlebarLeftTextVisible.get();
                    }
                if((dirtyFlags & 0x8006L) != 0) {
                    if(titlebarLeftTextVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read titlebarLeftTextVisible.get() ? View.VISIBLE : View.GONE
                    tvLeftVISIBLEViewGONE = ((titlebarLeftTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x800c is rightImageVisible (0x8) plus the model bit plus full rebind.
            if ((dirtyFlags & 0x800cL) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.rightImageVisible
                        titlebarRightImageVisible = titlebar.rightImageVisible;
                    }
                    updateRegistration(3, titlebarRightImageVisible);


                    if (titlebarRightImageVisible != null) {
                        // read Titlebar.rightImageVisible.get()
                        titlebarRightImageVisibleGet = titlebarRightImageVisible.get();
                    }
                if((dirtyFlags & 0x800cL) != 0) {
                    if(titlebarRightImageVisibleGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read titlebarRightImageVisible.get() ? View.VISIBLE : View.GONE
                    ivRightVISIBLEViewGONE = ((titlebarRightImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x8014 is leftTextString (0x10) plus the model bit plus full rebind. When no model
            // is set, the text stays null.
            if ((dirtyFlags & 0x8014L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.leftTextString
                        titlebarLeftTextString = titlebar.leftTextString;
                    }
                    updateRegistration(4, titlebarLeftTextString);


                    if (titlebarLeftTextString != null) {
                        // read Titlebar.leftTextString.get()
                        titlebarLeftTextStringGet = titlebarLeftTextString.get();
                    }
            }

            // 0x8024 is rightTextColor (0x20) plus the model bit plus full rebind. The colour
            // stays 0 when no model is set.
            if ((dirtyFlags & 0x8024L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.rightTextColor
                        titlebarRightTextColor = titlebar.rightTextColor;
                    }
                    updateRegistration(5, titlebarRightTextColor);


                    if (titlebarRightTextColor != null) {
                        // read Titlebar.rightTextColor.get()
                        titlebarRightTextColorGet = titlebarRightTextColor.get();
                    }
            }

            if ((dirtyFlags & 0x8044L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.title
                        titlebarTitle = titlebar.title;
                    }
                    updateRegistration(6, titlebarTitle);


                    if (titlebarTitle != null) {
                        // read Titlebar.title.get()
                        titlebarTitleGet = titlebarTitle.get();
                    }
            }

            // 0x8084 is rightImageResId (0x80) plus the model bit plus full rebind.
            if ((dirtyFlags & 0x8084L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.rightImageResId
                        titlebarRightImageResId = titlebar.rightImageResId;
                    }
                    updateRegistration(7, titlebarRightImageResId);


                    if (titlebarRightImageResId != null) {
                        // read Titlebar.rightImageResId.get()
                        titlebarRightImageResIdGet = titlebarRightImageResId.get();
                    }
            }

            if ((dirtyFlags & 0x8104L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.rightTextVisible
                        titlebarRightTextVisible = titlebar.rightTextVisible;
                    }
                    updateRegistration(8, titlebarRightTextVisible);


                    if (titlebarRightTextVisible != null) {
                        // read Titlebar.rightTextVisible.get()
                        titlebarRightTextVisibleGet = titlebarRightTextVisible.get();
                    }
                if((dirtyFlags & 0x8104L) != 0) {
                    if(titlebarRightTextVisibleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read titlebarRightTextVisible.get() ? View.VISIBLE : View.GONE
                    tvRightVISIBLEViewGONE = ((titlebarRightTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x8204 is rightTextEnable (0x200) plus the model bit plus full rebind.
            if ((dirtyFlags & 0x8204L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.rightTextEnable
                        titlebarRightTextEnable = titlebar.rightTextEnable;
                    }
                    updateRegistration(9, titlebarRightTextEnable);


                    if (titlebarRightTextEnable != null) {
                        // read Titlebar.rightTextEnable.get()
                        titlebarRightTextEnableGet = titlebarRightTextEnable.get();
                    }
            }

            if ((dirtyFlags & 0x8404L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.backgroundColor
                        titlebarBackgroundColor = titlebar.backgroundColor;
                    }
                    updateRegistration(10, titlebarBackgroundColor);


                    if (titlebarBackgroundColor != null) {
                        // read Titlebar.backgroundColor.get()
                        titlebarBackgroundColorGet = titlebarBackgroundColor.get();
                    }
            }

            // 0x8804 is leftImageResId (0x800) plus the model bit plus full rebind.
            if ((dirtyFlags & 0x8804L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.leftImageResId
                        titlebarLeftImageResId = titlebar.leftImageResId;
                    }
                    updateRegistration(11, titlebarLeftImageResId);


                    if (titlebarLeftImageResId != null) {
                        // read Titlebar.leftImageResId.get()
                        titlebarLeftImageResIdGet = titlebarLeftImageResId.get();
                    }
            }

            if ((dirtyFlags & 0x9004L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.leftTextColor
                        titlebarLeftTextColor = titlebar.leftTextColor;
                    }
                    updateRegistration(12, titlebarLeftTextColor);


                    if (titlebarLeftTextColor != null) {
                        // read Titlebar.leftTextColor.get()
                        titlebarLeftTextColorGet = titlebarLeftTextColor.get();
                    }
            }

            // 0xa004 is bottomLineVisible (0x2000) plus the model bit plus full rebind. Unlike the
            // other visibility values, false maps to INVISIBLE rather than GONE, so the hidden
            // line keeps its layout space.
            if ((dirtyFlags & 0xa004L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.bottomLineVisible
                        titlebarBottomLineVisible = titlebar.bottomLineVisible;
                    }
                    updateRegistration(13, titlebarBottomLineVisible);


                    if (titlebarBottomLineVisible != null) {
                        // read Titlebar.bottomLineVisible.get()
                        titlebarBottomLineVisibleGet = titlebarBottomLineVisible.get();
                    }
                if((dirtyFlags & 0xa004L) != 0) {
                    if(titlebarBottomLineVisibleGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read titlebarBottomLineVisible.get() ? View.VISIBLE : View.INVISIBLE
                    titlebarBottomLineVisibleViewVISIBLEViewINVISIBLE = ((titlebarBottomLineVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0xc004 is rightTextString (0x4000) plus the model bit plus full rebind.
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (titlebar != null) {
                        // read Titlebar.rightTextString
                        titlebarRightTextString = titlebar.rightTextString;
                    }
                    updateRegistration(14, titlebarRightTextString);


                    if (titlebarRightTextString != null) {
                        // read Titlebar.rightTextString.get()
                        titlebarRightTextStringGet = titlebarRightTextString.get();
                    }
            }
        }
        // Write phase: a view is touched only when a bit feeding it is set. For example, a dirty
        // mask of just 0x2000 updates bottomLine and nothing else.
        if ((dirtyFlags & 0xa004L) != 0) {

            this.bottomLine.setVisibility(titlebarBottomLineVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

            // The raw resource id goes to AppComponent.setImageSrc; it is 0 when the model or its
            // leftImageResId is null.
            com.hk.garbelix.util.AppComponent.setImageSrc(this.ivLeft, titlebarLeftImageResIdGet);
        }
        // The click listeners depend on no model value, only on the full-rebind bit, so they are
        // attached after invalidateAll but not on model changes. The callbacks read mTitlebar when
        // the click happens instead.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivLeft, mCallback1);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivRight, mCallback3);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvLeft, mCallback2);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvRight, mCallback4);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.ivLeft.setVisibility(ivLeftVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8084L) != 0) {

            com.hk.garbelix.util.AppComponent.setImageSrc(this.ivRight, titlebarRightImageResIdGet);
        }
        if ((dirtyFlags & 0x800cL) != 0) {

            this.ivRight.setVisibility(ivRightVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8404L) != 0) {

            // titlebarBg is the root ConstraintLayout from bindings[0]; the int from
            // backgroundColor is handed to AppComponent.setBackgroundColorByRes.
            com.hk.garbelix.util.AppComponent.setBackgroundColorByRes(this.titlebarBg, titlebarBackgroundColorGet);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            // The int is passed to setTextColor directly as a colour value.
            this.tvLeft.setTextColor(titlebarLeftTextColorGet);
        }
        if ((dirtyFlags & 0x8014L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, titlebarLeftTextStringGet);
        }
        if ((dirtyFlags & 0x8006L) != 0) {

            this.tvLeft.setVisibility(tvLeftVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8024L) != 0) {

            this.tvRight.setTextColor(titlebarRightTextColorGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, titlebarRightTextStringGet);
        }
        if ((dirtyFlags & 0x8204L) != 0) {

            // With no model, or a null rightTextEnable, tvRight is set to disabled.
            this.tvRight.setEnabled(titlebarRightTextEnableGet);
        }
        if ((dirtyFlags & 0x8104L) != 0) {

            this.tvRight.setVisibility(tvRightVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8044L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titlebarTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id each OnClickListener was built with in the constructor. Every case
        // reads mTitlebar once and does nothing when it is null, so clicks before setTitlebar have
        // no effect; ids other than 1 to 4 match no case and also do nothing.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // Titlebar != null
        boolean TitlebarJavaLangObjectNull = false;
        // Titlebar
        com.hk.garbelix.widget.titlebar.TitleBar Titlebar = mTitlebar;



        TitlebarJavaLangObjectNull = (Titlebar) != (null);
        if (TitlebarJavaLangObjectNull) {



            // Source 1, the click on ivLeft, goes to the model's back().
            Titlebar.back();
        }
            break;
        }
        case 2: {
        // localize variables for thread safety
        // Titlebar != null
        boolean TitlebarJavaLangObjectNull = false;
        // Titlebar
        com.hk.garbelix.widget.titlebar.TitleBar Titlebar = mTitlebar;



        TitlebarJavaLangObjectNull = (Titlebar) != (null);
        if (TitlebarJavaLangObjectNull) {



            // Source 2, the click on tvLeft.
            Titlebar.leftTextView();
        }
            break;
        }
        case 3: {
        // localize variables for thread safety
        // Titlebar != null
        boolean TitlebarJavaLangObjectNull = false;
        // Titlebar
        com.hk.garbelix.widget.titlebar.TitleBar Titlebar = mTitlebar;



        TitlebarJavaLangObjectNull = (Titlebar) != (null);
        if (TitlebarJavaLangObjectNull) {



            // Source 3, the click on ivRight.
            Titlebar.rightImageView();
        }
            break;
        }
        case 4: {
        // localize variables for thread safety
        // Titlebar != null
        boolean TitlebarJavaLangObjectNull = false;
        // Titlebar
        com.hk.garbelix.widget.titlebar.TitleBar Titlebar = mTitlebar;



        TitlebarJavaLangObjectNull = (Titlebar) != (null);
        if (TitlebarJavaLangObjectNull) {



            // Source 4, the click on tvRight.
            Titlebar.rightTextView();
        }
            break;
        }
        }
    }
}
