/*
 * Fills the order row's text views from a PlatformOrderBean, and redoes that work only when
 * something is marked dirty. setItem and invalidateAll set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits, reads the bean's
 * getters, builds the label strings and writes every bound text view in one pass. Bit 0x1 means
 * the item changed and bit 0x2 means a full refresh, so the mask 0x3 covers both; bits 0x4 and 0x8
 * live only in a local copy and choose the pay type label.
 */
package com.hk.garbelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public class ItemOrderListLayoutBindingImpl extends ItemOrderListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array, filling slots 8 to 11. Slots 0 to
        // 7 hold the root and the seven views whose text is bound, and the views in slots 8 to 11
        // are stored but never written here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderState, 8);
        sViewsWithIds.put(R.id.topLine, 9);
        sViewsWithIds.put(R.id.tvOrderPayType, 10);
        sViewsWithIds.put(R.id.tvStartPay, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemOrderListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 12 slots, which the private
        // constructor hands to the superclass in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemOrderListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must match the slot numbers: for example, tvOrderState comes from slot
        // 8 and tvServerName from slot 1, so a wrong index would put one view in another's field
        // or fail the cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views, covering the root and
        // slots 1 to 7.
        this.mboundView0.setTag(null);
        this.tvOrderCreateTime.setTag(null);
        this.tvOrderDeviceId.setTag(null);
        this.tvOrderName.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvOrderPriceLeft.setTag(null);
        this.tvServerName.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes
        // 0x2. The first executeBindings then fills every text view even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 alone
                // still passes every 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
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
        // 5 is the only variable id this binding accepts. Any other id leaves the item untouched
        // and returns false, so the caller can tell the variable does not belong to this layout.
        if (5 == variableId) {
            setItem((com.hk.garbelix.bean.PlatformOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hk.garbelix.bean.PlatformOrderBean Item) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 5, the same id that setVariable routes here. The
        // requestRebind that follows schedules executeBindings instead of running it now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem that arrives during the pass sets
        // fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderNo = null;
        java.lang.String itemDeviceId = null;
        java.lang.String itemOrderNoTvOrderNoAndroidStringOrderNumber = null;
        java.lang.String itemDeviceIdTvOrderDeviceIdAndroidStringOrderDeviceId = null;
        java.lang.String piceLeft = null;
        java.lang.String itemSymbolType = null;
        java.lang.String itemOrderCreateTime = null;
        java.lang.String itemOrderPrice = null;
        java.lang.String itemOrderCreateTimeTvOrderCreateTimeAndroidStringOrderPayTime = null;
        boolean itemSymbolTypeNull = false;
        java.lang.String itemServerType = null;
        java.lang.String itemOrderName = null;
        // Reading the item once into a local makes the whole pass use one object, even if setItem
        // runs meanwhile.
        com.hk.garbelix.bean.PlatformOrderBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter result stays null, and string concatenation turns
                // those values into the word null. For example, if @string/order_number were Order
                // No, tvOrderNo would read Order No, then a full-width colon, then null.
                if (item != null) {
                    // read item.orderNo
                    itemOrderNo = item.getOrderNo();
                    // read item.deviceId
                    itemDeviceId = item.getDeviceId();
                    // read item.symbolType
                    itemSymbolType = item.getSymbolType();
                    // read item.orderCreateTime
                    itemOrderCreateTime = item.getOrderCreateTime();
                    // read item.orderPrice
                    itemOrderPrice = item.getOrderPrice();
                    // read item.serverType
                    itemServerType = item.getServerType();
                    // read item.orderName
                    itemOrderName = item.getOrderName();
                }


                // read @string/order_number
                itemOrderNoTvOrderNoAndroidStringOrderNumber = tvOrderNo.getResources().getString(R.string.order_number);
                // @string/order_number + full-width colon + item.orderNo
                itemOrderNoTvOrderNoAndroidStringOrderNumber = itemOrderNoTvOrderNoAndroidStringOrderNumber + "\uff1a" + itemOrderNo;


                // read @string/order_device_id
                itemDeviceIdTvOrderDeviceIdAndroidStringOrderDeviceId = tvOrderDeviceId.getResources().getString(R.string.order_device_id);
                // @string/order_device_id + full-width colon + item.deviceId
                itemDeviceIdTvOrderDeviceIdAndroidStringOrderDeviceId = itemDeviceIdTvOrderDeviceIdAndroidStringOrderDeviceId + "\uff1a" + itemDeviceId;


                // read item.symbolType == null
                itemSymbolTypeNull = (itemSymbolType) == (null);
            // Repeats the enclosing mask check and records the null test as a local-only bit: 0x8
            // when symbolType is null and 0x4 otherwise. These bits are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSymbolTypeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/order_pay_time
                itemOrderCreateTimeTvOrderCreateTimeAndroidStringOrderPayTime = tvOrderCreateTime.getResources().getString(R.string.order_pay_time);
                // @string/order_pay_time + full-width colon + item.orderCreateTime
                itemOrderCreateTimeTvOrderCreateTimeAndroidStringOrderPayTime = itemOrderCreateTimeTvOrderCreateTimeAndroidStringOrderPayTime + "\uff1a" + itemOrderCreateTime;
        }
        // without a symbol type the default pay type label is shown
        if ((dirtyFlags & 0x8L) != 0) {
            // The 0x8 case covers a missing symbolType, including a null item, and shows the
            // app_pay_type_cn string resource. An item whose symbolType is X takes the 0x4 branch
            // and shows X.
            piceLeft = tvOrderPriceLeft.getResources().getString(R.string.app_pay_type_cn);
        }
        else if ((dirtyFlags & 0x4L) != 0) {

            // read item.symbolType
            piceLeft = itemSymbolType;
        }
        // All seven text views are written together whenever the item changed or a full refresh
        // was requested; with neither bit set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCreateTime, itemOrderCreateTimeTvOrderCreateTimeAndroidStringOrderPayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDeviceId, itemDeviceIdTvOrderDeviceIdAndroidStringOrderDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, itemOrderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, itemOrderNoTvOrderNoAndroidStringOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, itemOrderPrice);
            // piceLeft is always set by one of the two branches above, because every 0x3 pass adds
            // either 0x4 or 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPriceLeft, piceLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServerName, itemServerType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
