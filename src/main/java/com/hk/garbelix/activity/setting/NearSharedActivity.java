/*
 * Lists the users a device is shared with and lets them be removed by swiping. The Device comes
 * from the "CIDINFO" extra. Each onStart reloads the list from DeviceInfoUtil into groupUserBeans,
 * the adapter's backing list, so users added in ShareDetailActivity appear on return. Swiping
 * reveals a delete item; confirming it sends a cancel-share request whose callback removes the
 * row. onDestroy cancels the last request if it is still held.
 */
package com.hk.garbelix.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.ShareAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.DialogUtil;
import com.hk.garbelix.util.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享列表
 */
public class NearSharedActivity extends BaseActivity {
    @BindView(R.id.shared_list)
    public SwipeRecyclerView mSharedListView;
    private ShareAdapter mShareAdapter;
    /**
     * This same list instance is handed to the adapter. getData clears and refills it rather than
     * replacing it, so the adapter sees the new contents.
     */
    private List<GroupUserBean> groupUserBeans = new ArrayList<>();
    private Device device;
    private ITask iTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_shared);
        setTitle(getString(R.string.SETTING_SHARED));
        initData();
    }

    private void initData() {
        // Both swipeMenuCreator and mMenuItemClickListener are field initializers, so they already
        // exist when they are attached here.
        mShareAdapter = new ShareAdapter(this, groupUserBeans);
        mSharedListView.setSwipeMenuCreator(swipeMenuCreator);
        mSharedListView.setOnItemMenuClickListener(mMenuItemClickListener);
        mSharedListView.setLayoutManager(new LinearLayoutManager(this));
        mSharedListView.setAdapter(mShareAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is reloaded every time the screen becomes visible, not only on first creation.
        getData();
    }

    private void getData() {
        List<GroupUserBean> list = DeviceInfoUtil.getInstance().getShareUserList(device.getDeviceId());
        groupUserBeans.clear();
        groupUserBeans.addAll(list);
        mShareAdapter.notifyDataSetChanged();
    }



    @OnClick(R.id.add_share_item)
    public void addShareDetail() {
        Intent intent = new Intent(NearSharedActivity.this, ShareDetailActivity.class);
        intent.putExtra("CIDINFO", device);
        startActivity(intent);
    }


    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // The delete button is 70dp square and is the only right-side menu item, so every menu tap
        // means delete.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_70);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this).setBackground(R.color.red)
                .setText(getString(R.string.DELETE)).setTextColor(Color.WHITE).setTextSize(15)
                .setWidth(width).setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    };


    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        // 任何操作前关闭菜单
        menuBridge.closeMenu();
        DialogUtil.showDialog(NearSharedActivity.this,
                getString(R.string.ADD_SHARED_DELETE), getString(R.string.CANCEL), view -> {
                }, getString(R.string.OK), view -> {
                    mProgressDialog.showDialog("");
                    // Only the latest request handle is kept, and onDestroy cancels that one.
                    iTask = DeviceInfoUtil.getInstance().cancelSharedUser(device.getGroupId(),
                            mShareAdapter.getItem(position).getUserId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(int resultCode, String resultMsg, Object bean) {
                                    //消掉转转环
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismissDialog();
                                    }
                                    //删除成功
                                    if (resultCode == 1) {
                                        ToastUtil.showToast(NearSharedActivity.this, getString(R.string.DELETED_SUC));
                                        // Removal is skipped when the adapter's list is missing or
                                        // empty.
                                        if (mShareAdapter != null && mShareAdapter.getmList() != null
                                                && (mShareAdapter.getmList().size() != 0)) {
                                            mShareAdapter.getmList().remove(position);
                                            mShareAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        ToastUtil.showToast(NearSharedActivity.this, getString(R.string.Cloud_Delete_fail));
                                    }

                                }
                            });
                });
        // The 50 ms vibration fires as soon as the menu item is tapped, before the user confirms
        // or cancels.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request stops its callback from touching this destroyed
        // activity's views.
        if(iTask !=null){
            iTask.cancelRequest();
            iTask = null;
        }
    }
}
