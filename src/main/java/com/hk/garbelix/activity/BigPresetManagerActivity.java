/*
 * Lets the user rename and delete the presets of the device passed in through the intent, and
 * mirrors each change to the device as a text command through DeviceInfoUtil. The preset list from
 * the intent is handed straight to the adapter, so edits to dataList followed by notifyDataChanged
 * redraw the list. Single items are renamed or deleted through the adapter callbacks. In manage
 * mode a bulk delete either sends one "DQ_YZ_DEL_ALL" command or, for a partial selection, sends
 * one command per selected preset and waits for as many replies in the SDK listener before
 * removing the selected items locally. The listener is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.IconTextAdapter;
import com.hk.garbelix.adapter.NewIconTextAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.FileUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BigPresetManagerActivity extends BaseActivity implements CustomItemClickListener {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_select_all)
    View rvSelect;

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;

    @BindView(R.id.ll_delete)
    LinearLayout tvDelete;

    /**
     * Built over the same dataList instance, so removals and renames made here show up after
     * notifyDataChanged.
     */
    private NewIconTextAdapter adapter;

    /**
     * Comes from the "preset_List" extra; each bean's select flag is what selectAll,
     * onSelectCallBack, getHasSelect and deleteHasPtz read and write.
     */
    private List<BigBallPtzBean> dataList;

    /**
     * Size of the current partial bulk delete; the timer stops when hasSend reaches it and the
     * local removal runs when deleteCount reaches it.
     */
    private int selectCount = 0;

    /**
     * Counts device replies starting with "DQ_YZ_DEL" since deleteAll last reset it to 0.
     */
    private int deleteCount = 0;

    public Device device;

    /**
     * Both the index into the bulk-delete list of the next preset to send and the number already
     * sent.
     */
    private int hasSend = 0;

    /**
     * The one-second timer of a partial bulk delete; disposed after the last command or in
     * onDestroy.
     */
    private Disposable disposablePtz;

    /**
     * Created while the activity is constructed, so its posted runnables run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_preset_dialog_layout);
        dataList = getIntent().getExtras().getParcelableArrayList("preset_List");
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setTitle(getString(R.string.PTZ_MANAGE));
        // Must follow setContentView and come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

        // Replies from the device arrive in iRecvCustomCmdListener from this point until
        // onDestroy.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new NewIconTextAdapter(this, dataList, false);
        adapter.setItemType(IconTextAdapter.LINEAR_TYPE);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // The right button's current text holds the mode. Tapping it on MANAGE switches to SAVE,
        // shows the select-all bar, calls setSelectManage(false) and adds a 64 dp bottom margin so
        // the bar does not cover the last rows. Tapping it on SAVE reverses all four.
        setRightBtn(R.string.MANAGE, getResources().getColor(R.color.select_black), view -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView
                    .getLayoutParams();
            if (getRightText().equals(getString(R.string.MANAGE))) {
                setRightBtn(R.string.SAVE, getResources().getColor(R.color.select_blue));
                rvSelect.setVisibility(View.VISIBLE);
                adapter.setSelectManage(false);
                params.setMargins(0, ViewUtils.dp2px(10), 0, ViewUtils.dp2px(64));
            } else {
                setRightBtn(R.string.MANAGE, getResources().getColor(R.color.select_black));
                rvSelect.setVisibility(View.GONE);
                adapter.setSelectManage(true);
                params.setMargins(0, ViewUtils.dp2px(10), 0, 0);
            }
            recyclerView.setLayoutParams(params);
            adapter.notifyDataChanged();
        });
        // Delete stays unclickable until selectAll or onSelectCallBack finds at least one selected
        // preset.
        tvDelete.setClickable(false);
    }

    @Override
    public void onClick(int position) {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setEditText(dataList.get(position).getName(), getResources().getString(R.string.ADD_INPUT_COLLECT_NAME),
                getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS));
        notifyDialog.show("", v -> {
            // The emoji check runs before the empty check; only a non-empty name without emoji is
            // accepted.
            if (StringUtils.isEmoji(notifyDialog.getEditText())) {
                notifyDialog.setErrorFormat();
            } else if (TextUtils.isEmpty(notifyDialog.getEditText())) {
                notifyDialog.setContentEmpty();
            } else {
                dataList.get(position).setName(notifyDialog.getEditText());
                // The local name is changed without waiting for a reply. For example, index "3"
                // and name "Door" send "DQ_YZ_ADD_3_Door".
                DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(),
                        "DQ_YZ_ADD_" + dataList.get(position).getIndex() + "_" + notifyDialog.getEditText());
                adapter.notifyDataChanged();
                notifyDialog.dismiss();
            }
        }, view -> {
            notifyDialog.dismiss();
        });
    }

    @Override
    public void onDelete(int position) {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        // The index is captured before the dialog opens; on confirm, every entry with that index
        // is removed, not only the one at position.
        String keyName = dataList.get(position).getIndex();
        notifyDialog.show(getResources().getString(R.string.DELETE_COLLECT_CONFIRM_NEW), view -> {
            FileUtil.deleteFile(dataList.get(position).getImg());
            DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DQ_YZ_DEL_" + dataList.get(position).getIndex());
            for (Iterator<BigBallPtzBean> it = dataList.iterator(); it.hasNext(); ) {
                BigBallPtzBean ptz = it.next();
                if (ptz.getIndex().equals(keyName)) {
                    it.remove();
                }
            }
            // When fewer than two presets remain, "DQ_ZDXH_STOP" is sent 500 ms later rather than
            // right away.
            if (dataList != null && dataList.size() < 2) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DQ_ZDXH_STOP");
                    }
                }, 500);
            }
            adapter.notifyDataChanged();
            notifyDialog.dismiss();
        }, view -> {
            notifyDialog.dismiss();
        });
    }

    /**
     * Neither cruise callback of CustomItemClickListener does anything on this screen.
     */
    @Override
    public void openCruise(boolean cruise) {

    }

    @Override
    public void showStopCruise() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the SDK from calling into a finished activity, and disposing the
        // timer stops any remaining delete commands.
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
        if (disposablePtz != null) {
            disposablePtz.dispose();
            disposablePtz = null;
        }
    }


    /**
     * Removes every selected preset from the shared list. It is called only after the number of
     * delete replies matches selectCount.
     */
    private void deleteHasPtz() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (Iterator<BigBallPtzBean> it = dataList.iterator(); it.hasNext(); ) {
            BigBallPtzBean ptz = it.next();
            if (ptz.isSelect()) {
                it.remove();
            }
        }
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    @OnClick(R.id.iv_select_all)
    public void selectAll() {
        // The icon is toggled even when the list is empty; only then is its new state copied to
        // every preset and to the delete button.
        ivSelectAll.setSelected(!ivSelectAll.isSelected());
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (BigBallPtzBean deletePtz : dataList) {
            deletePtz.setSelect(ivSelectAll.isSelected());
        }
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
        tvDelete.setSelected(ivSelectAll.isSelected());
        tvDelete.setClickable(ivSelectAll.isSelected());
    }

    @Override
    public void onSelectCallBack(int position) {
        // Recounts the selection from scratch. With 2 of 3 selected, delete is enabled and
        // select-all is off; with 3 of 3, select-all turns on as well.
        int hasSelectSize = 0;
        if (dataList != null && dataList.size() != 0) {
            for (BigBallPtzBean deletePtz : dataList) {
                if (deletePtz.isSelect()) {
                    hasSelectSize++;
                }
            }
        }
        tvDelete.setSelected(hasSelectSize != 0);
        tvDelete.setClickable(hasSelectSize != 0);
        ivSelectAll.setSelected(hasSelectSize == dataList.size());
    }

    @OnClick(R.id.ll_delete)
    public void deleteAll() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getString(R.string.CANCEL), getString(R.string.OK));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.DELETE_PTZ), v -> {
            notifyDialog.dismiss();
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDialog.dismiss();
                // When select-all is on, one "DQ_YZ_DEL_ALL" is sent and the device's preset file
                // for the logged-in account is deleted. The list is cleared and the screen closed
                // only when "DQ_YZ_DEL_ALL_OK" comes back.
                if (ivSelectAll.isSelected()) {
                    DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DQ_YZ_DEL_ALL");

                    FileUtil.deleteFile(PathGetter.getPtzFile(BigPresetManagerActivity.this, device.getDeviceId(),
                            PreferenceUtil.getLoginAccount(BigPresetManagerActivity.this)));
                } else {
                    // The counters are reset before each partial delete, so replies from an
                    // earlier run are not counted toward this one.
                    deleteCount = 0;
                    hasSend = 0;
                    mProgressDialog.showDialog(getString(R.string.DELETEING));
                    List<BigBallPtzBean> listDelete = getHasSelect();
                    selectCount = listDelete.size();
                    if (listDelete == null || listDelete.size() == 0) {
                        mProgressDialog.dismissDialog();
                        return;
                    }
                    // send one delete command per second for each selected preset
                    disposablePtz = Observable.interval(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // With 3 selected, ticks one, two and three send the indices
                                    // of listDelete[0], [1] and [2]. After the third send, hasSend
                                    // equals 3 and the timer is disposed.
                                    DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(),
                                            "DQ_YZ_DEL_" + listDelete.get(hasSend).getIndex());
                                    hasSend++;
                                    if (hasSend == selectCount) {
                                        disposablePtz.dispose();
                                        disposablePtz = null;
                                    }
                                    // hasSend was already incremented, so hasSend - 1 is the
                                    // preset whose command was just sent.
                                    FileUtil.deleteFile(listDelete.get(hasSend - 1).getImg());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                }
            }
        });
    }


    /**
     * Returns a new list, empty rather than null when nothing is selected.
     */
    private List<BigBallPtzBean> getHasSelect() {
        List<BigBallPtzBean> listDelete = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) {
            return listDelete;
        }
        for (BigBallPtzBean ptz : dataList) {
            if (ptz.isSelect()) {
                listDelete.add(ptz);
            }
        }
        return listDelete;
    }

    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String deviceId, byte[] bytes) {
            // Replies arrive as Base64 bytes and are decoded to the command text before matching.
            String reply = new String(Base64.decode(bytes, Base64.DEFAULT));
            if (TextUtils.isEmpty(reply)) {
                return;
            }
            // The two "DEL_ALL" replies are checked first because they also start with "DQ_YZ_DEL"
            // and would otherwise be counted below.
            if (reply.equals("DQ_YZ_DEL_ALL_OK")) {
                dataList.clear();
                DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DQ_ZDXH_STOP");
                finish();
            } else if (reply.equals("DQ_YZ_DEL_ALL_NO")) {
                ToastUtil.showToast(BigPresetManagerActivity.this, getString(R.string.CLEAR_ERROR));
            } else if (reply.startsWith("DQ_YZ_DEL")) {
                // Every reply with this prefix counts. The local removal runs only once the count
                // reaches a non-zero selectCount, so nothing happens if no partial delete was
                // started.
                deleteCount++;
                if (selectCount != 0 && deleteCount == selectCount) {
                    // Runs the list change and dialog dismissal on the main thread, whatever
                    // thread the SDK calls from.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deleteHasPtz();
                            mProgressDialog.dismissDialog();
                            if (dataList.size() < 2) {
                                //关闭预置点巡航
                                DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DQ_ZDXH_STOP");
                            }
                        }
                    });
                }
            }
        }
    };
}
