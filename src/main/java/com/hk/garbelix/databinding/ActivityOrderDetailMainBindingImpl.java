/*
 * Implements the order detail binding. Setters store the order item, host activity or title bar
 * model, OR a bit into mDirtyFlags and request a rebind; executeBindings later turns the collected
 * bits into view updates. Bit 0x1 is the title bar model, 0x4 the item, 0x8 the host and 0x10 a
 * full invalidation, and masks such as 0x14 combine them so that a view is rewritten when its
 * source changed or everything is invalid. The pay button click goes through a numbered callback
 * to host.startPay. Flags are read and written under the instance lock, while view work happens
 * outside it.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ActivityOrderDetailMainBindingImpl extends ActivityOrderDetailMainBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen binding slots, and slot 10 of the root layout (index 0) holds the
        // included common_titlebar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {10},
            new int[] {R.layout.common_titlebar});
        // The views found by id go into slots 11 to 15. They are labels that the binding pass
        // never writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderNameLeft, 11);
        sViewsWithIds.put(R.id.tvOrderDeviceIdLeft, 12);
        sViewsWithIds.put(R.id.tvOrderNoLeft, 13);
        sViewsWithIds.put(R.id.tvOrderPayTypeLeft, 14);
        sViewsWithIds.put(R.id.tvOrderCreateTimeLeft, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root view once and fills the 16-slot array that the private
     * constructor unpacks.
     */
    public ActivityOrderDetailMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so the slot numbers must stay in step
        // with the static tables: btnStartPay is slot 9, titleBar slot 10 and tvOrderPriceLeft
        // slot 3. The 2 reserves observable slot 0 for the title bar model and slot 1 for the
        // included binding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (com.hk.garbelix.databinding.CommonTitlebarBinding) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are captured, so these views no longer carry binding
        // markers.
        this.btnStartPay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This registers titleBar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.tvOrderCreateTime.setTag(null);
        this.tvOrderDeviceId.setTag(null);
        this.tvOrderName.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderPayType.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvOrderPriceLeft.setTag(null);
        this.tvOrderState.setTag(null);
        // This stores the binding on the root so that a later bind(view) can return it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        // This sets the full-invalidation bit, so the first pass writes every view and installs
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are replaced, since 0x10 already
                // covers every view.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its views are rewritten in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also makes this binding report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 3 and 7 are the same numbers the setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setItem((com.hk.garbelix.bean.PlatformOrderBean) variable);
        }
        else if (3 == variableId) {
            setHost((com.hk.garbelix.activity.OrderDetailMainActivity) variable);
        }
        else if (7 == variableId) {
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.hk.garbelix.bean.PlatformOrderBean Item) {
        // The field is written before the bit is set, so a pass that sees 0x4 reads the new item.
        // notifyPropertyChanged(5) informs observers, and requestRebind schedules executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setHost(@Nullable com.hk.garbelix.activity.OrderDetailMainActivity Host) {
        // The click path reads mHost at tap time, so a new host takes effect without rewriting any
        // view.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // This moves the slot 0 observer from the previous model to this one, so its change
        // notices arrive in onFieldChange case 0. Passing null only drops the old registration.
        updateRegistration(0, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so that the included binding observes with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the model registered in setTitlebar, and case 1 is the included title bar
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
        // Only field id 0 marks the model dirty; other property ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.hk.garbelix.databinding.CommonTitlebarBinding TitleBar, int fieldId) {
        // This sets 0x2 when the included binding reports its own change with field id 0.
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
        // The flags are copied and cleared under the lock, so setters that run during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemGetDeviceId = null;
        com.hk.garbelix.bean.PlatformOrderBean item = mItem;
        java.lang.String javaLangStringItemGetOrderName = null;
        java.lang.String javaLangStringInToStringItemGetStatus = null;
        com.hk.garbelix.activity.OrderDetailMainActivity host = mHost;
        int payStateTextColor = 0;
        int itemStatus = 0;
        java.lang.String javaLangStringItemGetPayType = null;
        java.lang.String javaLangStringItemGetOrderNo = null;
        boolean javaLangObjectNull = false;
        java.lang.String itemOrderPrice = null;
        boolean itemStatus1 = false;
        int itemStatusDrawable = 0;
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;
        java.lang.String javaLangStringItemGetOrderCreateTime = null;
        java.lang.String javaLangStringNull = null;
        java.lang.String itemPayType = null;

        java.lang.String itemSymbolType = null;
        // 0x14 means the item changed (0x4) or there is a full invalidation (0x10). Every value
        // comes from the item, and with a null item the values stay at their defaults: null
        // strings and status 0.
        if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.deviceId
                    javaLangStringItemGetDeviceId = item.getDeviceId();
                    // read item.orderName
                    javaLangStringItemGetOrderName = item.getOrderName();
                    // read item.symbolType
                    itemSymbolType = item.getSymbolType();
                    // read item.payType
                    itemPayType = item.getPayType();
                    // read item.orderCreateTime
                    javaLangStringItemGetOrderCreateTime = item.getOrderCreateTime();
                    // read item.orderPrice
                    itemOrderPrice = item.getOrderPrice();
                    // read item.orderNo
                    javaLangStringItemGetOrderNo = item.getOrderNo();
                    // read item.status
                    itemStatus = item.getStatus();
                }

                // read ElraNorOrderListAdapterNew.getPayType(item.payType)
                javaLangStringItemGetPayType = com.hk.garbelix.adapter.ElraNorOrderListAdapterNew.getPayType(itemPayType);
                // read item.symbolType == null
                javaLangObjectNull = (itemSymbolType) == (null);
                // read item.status == 1
                itemStatus1 = (1) == (itemStatus);
                // read ElraNorOrderListAdapterNew.getPayStateTextColor(item.status)
                payStateTextColor = com.hk.garbelix.adapter.ElraNorOrderListAdapterNew.getPayStateTextColor(itemStatus);
                // read ElraNorOrderListAdapterNew.getPayStateText(item.status)
                javaLangStringInToStringItemGetStatus = com.hk.garbelix.adapter.ElraNorOrderListAdapterNew.getPayStateText(itemStatus);
            if((dirtyFlags & 0x14L) != 0) {
                if(javaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(itemStatus1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read (item.status == 1) ? View.VISIBLE : View.GONE
            itemStatusDrawable = ((itemStatus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.symbolType == null ? tvOrderPriceLeft.resources.getString(R.string.app_pay_type_cn) : item.symbolType
            javaLangStringNull = ((javaLangObjectNull) ? (tvOrderPriceLeft.getResources().getString(R.string.app_pay_type_cn)) : (itemSymbolType));
        }
        // Only a full invalidation installs the listener, which includes the first pass after
        // construction; item changes alone leave the listener in place.
        if ((dirtyFlags & 0x10L) != 0) {
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnStartPay, mCallback9);
        }
        // The order views are written only when 0x4 or 0x10 is set, so a host or title bar change
        // alone leaves them untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            // The pay button shows only for status 1. Status 1 gives VISIBLE, while a null item
            // (status 0) or any other status gives GONE.
            this.btnStartPay.setVisibility(itemStatusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCreateTime, javaLangStringItemGetOrderCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDeviceId, javaLangStringItemGetDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, javaLangStringItemGetOrderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, javaLangStringItemGetOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPayType, javaLangStringItemGetPayType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, itemOrderPrice);
            // The price label shows the item's symbolType, or the app_pay_type_cn string when
            // symbolType is null, which includes a null item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPriceLeft, javaLangStringNull);
            // Colour and text both come from the same status value through the
            // ElraNorOrderListAdapterNew helpers, so they change together.
            this.tvOrderState.setTextColor(payStateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderState, javaLangStringInToStringItemGetStatus);
        }
        // 0x11 means the title bar model changed (0x1) or there is a full invalidation; a null
        // model is passed through as well.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleBar.setTitlebar(titlebar);
        }
        // This runs the included binding's pending work in the same pass, so both layouts update
        // together.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // host != null
        boolean hostJavaLangObjectNull = false;
        // host
        com.hk.garbelix.activity.OrderDetailMainActivity host = mHost;

        // With no host set, the tap is dropped without effect.
        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {

            host.startPay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
