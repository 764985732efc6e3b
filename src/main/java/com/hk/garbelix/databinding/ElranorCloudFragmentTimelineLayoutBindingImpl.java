/*
 * Keeps the date text of the cloud playback timeline in two-way sync with
 * CloudPlayBackViewModel.timeTextLiveData. Changes are recorded as bits in mDirtyFlags under the
 * object's lock: 0x1 when the LiveData's value changes, 0x2 when a new view model is set, and 0x4
 * on a full invalidate. requestRebind leads to executeBindings, which takes and clears those bits,
 * copies the LiveData's value into tvCurrentDate and, on a full invalidate, installs the text
 * watcher. Edits in tvCurrentDate flow back through tvCurrentDateandroidTextAttrChanged.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ElranorCloudFragmentTimelineLayoutBindingImpl extends ElranorCloudFragmentTimelineLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots in the bindings array for the views found only by id; slot 0 is the root and slot
        // 1 is tvCurrentDate, which makes four slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeLineView, 2);
        sViewsWithIds.put(R.id.llTimeLineIndicatorContainer, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse binding: pushes the edited date text back into the view model
    private androidx.databinding.InverseBindingListener tvCurrentDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvCurrentDate's text changes and writes the new text into the view model's
        // LiveData; with no view model or no LiveData the edit is dropped. That setValue comes
        // back through onFieldChange as a 0x1 rebind.
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentDate);
            // localize variables for thread safety
            // viewModelTimeTextLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeTextLiveData = null;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.timeTextLiveData != null
            boolean timeTextLiveDataNotNull = false;
            // viewModel
            com.hk.garbelix.viewmodel.CloudPlayBackViewModel viewModel = mViewModel;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                // read viewModel.timeTextLiveData
                viewModelTimeTextLiveData = viewModel.getTimeTextLiveData();

                timeTextLiveDataNotNull = (viewModelTimeTextLiveData) != (null);
                if (timeTextLiveDataNotNull) {




                    viewModelTimeTextLiveData.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4, so the first
     * executeBindings does the full bind.
     */
    private long mDirtyFlags = -1L;

    public ElranorCloudFragmentTimelineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ElranorCloudFragmentTimelineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observable local field: the timeTextLiveData, registered as id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.hk.garbelix.widget.view.timeview.PlayerTimeLineView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags through which mapBindings located these bound views.
        this.mboundView0.setTag(null);
        this.tvCurrentDate.setTag(null);
        setRootTag(root);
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
        // 8 is the variable id of viewModel, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.hk.garbelix.viewmodel.CloudPlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.hk.garbelix.viewmodel.CloudPlayBackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x4; setting the view model makes
            // them 0x6, so the next executeBindings both shows the LiveData's text and installs
            // the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeTextLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the text dirty; returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any change made during the
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeTextLiveData = null;
        java.lang.String viewModelTimeTextLiveDataGetValue = null;
        com.hk.garbelix.viewmodel.CloudPlayBackViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeTextLiveData
                    viewModelTimeTextLiveData = viewModel.getTimeTextLiveData();
                }
                // Moves the observation of local field 0 to the current view model's LiveData, or
                // drops it when there is none, so a replaced view model's LiveData stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelTimeTextLiveData);


                if (viewModelTimeTextLiveData != null) {
                    // read viewModel.timeTextLiveData.getValue()
                    viewModelTimeTextLiveDataGetValue = viewModelTimeTextLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentDate, viewModelTimeTextLiveDataGetValue);
        }
        // Only a full invalidate installs the watcher, once after construction; a later 0x1 or 0x2
        // pass updates the text alone.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentDateandroidTextAttrChanged);
        }
    }
}
