/*
 * Resource lookups for fragments built on a view model and data binding. Each lookup returns a
 * fallback instead of touching resources when the fragment has no context or activity, or its
 * activity is destroyed or finishing.
 */
package com.hk.garbelix.fragment.base;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.elranor.base.base.viewmodel.BaseViewModel;

public abstract class SafeResourceVmFragment<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseAppFragment<VM,DB> {

    /**
     * An empty string stands for the failed guard, so callers cannot tell a detached fragment from
     * a resource that is really empty.
     */
    protected String safeGetString(int strId){
        if(getContext()==null||getActivity()==null||getActivity().isDestroyed()||getActivity().isFinishing()){
            return "";
        }
        return getActivity().getResources().getString(strId);
    };

    /**
     * On a failed guard this returns 0, which as an ARGB color is fully transparent black.
     */
    protected int safeGetColor(int colorId){
        if(getContext()==null||getActivity()==null||getActivity().isDestroyed()||getActivity().isFinishing()){
            return 0;
        }
        return getActivity().getResources().getColor(colorId);
    };

    /**
     * This returns null when the guard fails, so callers must check the result before drawing it.
     */
    protected Drawable safeGetDrawable(int drawableId){
        if(getContext()==null||getActivity()==null||getActivity().isDestroyed()||getActivity().isFinishing()){
            return null;
        }
        return getActivity().getResources().getDrawable(drawableId);
    };
}
