/*
 * Shows the user's messages as two tab pages, system notices and service notices, each a
 * UserMsgFragment in a view pager. initView sets the title, puts an adapter on the message list,
 * highlights the system tab, hands the activity to the layout binding as host and builds the
 * pager. initData and onReload each start the refresh layout's automatic refresh.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.base.BaseAppActivity;
import com.hk.garbelix.adapter.OrderListViewPagerAdapter;
import com.hk.garbelix.adapter.UserMessageListAdapter;
import com.hk.garbelix.databinding.ActivityUserMessageListBinding;
import com.hk.garbelix.fragment.UserMsgFragment;
import com.hk.garbelix.viewmodel.UserMessageListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends BaseAppActivity<UserMessageListViewModel, ActivityUserMessageListBinding> implements OnRefreshListener, OnLoadMoreListener {
    private UserMessageListAdapter mAdapter;
    /**
     * Holds the two tab pages in pager order: index 0 is the system tab and index 1 the service
     * tab, matching the setCurrentItem values below.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTitleBar.title.set(getResources().getString(R.string.user_message));
        initPageLayout(mDatabind.rvMessageList);
        mAdapter = new UserMessageListAdapter();
        mDatabind.rvMessageList.setAdapter(mAdapter);

        // Runs before initTabLayout, so its setCurrentItem(0) comes before the pager has an
        // adapter; page 0 is still what the pager shows once the adapter is set.
        gotoSystemNotcie();
        mDatabind.setHost(this);
        initTabLayout();
    }

    private void initTabLayout() {

        if (fragments != null) {
            // Clearing first keeps a repeated call from adding a second pair of pages.
            fragments.clear();
        }

        for (int i = 0; i < 2; i++) {
            Fragment fragment = UserMsgFragment.getInstance(i);
            fragments.add(fragment);
        }

        OrderListViewPagerAdapter adapter = new OrderListViewPagerAdapter(this, fragments);
        mDatabind.viewpager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        mDatabind.viewpager.setOffscreenPageLimit(2);
        // Swiping is turned off, so only gotoSystemNotcie and gotoServiceNotcie change the page.
        mDatabind.viewpager.setUserInputEnabled(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDatabind.refreshLayout.autoRefresh();
    }

    @Override
    public void onReload() {
        super.onReload();
        mDatabind.refreshLayout.autoRefresh();
    }

    @Override
    public void createObserver() {


    }

    @Override
    public int layoutId() {
        return R.layout.activity_user_message_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    public void gotoSystemNotcie() {
        // The chosen tab gets the selected state and the white rounded background, the other loses
        // both, and the pager moves to page 0. gotoServiceNotcie does the same for page 1.
        mDatabind.tvSystemNotice.setSelected(true);
        mDatabind.tvServiceNotice.setSelected(false);
        mDatabind.tvSystemNotice.setBackground(getResources().getDrawable(R.drawable.bg_white_19));
        mDatabind.tvServiceNotice.setBackground(null);
        mDatabind.viewpager.setCurrentItem(0);
    }

    public void gotoServiceNotcie() {
        mDatabind.tvServiceNotice.setSelected(true);
        mDatabind.tvSystemNotice.setSelected(false);
        mDatabind.tvServiceNotice.setBackground(getResources().getDrawable(R.drawable.bg_white_19));
        mDatabind.tvSystemNotice.setBackground(null);
        mDatabind.viewpager.setCurrentItem(1);
    }
}
