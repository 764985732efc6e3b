/*
 * Binds the mobile/e-mail edit screen to a UserInfoEditViewModel. LiveData values from the view
 * model fill the input fields, tip text, countdown text and button states, while two inverse
 * listeners push typed text back into the mobile and verify-code LiveData. Setters and change
 * handlers only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match. Button clicks
 * arrive through _internalCallbackOnClick and call the view model, and the included title bar
 * binding is invalidated and executed along with this one.
 */
package com.hk.garbelix.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.hk.garbelix.R;
import com.hk.garbelix.generated.callback.OnClickListener;
import com.hk.garbelix.util.AppComponent;
import com.hk.garbelix.viewmodel.UserInfoEditViewModel;
import com.hk.garbelix.widget.titlebar.TitleBar;
import com.hk.garbelix.widget.view.ClearEditText;

/**
 * Implements the click callback so both button listeners, created with source ids 1 and 2, route
 * back into _internalCallbackOnClick.
 */
public class AppActivityMobileEditBindingImpl extends AppActivityMobileEditBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the common_titlebar layout, whose binding lands in slot 6 of
        // the 11-slot array; slots 7 to 10 are views with ids but no expressions, mapped so the
        // base constructor can receive them.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"common_titlebar"}, new int[]{6}, new int[]{R.layout.common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobileContainer, 7);
        sViewsWithIds.put(R.id.ivEmailEditIcon, 8);
        sViewsWithIds.put(R.id.verifyCodeContainer, 9);
        sViewsWithIds.put(R.id.ivVerifyCodeIcon, 10);
    }

    /**
     * Root layout of the screen, taken from slot 0.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Listener with source id 2, attached to tvCommit; mCallback42 has id 1 and is attached to
     * tvGetVerifyCode.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    // Writes the edited mobile number back into the view model
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            UserInfoEditViewModel viewModel = mViewModel;
            // With no view model or no LiveData, the typed text is simply not stored.
            if ((viewModel) != (null)) {
                MutableLiveData<String> mobileLiveData = viewModel.getMobileLiveData();
                boolean mobileLiveDataJavaLangObjectNull = false;
                mobileLiveDataJavaLangObjectNull = (mobileLiveData) != (null);
                if (mobileLiveDataJavaLangObjectNull) {

                    // setValue must run on the main thread; once this LiveData is registered in
                    // executeBindings, the change comes back as local field 4, which marks 0x10
                    // and schedules a rebind.
                    mobileLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the edited verify code back into the view model
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            UserInfoEditViewModel viewModel = mViewModel;
            // Same path as the mobile listener, but through local field 0 and dirty bit 0x1.
            if ((viewModel) != (null)) {
                MutableLiveData<String> verifyCodeLiveData = viewModel.getVerifyCodeLiveData();
                boolean verifyCodeLiveDataJavaLangObjectNull = false;
                verifyCodeLiveDataJavaLangObjectNull = (verifyCodeLiveData) != (null);
                if (verifyCodeLiveDataJavaLangObjectNull) {

                    verifyCodeLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200. Bits
     * mark which source changed (0x1 verify code, 0x2 titlebar variable, 0x4 countdown text, 0x8
     * included title bar, 0x10 mobile, 0x20 edit type, 0x40 verify-code enable, 0x80 view model),
     * and 0x200 means rebind everything; higher bits are only set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AppActivityMobileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the 11 views of the inflated layout into an array by their tags and ids, including
        // the title bar binding, before the private constructor hands them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppActivityMobileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, ids 0 to 6, can be watched through onFieldChange.
        super(bindingComponent, root, 7
                , (ClearEditText) bindings[2]
                , (ClearEditText) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (CommonTitlebarBinding) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[9]
        );
        // Clears the lookup tags that mapBindings used to find these views.
        this.etMobile.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title bar binding as a child of this one.
        setContainedBinding(this.titleBar);
        this.tvCommit.setTag(null);
        this.tvGetVerifyCode.setTag(null);
        this.tvTopTips.setTag(null);
        setRootTag(root);
        // These source ids are the case labels handled in _internalCallbackOnClick.
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone matches every mask in executeBindings, so every
            // view is rewritten.
            mDirtyFlags = 0x200L;
        }
        // The included title bar is invalidated too, so both rebind together.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the titlebar and 8 the view model; any other id returns false.
        if (7 == variableId) {
            setTitlebar((TitleBar) variable);
        } else if (8 == variableId) {
            setViewModel((UserInfoEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitlebar(TitleBar Titlebar) {
        // Watches the TitleBar object as local field 1, so its later changes also mark 0x2 through
        // onChangeTitlebar.
        updateRegistration(1, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(UserInfoEditViewModel ViewModel) {
        // No observer is registered here; the view model's LiveData objects are registered one by
        // one in executeBindings, where bit 0x80 makes every LiveData mask match.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding needs the same lifecycle owner to observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered source changed; each case casts the object to
        // the type registered under that id, and a true result requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVerifyCodeLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeTitlebar((TitleBar) object, fieldId);
            case 2:
                return onChangeViewModelVerifyCodeCountDownText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeTitleBar((CommonTitlebarBinding) object, fieldId);
            case 4:
                return onChangeViewModelMobileLiveData((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelEditTypeLiveData((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelVerifyCodeEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below ORs its single dirty bit only for field id 0, which reports that the
     * whole value changed, and ignores any other property id.
     */
    private boolean onChangeViewModelVerifyCodeLiveData(MutableLiveData<String> ViewModelVerifyCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitlebar(TitleBar Titlebar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerifyCodeCountDownText(MutableLiveData<String> ViewModelVerifyCodeCountDownText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(CommonTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMobileLiveData(MutableLiveData<String> ViewModelMobileLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditTypeLiveData(MutableLiveData<Integer> ViewModelEditTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerifyCodeEnable(MutableLiveData<Boolean> ViewModelVerifyCodeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so that changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works on one consistent pair.
        TitleBar titlebar = mTitlebar;
        UserInfoEditViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelVerifyCodeLiveData = null;
        String viewModelVerifyCodeLiveDataGetValue = null;
        String viewModelVerifyCodeCountDownTextGetValue = null;
        MutableLiveData<String> viewModelMobileLiveData = null;
        String viewModelMobileLiveDataGetValue = null;
        boolean mobileLiveDataNotEmpty = false;
        boolean editTypeIsTwo = false;
        boolean editTypeIsThree = false;
        boolean viewModelVerifyCodeEnableUnbox = false;

        // 0x2f5 is the union of every bit that needs a LiveData read; a titlebar-only change (0x2)
        // skips this section.
        if ((dirtyFlags & 0x2f5L) != 0) {
            // Verify-code text is read when it changed (0x1), the view model was replaced (0x80)
            // or everything is rebinding (0x200).
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    viewModelVerifyCodeLiveData = viewModel.getVerifyCodeLiveData();
                }
                // Re-registers slot 0 on each such pass, which moves the observer to a new
                // LiveData after the view model is replaced and removes it when the LiveData is
                // null.
                updateLiveDataRegistration(0, viewModelVerifyCodeLiveData);
                if (viewModelVerifyCodeLiveData != null) {
                    viewModelVerifyCodeLiveDataGetValue = viewModelVerifyCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                MutableLiveData<String> viewModelVerifyCodeCountDownText = null;
                if (viewModel != null) {
                    viewModelVerifyCodeCountDownText = viewModel.getVerifyCodeCountDownText();
                }
                updateLiveDataRegistration(2, viewModelVerifyCodeCountDownText);
                if (viewModelVerifyCodeCountDownText != null) {
                    viewModelVerifyCodeCountDownTextGetValue = viewModelVerifyCodeCountDownText.getValue();
                }
            }
            // 0x291 includes the verify-code bit because the commit button depends on both fields.
            if ((dirtyFlags & 0x291L) != 0) {
                if (viewModel != null) {
                    viewModelMobileLiveData = viewModel.getMobileLiveData();
                }
                updateLiveDataRegistration(4, viewModelMobileLiveData);
                if (viewModelMobileLiveData != null) {
                    viewModelMobileLiveDataGetValue = viewModelMobileLiveData.getValue();
                }
                // Example: "" or null gives false and sets marker 0x1000; any other text sets
                // 0x2000, which later causes the verify code to be read for the commit check.
                mobileLiveDataNotEmpty = !TextUtils.isEmpty(viewModelMobileLiveDataGetValue);
                if ((dirtyFlags & 0x291L) != 0) {
                    if (mobileLiveDataNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // A null edit type unboxes to 0 through safeUnbox, so both comparisons are false and
            // the mobile texts are chosen below.
            if ((dirtyFlags & 0x2a0L) != 0) {
                MutableLiveData<Integer> viewModelEditTypeLiveData = null;
                if (viewModel != null) {
                    viewModelEditTypeLiveData = viewModel.getEditTypeLiveData();
                }
                updateLiveDataRegistration(5, viewModelEditTypeLiveData);
                int viewModelEditTypeLiveDataGetValue = ViewDataBinding.safeUnbox(
                        viewModelEditTypeLiveData != null ? viewModelEditTypeLiveData.getValue() : null);
                editTypeIsTwo = 2 == viewModelEditTypeLiveDataGetValue;
                editTypeIsThree = 3 == viewModelEditTypeLiveDataGetValue;
                if ((dirtyFlags & 0x2a0L) != 0) {
                    dirtyFlags |= editTypeIsTwo ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                    dirtyFlags |= editTypeIsThree ? 0x200000L : 0x100000L;
                }
            }
            // 0x2d0 includes the mobile bit because the get-code button needs both the enable flag
            // and a non-empty mobile number.
            if ((dirtyFlags & 0x2d0L) != 0) {
                MutableLiveData<Boolean> viewModelVerifyCodeEnable = null;
                if (viewModel != null) {
                    viewModelVerifyCodeEnable = viewModel.getVerifyCodeEnable();
                }
                updateLiveDataRegistration(6, viewModelVerifyCodeEnable);
                // A null flag unboxes to false, which leaves the get-code button disabled.
                viewModelVerifyCodeEnableUnbox = ViewDataBinding.safeUnbox(
                        viewModelVerifyCodeEnable != null ? viewModelVerifyCodeEnable.getValue() : null);
                if ((dirtyFlags & 0x2d0L) != 0) {
                    if (viewModelVerifyCodeEnableUnbox) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        // When the enable flag is true, the mobile value is read again so mobileLiveDataNotEmpty
        // is known even if the 0x291 block did not run; a change of only 0x40 is the case that
        // reaches here without that earlier read.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelMobileLiveData = viewModel.getMobileLiveData();
            }
            updateLiveDataRegistration(4, viewModelMobileLiveData);
            if (viewModelMobileLiveData != null) {
                viewModelMobileLiveDataGetValue = viewModelMobileLiveData.getValue();
            }
            mobileLiveDataNotEmpty = !TextUtils.isEmpty(viewModelMobileLiveDataGetValue);
            if ((dirtyFlags & 0x291L) != 0) {
                if (mobileLiveDataNotEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        String topTipsText;
        String mobileHint;
        // Tip text and hint are resolved from resources only when the edit type, the view model or
        // a full rebind is dirty; otherwise both stay null and are not applied.
        if ((dirtyFlags & 0x2a0L) != 0) {
            // edit types 2 and 3 edit the e-mail address, everything else the mobile number
            boolean editEmailTips = editTypeIsTwo || editTypeIsThree;
            boolean editEmailHint = editTypeIsTwo || editTypeIsThree;
            dirtyFlags |= editEmailTips ? 0x800L : 0x400L;
            if ((dirtyFlags & 0x2a0L) != 0) {
                dirtyFlags |= editEmailHint ? 0x80000L : 0x40000L;
            }
            topTipsText = tvTopTips.getResources()
                    .getString(editEmailTips ? R.string.app_email_edit_tips : R.string.app_mobile_edit_tips);
            Resources etMobileResources = etMobile.getResources();
            mobileHint = etMobileResources.getString(editEmailHint ? R.string.EMAIL : R.string.SHARE_E_MAIL);
        } else {
            topTipsText = null;
            mobileHint = null;
        }

        // Example: enable true with mobile "138" gives true; enable true with an empty mobile, or
        // enable false, gives false.
        long verifyCodeEnableFlags = dirtyFlags & 0x2d0L;
        boolean getVerifyCodeEnabled = verifyCodeEnableFlags != 0 && viewModelVerifyCodeEnableUnbox ? mobileLiveDataNotEmpty : false;

        boolean commitEnabled = false;
        boolean verifyCodeNotEmpty = false;
        // Marker 0x2000 means the mobile number is non-empty, so only then is the verify code
        // read; otherwise verifyCodeNotEmpty stays false.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelVerifyCodeLiveData = viewModel.getVerifyCodeLiveData();
            }
            updateLiveDataRegistration(0, viewModelVerifyCodeLiveData);
            if (viewModelVerifyCodeLiveData != null) {
                viewModelVerifyCodeLiveDataGetValue = viewModelVerifyCodeLiveData.getValue();
            }
            verifyCodeNotEmpty = !TextUtils.isEmpty(viewModelVerifyCodeLiveDataGetValue);
        }
        long commitFlags = dirtyFlags & 0x291L;
        // Commit needs text in both fields: mobile "138" with code "" leaves it false, and with
        // code "1234" it becomes true.
        if (commitFlags != 0 && mobileLiveDataNotEmpty) {
            commitEnabled = verifyCodeNotEmpty;
        }

        // 0x290 leaves out the verify-code bit, so typing a verify code does not rewrite the
        // mobile field.
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.etMobile, viewModelMobileLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.etMobile.setHint(mobileHint);
            TextViewBindingAdapter.setText(this.tvTopTips, topTipsText);
        }
        // Text watchers and click listeners are attached only when 0x200 is set, not on ordinary
        // data changes.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, null, null, null, etVerifyCodeandroidTextAttrChanged);
            AppComponent.setViewClickListener(this.tvCommit, mCallback43);
            AppComponent.setViewClickListener(this.tvGetVerifyCode, mCallback42);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeLiveDataGetValue);
        }
        // Passes the titlebar variable to the included binding, which applies it in its own pass.
        if ((dirtyFlags & 0x202L) != 0) {
            this.titleBar.setTitlebar(titlebar);
        }
        if (commitFlags != 0) {
            this.tvCommit.setEnabled(commitEnabled);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.tvGetVerifyCode, viewModelVerifyCodeCountDownTextGetValue);
        }
        if (verifyCodeEnableFlags != 0) {
            this.tvGetVerifyCode.setEnabled(getVerifyCodeEnabled);
        }
        // Runs the included title bar's pending bindings after this layout's views are set.
        executeBindingsOn(titleBar);
    }

    /**
     * Dispatches clicks by the source id given to each listener in the constructor; with no view
     * model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 2 is tvCommit.
            case 2: {
                UserInfoEditViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.bindMobileOrEmail();
                }
                break;
            }
            // Source 1 is tvGetVerifyCode.
            case 1: {
                UserInfoEditViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.queryVerifyCode();
                }
                break;
            }
        }
    }
}
