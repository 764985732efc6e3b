/*
 * Edits one device's camera patrol (cruise) and saves it to the device. The cruise has a track of
 * preset points, a list of task actions, and a list of time policies, plus two switches. initData
 * loads each part from DeviceInfoUtil into its own list view. Adding or editing a task, a time
 * policy or the track opens another screen under its own request code, and onActivityResult merges
 * the result back and sets isChange. Saving sends the time policies first and the cruise only
 * after they succeed, then may switch the cruise on and close the screen.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.CruiseTaskAdapter;
import com.hk.garbelix.adapter.CruiseTimeAdapter;
import com.hk.garbelix.adapter.CruiseTrackAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DialogUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.CruiseTaskDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.SwitchButton;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the task-type dialog's callback, which opens a new task editor, and as the time list's
 * switch listener, which turns one policy on or off.
 */
public class SmartCruiseActivity extends BaseActivity implements CruiseTaskDialog.DialogCallBack, CruiseTimeAdapter.TimeItemClick {

    @BindView(R.id.cil_reset)
    public SwitchButton sbReset;
    @BindView(R.id.cil_track)
    public SwitchButton sbTrack;

    @BindView(R.id.srv_task_track)
    public SwipeRecyclerView srvContent;
    @BindView(R.id.rv_content_track)
    public RecyclerView rvTrackContent;
    @BindView(R.id.rv_time_track)
    public SwipeRecyclerView srvTimeContent;

    @BindView(R.id.tv_task_add)
    public TextView tvTaskAdd;
    @BindView(R.id.tv_time_add)
    public TextView tvTimeAdd;
    @BindView(R.id.tv_track_add)
    public TextView tvTrack;

    /**
     * The task list is backed directly by cruiseBean's action list, so adding or removing an
     * element there changes what the adapter shows.
     */
    private CruiseTaskAdapter cruiseTaskAdapter;
    private CruiseTimeAdapter cruiseTimeAdapter;
    private CruiseTrackAdapter cruiseTrackAdapter;
    /**
     * Read from the intent in onCreate and passed to every DeviceInfoUtil call, so all loads and
     * saves target this one device.
     */
    private String deviceId;
    private CruiseBean cruiseBean;
    /**
     * Holds the last policy returned from the time editor; onActivityResult inserts this object
     * into the list after setting its id when it is new.
     */
    TimePolicyBean timePolicyBean;
    private List<TimePolicyBean> timePolicyBeanList;
    /**
     * Policy ids to remove from the device on save; an id is added only when a deleted row's id is
     * still in listDeviceId.
     */
    private List<Integer> listPoliceId = new ArrayList<>();
    /**
     * Policy ids that came from the device when the screen loaded; each id is removed from here
     * the first time its row is deleted.
     */
    private List<Integer> listDeviceId = new ArrayList<>();
    private ArrayList<PresetBean> presetBeans;
    /**
     * Set by any switch, toggle, delete or returned result; onBackPressed reads it to decide
     * whether to ask before leaving unsaved edits.
     */
    private boolean isChange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_cruise);
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        setTitle(getString(R.string.SETTING_SMART_CRUISE));
        initData();
    }

    private void initData() {
        // Each part must be non-empty before saving, checked in the order track, tasks, times; the
        // first empty part shows its own tip and stops the save.
        setRightBtn(R.string.NEW_SAVE, v -> {
            if (cruiseTrackAdapter.getItemCount() == 0) {
                ToastUtil.showToast(this, getString(R.string.PLAY_CAMERA_PATROL_TIPS_1));
                return;
            }
            if (cruiseTaskAdapter.getItemCount() == 0) {
                ToastUtil.showToast(this, getString(R.string.PLAY_CAMERA_PATROL_TIPS_2));
                return;
            }
            if (cruiseTimeAdapter.getItemCount() == 0) {
                ToastUtil.showToast(this, getString(R.string.PLAY_CAMERA_PATROL_TIPS_3));
                return;
            }
            // Sends the current time policies together with listPoliceId, the device's ids removed
            // in this screen. The cruise is sent once they are saved; a refusal says so and keeps the edits.
            DeviceInfoUtil.getInstance().addTimePolice(deviceId, timePolicyBeanList, listPoliceId, new AddDeviceCallBack() {
                @Override
                public void callBack(int size, String msg, Object object) {
                    if (1 != size) {
                        ToastUtil.showToast(SmartCruiseActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                        return;
                    }
                    // cruiseBean already carries the switch values, the task list and the rebuilt
                    // point list, because the handlers below write into it directly.
                    DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean, new AddDeviceCallBack() {
                        @Override
                        public void callBack(int size, String msg, Object object) {
                            // Only a result of 1 starts the cruise and closes the screen; any
                            // other result leaves the screen open without a message.
                            if (1 == size) {
                                startCruise();
                                finish();
                            }
                        }
                    });
                }
            });
        });
        // Order matters: setCruiseTask assigns cruiseBean, which getPointBean (inside
        // setCruiseTrack) and setReset read. setCruiseTime assigns timePolicyBeanList, which the
        // next line reads.
        setCruiseTask();
        setCruiseTrack();
        setCruiseTime();
        setReset();
        tvTimeAdd.setVisibility(timePolicyBeanList.size() == 0 ? View.VISIBLE : View.GONE);

    }

    private void startCruise() {
        // When the device reports the cruise as open, takes the cruise DeviceInfoUtil returns,
        // sets its open flag to 1 and sends it again; the callback ignores the result.
        if (DeviceInfoUtil.getInstance().isOPenCruise(deviceId)) {
            CruiseBean cruise = DeviceInfoUtil.getInstance().getCruise(deviceId);
            cruise.setOpenFlag(1);
            DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruise, new AddDeviceCallBack() {
                @Override
                public void callBack(int size, String msg, Object object) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, asks first: Yes closes the screen without saving, and No only
        // dismisses the prompt and stays.
        if (isChange) {
            NotifyDialog notifyDialog = new NotifyDialog(this);
            notifyDialog.setTitleOther(getString(R.string.TIPS));
            notifyDialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
            notifyDialog.show(getString(R.string.PLAY_CAMERA_PATROL_TIPS_4), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                }
            });
        } else {
            super.onBackPressed();
        }
    }


    private void setReset() {
        // A nonzero stored value shows as on. The listeners are attached only after these initial
        // states are set, so loading the values does not mark the screen as changed.
        sbTrack.setChecked(cruiseBean.getCruiseType() != 0, false);
        sbReset.setChecked(cruiseBean.getAutohome() != 0, false);
        sbReset.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isChange = true;
            cruiseBean.setAutohome(isChecked ? 1 : 0);
        });
        sbTrack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isChange = true;
            cruiseBean.setCruiseType(isChecked ? 1 : 0);
        });
    }

    private void setCruiseTrack() {
        // Kept as an ArrayList so startTrack can pass it as a parcelable list extra; it is also
        // the lookup table that getPointBean matches against.
        this.presetBeans = (ArrayList<PresetBean>) DeviceInfoUtil.getInstance().getPresetList(deviceId);
        cruiseTrackAdapter = new CruiseTrackAdapter(getPointBean(), this, deviceId);
        rvTrackContent.setLayoutManager(new LinearLayoutManager(this));
        rvTrackContent.setAdapter(cruiseTrackAdapter);
    }

    /**
     * Turns the cruise's stored points into preset objects by matching presetId, in the cruise's
     * point order. A point with no matching preset is dropped. For example, points [3, 1] against
     * presets [1, 2, 3] give [preset 3, preset 1]. A null or empty point list gives an empty list.
     */
    private ArrayList<PresetBean> getPointBean() {
        ArrayList<PresetBean> presetBeanList = new ArrayList<>();
        if (cruiseBean.getCruisePointList() != null && cruiseBean.getCruisePointList().size() != 0) {
            for (CruisePointBean cruisePointBean : cruiseBean.getCruisePointList()) {
                for (PresetBean presetBean : this.presetBeans) {
                    if (cruisePointBean.getPresetId() == presetBean.getPresetId()) {
                        presetBeanList.add(presetBean);
                    }
                }
            }
        }
        return presetBeanList;

    }


    private void setCruiseTime() {
        // Every id loaded here is recorded in listDeviceId, so a later delete can tell a policy
        // already on the device from one added in this screen.
        timePolicyBeanList = DeviceInfoUtil.getInstance().getCruiseTime(deviceId);
        for (TimePolicyBean bean : timePolicyBeanList) {
            listDeviceId.add(bean.getPolicyId());
        }
        cruiseTimeAdapter = new CruiseTimeAdapter(this, timePolicyBeanList);
        srvTimeContent.setSwipeMenuCreator(swipeMenuCreator);
        // Type 2 marks the time list for the shared delete handler; the task list uses 1.
        srvTimeContent.setOnItemMenuClickListener(new MyOnItemMenuClickListener(2));
        srvTimeContent.setLayoutManager(new LinearLayoutManager(this));
        cruiseTimeAdapter.setTimeItemClick(this);
        srvTimeContent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Editing sends the row's position as interval_DEFALUT_INDEX; when it comes back,
                // the 306 branch replaces that row instead of appending one.
                startActivityForResult(new Intent(SmartCruiseActivity.this, CruiseTimeActivity.class)
                        .putExtra("cruise_time_type", timePolicyBeanList.get(position).getLoopType())
                        .putExtra("interval_DEFALUT_INDEX", position)
                        .putExtra("cruise_time_value", timePolicyBeanList.get(position))
                        .putExtra("cruise_time_cruiseid", cruiseBean.getCruiseId()), 306);
            }
        });
        srvTimeContent.setAdapter(cruiseTimeAdapter);
    }


    private void setCruiseTask() {
        cruiseBean = DeviceInfoUtil.getInstance().getCruise(deviceId);
        cruiseTaskAdapter = new CruiseTaskAdapter(this, cruiseBean.getCruiseActionList());
        srvContent.setSwipeMenuCreator(swipeMenuCreator);
        srvContent.setOnItemMenuClickListener(new MyOnItemMenuClickListener(1));
        srvContent.setLayoutManager(new LinearLayoutManager(this));
        srvContent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // An action whose IoTType is 1033 opens as editor type 1, and any other action as
                // type 2, matching the types used by camearaCallBack and delayTimeCallBack. The
                // position comes back under TASK_DEFALUT_INDEX for the 305 branch.
                startActivityForResult(new Intent(SmartCruiseActivity.this, TaskActivity.class)
                        .putExtra("cruise_value", cruiseBean.getCruiseActionList().get(position))
                        .putExtra("TASK_DEFALUT_INDEX", position)
                        .putExtra("cruise_value_type", cruiseBean.getCruiseActionList().get(position).getIoTType() == 1033 ? 1 : 2)
                        , 305);
            }
        });
        srvContent.setAdapter(cruiseTaskAdapter);
    }


    /**
     * One creator is shared by the task and time lists; each row gets a single red Delete item,
     * 52dp wide and tall, on the right.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_52);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_52);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackground(R.color.red)
                .setText(getString(R.string.DELETE))
                .setTextColor(Color.WHITE)
                .setTextSize(13)
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(deleteItem);
    };

    @OnClick({R.id.tv_track_add, R.id.cl_track_add})
    public void startTrack() {
        // Passes all presets and the current track; the track returned under 307 replaces the
        // whole list rather than adding to it.
        startActivityForResult(new Intent(SmartCruiseActivity.this, CruiseTrackNewActivity.class)
                .putParcelableArrayListExtra("ptz_bean", presetBeans)
                .putParcelableArrayListExtra("cruise_track_list", cruiseTrackAdapter.getList())
                .putExtra(Constant.DEVICEID, deviceId)
                , 307);
    }


    @OnClick({R.id.cl_task_add, R.id.tv_task_add})
    public void startTask() {
        // The dialog reports the chosen task type through camearaCallBack or delayTimeCallBack
        // below, which open the new-task editor under 304.
        CruiseTaskDialog cruiseTaskDialog = new CruiseTaskDialog(this, R.layout.dialog_cruise_task);
        cruiseTaskDialog.setCallBack(this);
        cruiseTaskDialog.showBottomDialog(this);
    }

    @OnClick({R.id.cl_time_add, R.id.tv_time_add})
    public void startTime() {
        // Opens with no index, so the result comes back with index -1 and the 306 branch appends
        // the policy with a freshly assigned id.
        startActivityForResult(new Intent(this, CruiseTimeActivity.class)
                .putExtra("cruise_time_type", 2)
                .putExtra("cruise_time_cruiseid", cruiseBean.getCruiseId()), 306);
    }

    @Override
    public void camearaCallBack() {
        // An empty cruise_value together with type 1 opens the editor for a new task; the result
        // is appended under 304.
        startActivityForResult(new Intent(this, TaskActivity.class)
                .putExtra("cruise_value", "")
                .putExtra("cruise_value_type", 1), 304);
    }

    @Override
    public void delayTimeCallBack() {
        // Same as camearaCallBack but with type 2; both share request code 304.
        startActivityForResult(new Intent(this, TaskActivity.class)
                .putExtra("cruise_value", "")
                .putExtra("cruise_value_type", 2), 304);
    }

    @Override
    public void callBack(int positon, boolean isOpen) {
        // Called when a time row's switch changes. Only turning a policy on can clash with others,
        // so the overlap check runs just in that case.
        isChange = true;
        timePolicyBeanList.get(positon).setOpenFlag(isOpen);
        if (isOpen) {
            showConflictDialog(timePolicyBeanList.get(positon));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A sub-screen that returns no data leaves everything unchanged. resultCode is not
        // checked, so any returned intent is applied.
        if (data == null) {
            return;
        }


        switch (requestCode) {
            case 304:
                isChange = true;
                // The first task added after the list was emptied makes the list visible again and
                // hides the add prompt.
                if (!srvContent.isShown()) {
                    srvContent.setVisibility(View.VISIBLE);
                    tvTaskAdd.setVisibility(View.GONE);
                }
                OutputBean outputBean = data.getParcelableExtra("task_back_value");
                cruiseBean.getCruiseActionList().add(outputBean);
                cruiseTaskAdapter.notifyDataSetChanged();
                break;
            case 305:
                isChange = true;
                OutputBean task_back_value = data.getParcelableExtra("task_back_value");
                int defalutIndex = data.getIntExtra("TASK_DEFALUT_INDEX", -1);
                if (defalutIndex != -1) {
                    cruiseBean.getCruiseActionList().remove(defalutIndex);
                }
                cruiseBean.getCruiseActionList().add(defalutIndex, task_back_value);
                cruiseTaskAdapter.notifyDataSetChanged();
                break;
            case 307:
                isChange = true;
                ArrayList<PresetBean> cruise_track_list = data.getParcelableArrayListExtra("cruise_track_list");
                // A null or empty track shows the add prompt instead of the list.
                if (cruise_track_list == null || cruise_track_list.size() == 0) {
                    tvTrack.setVisibility(View.VISIBLE);
                    rvTrackContent.setVisibility(View.GONE);
                } else {
                    tvTrack.setVisibility(View.GONE);
                    rvTrackContent.setVisibility(View.VISIBLE);
                }
                cruiseTrackAdapter.setList(cruise_track_list);
                cruiseTrackAdapter.notifyDataSetChanged();
                if (cruiseBean != null) {
                    // The stored points are rebuilt from the adapter's new list, so the saved
                    // cruise follows the order chosen in the track editor.
                    cruiseBean.setCruisePointList(getCruisePointBean());
                }
                break;
            case 306:
                isChange = true;
                // 时间策略
                timePolicyBean = data.getParcelableExtra("interval_back_value");
                int defalutInde = data.getIntExtra("interval_DEFALUT_INDEX", -1);
                // Runs before the list is updated. During an edit the old copy is still in the
                // list, and the check skips any policy whose id matches the one being checked.
                showConflictDialog(timePolicyBean);

                if (defalutInde != -1) {
                    timePolicyBeanList.remove(defalutInde);
                    timePolicyBeanList.add(defalutInde, timePolicyBean);
                } else {
                    // A new policy takes the next free id, and the same number as its name. For
                    // example, ids 100601 and 100603 give 100604.
                    int max = findMax();
                    timePolicyBean.setPolicyId(max);
                    timePolicyBean.setPolicyName(String.valueOf(max));
                    timePolicyBeanList.add(timePolicyBean);
                }
                if (!srvTimeContent.isShown()) {
                    srvTimeContent.setVisibility(View.VISIBLE);
                    tvTimeAdd.setVisibility(View.GONE);
                }
                cruiseTimeAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds fresh cruise points with only presetId set, one for each preset in the adapter, in
     * list order.
     */
    private ArrayList<CruisePointBean> getCruisePointBean() {

        ArrayList<CruisePointBean> cruisePointBeanArrayList = new ArrayList<>();

        for (PresetBean presetBean : cruiseTrackAdapter.getList()) {
            CruisePointBean cruisePointBean = new CruisePointBean();
            cruisePointBean.setPresetId(presetBean.getPresetId());
            cruisePointBeanArrayList.add(cruisePointBean);
        }
        return cruisePointBeanArrayList;
    }


    /**
     * cruiseType 1 deletes from the task list and any other value deletes from the time list. The
     * row is removed only after OK in the confirm dialog.
     */
    public class MyOnItemMenuClickListener implements OnItemMenuClickListener {

        int cruiseType;

        public MyOnItemMenuClickListener(int cruiseType) {
            this.cruiseType = cruiseType;
        }

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The swipe menu closes and a 50 ms vibration fires as the dialog opens, whatever the
            // user then chooses.
            menuBridge.closeMenu();
            DialogUtil.showDialog(SmartCruiseActivity.this, getString(cruiseType == 1 ? R.string.PLAY_CAMERA_PATROL_DELETE_PATROL_TASK : R.string.PLAY_CAMERA_PATROL_DELETE_PATROL_TIME), getString(R.string.CANCEL), v -> {

            }, getString(R.string.OK), v -> {
                if (cruiseType == 1) {
                    cruiseBean.getCruiseActionList().remove(position);
                    // When the last task is removed, the list is hidden and the add prompt shown
                    // instead of refreshing an empty list.
                    if (cruiseBean.getCruiseActionList().size() > 0) {
                        cruiseTaskAdapter.notifyDataSetChanged();
                    } else {
                        srvContent.setVisibility(View.GONE);
                        tvTaskAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The deleted policy's id is kept so the save step can remove it on the
                    // device, only if the device holds it (one added here was never sent).
                    if (listDeviceId.remove(Integer.valueOf(timePolicyBeanList.get(position).getPolicyId()))) {
                        listPoliceId.add(timePolicyBeanList.get(position).getPolicyId());
                    }
                    // The id is read before this removal, because removing the row shifts every
                    // later position.
                    timePolicyBeanList.remove(position);
                    if (timePolicyBeanList.size() > 0) {
                        cruiseTimeAdapter.notifyDataSetChanged();
                    } else {
                        srvTimeContent.setVisibility(View.GONE);
                        tvTimeAdd.setVisibility(View.VISIBLE);
                    }
                }
            });
            Vibrator vibrator = (Vibrator) SmartCruiseActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }
    }

    private int findMax() {
        // With no policies the first id is 100601; otherwise it is the largest existing id plus
        // one. Ids of deleted policies are not tracked here, so an id can be reused after its
        // policy is deleted.
        if (timePolicyBeanList == null || timePolicyBeanList.size() == 0) {
            return 100601;
        }
        int maxPolicyId = 0;
        for (TimePolicyBean timePolicyBean : timePolicyBeanList) {
            if (timePolicyBean.getPolicyId() > maxPolicyId) {
                maxPolicyId = timePolicyBean.getPolicyId();
            }
        }
        return ++maxPolicyId;
    }

    /**
     * 弹窗显示
     *
     * @param timePolicyBean1 要检查是否与已开启的时间策略重复的策略
     */
    private void showConflictDialog(TimePolicyBean timePolicyBean1) {
        // Checks the policy against every other policy that is switched on and has a different id,
        // stopping at the first clash. For loop type 0, a clash is either another type-0 range
        // that contains the new start, or any policy whose start falls inside the new range. For
        // example, new 10–20 clashes with an open type-0 policy at 5–12. For loop type 2, a clash
        // is another type-2 policy with the same start time. Other loop types never clash.
        boolean isRepeat = false;
        for (TimePolicyBean timePolicyBean : timePolicyBeanList) {
            //把自己排除掉
            if ((timePolicyBean1.getLoopType() == 0) &&
                    (timePolicyBean.isOpenFlag()) &&
                    (timePolicyBean1.getPolicyId() != timePolicyBean.getPolicyId()) &&
                    (((timePolicyBean.getLoopType() == 0) && (timePolicyBean.getStartTime() <= timePolicyBean1.getStartTime()) && (timePolicyBean.getEndTime() >= timePolicyBean1.getStartTime())) ||
                            ((timePolicyBean.getStartTime() >= timePolicyBean1.getStartTime()) && (timePolicyBean.getStartTime() <= timePolicyBean1.getEndTime())))) { //做单次按日期重复判断
                isRepeat = true;
                break;
            }
            else if (timePolicyBean1.getLoopType() == 2 &&
                    (timePolicyBean.isOpenFlag()) &&
                    (timePolicyBean1.getPolicyId() != timePolicyBean.getPolicyId()) &&
                    (timePolicyBean.getLoopType() == 2) &&
                    (timePolicyBean.getStartTime() == timePolicyBean1.getStartTime())) {
                isRepeat = true;
                break;
            }

        }
        // Yes keeps the policy switched on despite the clash. No switches off the checked policy
        // object itself and refreshes the time list.
        if (isRepeat) {
            NotifyDialog notifyDialog = new NotifyDialog(this);
            notifyDialog.setButtonText(getString(R.string.Button_Yes), getString(R.string.Button_No));
            notifyDialog.setTitleOther(getString(R.string.TIPS));
            notifyDialog.show(getString(R.string.PLAY_CAMERA_PATROL_TIME_REPEAT), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                    timePolicyBean1.setOpenFlag(false);
                    cruiseTimeAdapter.notifyDataSetChanged();

                }
            });

        }
    }
}
