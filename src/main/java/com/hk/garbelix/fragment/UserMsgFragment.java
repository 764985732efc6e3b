/*
 * Shows one of two appendable lists, chosen by an index passed in the arguments: 0 gives user
 * messages and any other value gives server notices. initData creates only the adapter for that
 * index, so the other adapter stays null. The first load, pull-to-refresh and load-more all call
 * the view model query that matches the index. Results come back through two LiveData observers,
 * which append them to the adapter and switch between the empty view and the list.
 */
package com.hk.garbelix.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.ServerNoticeAdapter;
import com.hk.garbelix.adapter.UserMessageListAdapter;
import com.hk.garbelix.bean.ServerNoticeBean;
import com.hk.garbelix.bean.UserMessageBean;
import com.hk.garbelix.bean.UserNoticeBean;
import com.hk.garbelix.bean.state.ListDataUiState;
import com.hk.garbelix.databinding.FragmentUserMsgBinding;
import com.hk.garbelix.fragment.base.BaseAppFragment;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.viewmodel.UserMessageListViewModel;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserMsgFragment extends BaseAppFragment<UserMessageListViewModel, FragmentUserMsgBinding> implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private static final String ORDER_LIST_LOADSIR_TAG = "user_msg_list_loadsir_tag";
    private static final String ORDER_TYPE = "order_type";
    private UserMessageListAdapter mAdapter;
    private ServerNoticeAdapter serverNoticeAdapter;
    private int orderTypeIndex = 0;

    /**
     * The index goes into the arguments rather than a field, so it is kept when the framework
     * recreates the fragment; onCreate reads it back.
     */
    public static UserMsgFragment getInstance(int orderTypeIndex) {
        UserMsgFragment fragment = new UserMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_TYPE, orderTypeIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 0, the user-message list.
            orderTypeIndex = getArguments().getInt(ORDER_TYPE, 0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String userId = PreferenceUtil.getLoginAccount(MyApp.myApp);
        // Puts the logged-in account id into the view model's LiveData.
        mViewModel.getUserIdLiveData().setValue(userId);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Queries again without clearing anything; the observer appends whatever comes back to the
        // items already shown.
        if (orderTypeIndex == 0) {
            mViewModel.queryUserMessageList();
        } else {
            mViewModel.queryServiceNoticeList();
        }

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the adapter before querying, so the new results replace the old ones instead of
        // being added after them. It also lets the observer's empty check see an empty adapter and
        // show the empty page if nothing comes back.
        if (orderTypeIndex == 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mViewModel.queryUserMessageList();
        } else {
            serverNoticeAdapter.getData().clear();
            serverNoticeAdapter.notifyDataSetChanged();
            mViewModel.queryServiceNoticeList();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_user_msg;
    }

    @Override
    public void initData() {
        // The adapter built here must match the branch taken in every other index check, because
        // each branch uses only its own adapter.
        if (orderTypeIndex == 0) {
            mAdapter = new UserMessageListAdapter();
            mDatabind.rvOrderList.setAdapter(mAdapter);
        } else {
            serverNoticeAdapter = new ServerNoticeAdapter();
            mDatabind.rvOrderList.setAdapter(serverNoticeAdapter);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void lazyLoadData() {
        Log.e("info","===================orderTypeIndex"+orderTypeIndex);
        if (orderTypeIndex == 0) {
            mViewModel.queryUserMessageList();
        } else {
            mViewModel.queryServiceNoticeList();
        }
    }

    @Override
    public void createObserver() {
        mViewModel.getMessageListStateLiveData().observe(this, new Observer<UserNoticeBean>() {
            @Override
            public void onChanged(UserNoticeBean serverNoticeBean) {
                // With no data, the empty page appears only when the adapter already holds
                // nothing. So if 10 messages are shown and the next page is empty, those 10 stay
                // visible.
                if (serverNoticeBean == null || serverNoticeBean.getData() == null || serverNoticeBean.getData().size() == 0) {
                    if (mAdapter.getData().isEmpty()) {
                        showEmptyPage();
                    }
                } else {
                    showListPage();
                    // Appends rather than replaces; any clearing is done by onRefresh before the
                    // query.
                    mAdapter.addData(serverNoticeBean.getData());
                }
            }
        });

        mViewModel.getServerNoticeListStateLiveData().observe(this, new Observer<ServerNoticeBean>() {
            @Override
            public void onChanged(ServerNoticeBean serverNoticeBean) {
                // Same rule as the user-message observer, applied to the notice adapter.
                if (serverNoticeBean == null || serverNoticeBean.getData() == null || serverNoticeBean.getData().size() == 0) {
                    if (serverNoticeAdapter.getData().isEmpty()) {
                        showEmptyPage();
                    }
                } else {
                    showListPage();
                    serverNoticeAdapter.addData(serverNoticeBean.getData());
                }
            }
        });
    }

    /**
     * On success, marks the LoadSir page as loaded, then shows the empty page if a refresh came
     * back empty on the first load. On failure, only a non-refresh load shows the error message as
     * a toast.
     */
    private void setRecyclerViewData(ListDataUiState<UserMessageBean> listDataUiState) {
        if (listDataUiState.isSuccess()) {
            showSuccessPage();

            if (listDataUiState.isRefresh()) {
                if (listDataUiState.isFirstEmpty()) {
                    showEmptyPage();
                } else {
                    listDataUiState.getHasMore();
                }
            } else {
                listDataUiState.isEmpty();
                listDataUiState.getHasMore();
            }
        } else {
            if (!listDataUiState.isRefresh()) {
                ToastUtil.showToast(getActivity(), listDataUiState.getErrMessage());
            }
            listDataUiState.isRefresh();
        }
    }


    /**
     * This and showListPage always set the two views to opposite visibility, so only one is shown
     * at a time.
     */
    private void showEmptyPage() {
        mDatabind.emptyData.setVisibility(View.VISIBLE);
        mDatabind.rvOrderList.setVisibility(View.GONE);
    }

    private void showListPage() {
        mDatabind.emptyData.setVisibility(View.GONE);
        mDatabind.rvOrderList.setVisibility(View.VISIBLE);
    }

    private void showSuccessPage() {
        // The LoadSir service is looked up by tag and may be absent, hence the null check before
        // showSuccess.
        LoadService listLoadService = getViewLoadSirService(ORDER_LIST_LOADSIR_TAG);
        if (listLoadService != null) {
            listLoadService.showSuccess();
        }
    }
}
