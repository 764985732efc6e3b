/*
 * Serves one CommonProblemFragment page per HhCommonProblemDataBean to a ViewPager2 hosted by the
 * given FragmentActivity. The page count is the size of the supplied list, and createFragment
 * builds each page from the entry at its position through CommonProblemFragment.getInstance.
 */
package com.hk.garbelix.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hk.garbelix.bean.HhCommonProblemBean;
import com.hk.garbelix.fragment.CommonProblemFragment;

import java.util.ArrayList;
import java.util.List;

public class HhCommonProbleAdapter extends FragmentStateAdapter {

    private List<HhCommonProblemBean.HhCommonProblemDataBean> mData;
    public HhCommonProbleAdapter(@NonNull FragmentActivity fragmentActivity,List<HhCommonProblemBean.HhCommonProblemDataBean> data) {
        super(fragmentActivity);
        mData = new ArrayList<>();
        // mData refers to the caller's list. Changes made to that list show up here, but the pager
        // learns of them only when the caller notifies the adapter.
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is built whenever the pager asks for a position. It receives that
        // position's data entry.
        return CommonProblemFragment.getInstance(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // No null check: the list passed to the constructor must be non-null, or this throws
        // NullPointerException.
        return mData.size();
    }
}
