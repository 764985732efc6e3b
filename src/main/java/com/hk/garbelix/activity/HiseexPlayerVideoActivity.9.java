package com.hk.garbelix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.VideoDetailActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback{

    //数据通道
    private ZJMediaRenderView zjMediaRenderView;

    //清晰度
    private String[] screenModel;

    //控制视频容器
    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;

    //常用功能TIP
    @BindView(R.id.view_tip)
    LinearLayout llTip;
    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;
    @BindView(R.id.tv_title_video)
    public TextView tvTitle;
    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;

    //分辩率
    private int screenModelPostion;
    private SettingBottomDialog settingBottomDialog;

    @BindView(R.id.tv_track_move_three)
    TextView tvRestFour;
    @BindView(R.id.tv_track_move)
    TextView tvReset;
    @BindView(R.id.tv_big_ball_track_move)
    TextView tvBigBallYdzz;
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;
    @BindView(R.id.layout_scane)
    View viewScan;
    @BindView(R.id.layout_big_ball_ptz)
    View bigBallView;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.ll_stop_cruise)
    View stopCruise;
    //扫描速度
    @BindView(R.id.ll_scan_speed)
    View scanSpeed;
    @BindView(R.id.iv_scan_speed)
    ImageView scanSpeedAdd;
    @BindView(R.id.iv_scan_reduce)
    ImageView scanSpeedRedcue;
    @BindView(R.id.ll_recharge)
    View viewRecharge;
    private boolean isCheckedMotion;
    private AlarmPolicyBean alarmPolicyBean;
    private MotionProp motionProp;

    @BindView(R.id.tv_scan_speed)
    TextView tvScanSpeed;

    private Disposable disposableCruise;
    private int width, height;
    private boolean horizontal;
    private boolean isShowVideo;
    private ITask iTaskTypeNet;
    @BindView(R.id.rl_show_content)
    View rlBottomContent;
    @BindView(R.id.iv_scane)
    ImageView ivScan;
    private boolean isSelectScan;//扫描-雷达是否被选中

    /**
     * 设置视频窗口尺寸
     */
    private void setReslution() {
        if (horizontal) {
            if (width < height) {
                // XOR swap without a temp. This works because width and height are separate
                // fields. In landscape the longer side becomes width, e.g. 1080x2340 becomes
                // 2340x1080.
                width ^= height;
                height ^= width;
                width ^= height;
            }
        } else {
            if (width > height) {
                // The same swap in the other direction, so in portrait width is always the shorter
                // side.
                width ^= height;
                height ^= width;
                width ^= height;
            }
        }

        // A 16:9 box fitted to the width, using integer division. For example, 1080 * 9 / 16 =
        // 607.
        int windowHeigh = width * 9 / 16;
        // Landscape passes height + 10 for both sizes and ignores the 16:9 value. Portrait passes
        // the 16:9 height for both.
        hiseexVideoContainer.setReslution(width, horizontal ? height + 10 : windowHeigh, horizontal ? height + 10 : windowHeigh, horizontal);
    }

    @Override
    public void onOrientationChanged(int orientation) {

        // 1 and 9 switch to vertical, and 0 and 8 switch to horizontal. Only 8 passes true to
        // setHorizontalStyle. A style is applied only when it differs from the current one, so
        // repeated callbacks with the same value do nothing. Other values are ignored.
        if (orientation == 1 || orientation == 9) {
            if (horizontal) {
                setVerticalStyle();
            }
        } else if (orientation == 0 || orientation == 8) {
            if (!horizontal) {
                setHorizontalStyle(orientation == 8);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(final ObjectEvent event) {
        if (event == null) {
            return;
        }
        // Any exception thrown in either branch is printed and the event is dropped. This includes
        // a null message or a failed cast.
        try {
            int type = event.getType();
            switch (type) {
                case 11:
                    // Only events for this activity's device are handled.
                    if (event.getMessage().equals(device.getDeviceId())) {
                        if (mProgressDialog.isShow()) {
                            mProgressDialog.dismissDialog();
                        }
                        loadPlayerData();
                        // Firmware and network checks start 5000 ms after the player data is
                        // loaded.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfoUtil.getInstance().checkVersion(device.getDeviceId(), (code, version, data) -> {
                                    // The upgrade prompt appears only for the owner, only on code
                                    // 1, and only when the reported version differs from the
                                    // stored firmware version.
                                    if (device.isOwner() && code == 1 && !DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()).equals(version)){
                                        showFirmUpadate(getString(R.string.new_firmversion),version, DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()));
                                    }
                                });
                                iTaskTypeNet=DeviceInfoUtil.getInstance().getDeviceNetInfoNew(device.getDeviceId(), new AddDeviceCallBack() {
                                    @Override
                                    public void callBack(int code, String info, Object data) {
                                        if(code == 1){
                                            NetworkBean bean = (NetworkBean) data;
                                            if(bean!=null){
                                                hiseexVideoContainer.showDeviceNetType(bean.getNetType(), bean.getSignalStrength());
                                                // A signal strength below 25 also shows the
                                                // low-signal notice, after the net type is
                                                // displayed.
                                                if(bean.getSignalStrength()<25){
                                                    showLowLevel(getString(R.string.LOW_NET_LEVEL));
                                                }
                                            }
                                        }else if(code == 2){
                                            int errorCode = (Integer) data;
                                        }
                                    }
                                });
                            }
                        }, 5000);
                    }
                    break;
                case 1://修改设备名称
                    Object object = event.getMessage();
                    if (object != null) {
                        NameEvent nameEvent = (NameEvent) object;
                        // Only status 1 applies the new name. The device and both the portrait and
                        // landscape titles are updated together.
                        if (nameEvent != null && nameEvent.statu == 1) {
                            device.setDeviceName(nameEvent.name);
                            tvTitle.setText(nameEvent.name);
                            tvLandTitle.setText(nameEvent.name);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击进视频
     */
    @OnClick({R.id.iv_view_video_detail, R.id.tv_view_video_detail})
    public void look() {
        if (isShowVideo) {//视频
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 0));
        } else {//相册
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 1));
        }
    }

    /**
     * 关闭展示的tip
     */
    @OnClick({R.id.iv_close_tip, R.id.iv_land_close_tip})
    public void closeTip() {
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
    }

    /**
     * 切换遥控装置
     */
    @OnCheckedChanged({R.id.ico_land_remote_3d})
    public void set3DClick(CompoundButton buttonView, boolean isChecked) {
        buttonView.setSelected(isChecked);
        // Zoom is enabled only while the rocker is on and the device supports zoom.
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())&&isChecked);
        hiseexVideoContainer.setRocketView(isChecked);
        ctrlScreenClick();
        setDeviceStatu(false);
    }

    /**
     * 改变模式
     */
    @OnClick({R.id.ico_land_small_remote})
    public void modelChangeLand() {
        // This flips the same switch that set3DClick is bound to.
        sbRocket.setChecked(!sbRocket.isChecked(), true);
    }

    @OnClick({R.id.iv_view_video_shared, R.id.tv_view_video_shared})
    public void shared() {
        if (isShowVideo) {
            Utils.share(this, videoPath, "video/*");
        } else {
            Utils.share(this, picturePath, "image/*");
        }
    }

    /**
     * 关闭充电提
     */
    @OnClick({R.id.ll_recharge})
    public void closeReCharge() {
        viewRecharge.setVisibility(View.GONE);
    }

    /**
     * 停止巡航
     */
    @OnClick({R.id.tv_stop_cruise})
    public void stopCriseView() {
        DeviceInfoUtil.getInstance().stopPtz(device.getDeviceId());
        stopCruise();
    }

    /**
     * Only acts while a cruise subscription exists, so calling it again has no effect.
     */
    private void stopCruise() {
        if (disposableCruise != null) {
            stopCruise.setVisibility(View.GONE);
            disposableCruise.dispose();
            disposableCruise = null;
        }
    }

    /**
     * 显示分辨率
     */
    @OnClick(2131298951)
    public void showScreenMode() {
        showRecordTypeDialog();
    }

    /**
     * 弹出分辨率
     */
    public void showRecordTypeDialog() {
        // The dialog is created once and reused.
        if (settingBottomDialog == null) {
            settingBottomDialog = new SettingBottomDialog(this);
        }

        settingBottomDialog.showBottomDialog(this, Arrays.asList(screenModel),
                screenModelPostion,
                (parent, view, position, id) -> {
                    // Picking the current entry only closes the dialog. A new choice is stored per
                    // device id.
                    if (position == screenModelPostion) {
                        settingBottomDialog.cancel();
                        return;
                    }
                    PreferenceUtil.setScreenMdeol(this, device.getDeviceId(), position);
                    screenModelPostion = position;
                    settingBottomDialog.cancel();
                },
                v -> settingBottomDialog.cancel());
    }

    /**
     * 追踪移动侦测
     */
    @OnClick({R.id.tv_track_move, R.id.tv_track_move_three, R.id.tv_big_ball_track_move})
    public void showTrackMove() {
        // Fast repeat clicks are ignored. The three track buttons share one flag and are always
        // selected together.
        if (!ViewUtils.isClickFast()) {
            isCheckedMotion = !isCheckedMotion;
            tvRestFour.setSelected(isCheckedMotion);
            tvReset.setSelected(isCheckedMotion);
            tvBigBallYdzz.setSelected(isCheckedMotion);
            saveMotionStatus();
        }
    }

    /**
     * alarmPolicyBean and motionProp must be non-null before this runs.
     */
    private void saveMotionStatus() {
        List<PolicyEventBean> modes = alarmPolicyBean.getPolicyEventList();
        // Turning on sets motion and human status to "1" and opens the policy and events 100000 to
        // 100002. Turning off only clears the trace value and leaves those flags as they were.
        if (isCheckedMotion) {
            motionProp.getMotion().setStatus("1");
            motionProp.getHuman().setStatus("1");
            alarmPolicyBean.setOpenFlag(true);
            for (PolicyEventBean bean : modes) {
                if (bean.getEventId() == 100000) {
                    bean.setOpenFlag(true);
                } else if (bean.getEventId() == 100001) {
                    bean.setOpenFlag(true);
                } else if (bean.getEventId() == 100002) {
                    bean.setOpenFlag(true);
                }
            }
        }
        motionProp.getHuman().setTrace(isCheckedMotion ? "1" : "0");
        alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int status, String info, Object data) {
                // The toast shows only when tracking was turned on, whatever status the callback
                // returns.
                if (isCheckedMotion) {
                    ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.MOTION_MOVE_TIP));
                }
            }
        });
    }

    /**
     * PTZ4云台扫描速度
     */
    private int ptzScanSpeed;

    //增加速度
    @OnClick({R.id.iv_scan_speed})
    public void addScanSpeed() {
        // Speed stays within 1..5. The button styles are refreshed even when the limit blocks the
        // change.
        if (ptzScanSpeed < 5) {
            ptzScanSpeed++;
            setPtzScanSpeed();
            setBigBallCustom(9);
        }
        setScanSpeed();

    }

    //减低速度
    @OnClick({R.id.iv_scan_reduce})
    public void reduceScanSpeed() {
        if (ptzScanSpeed > 1) {
            ptzScanSpeed--;
            setPtzScanSpeed();
            setBigBallCustom(9);
        }
        setScanSpeed();
    }

    /**
     * 设置“增加、减少”按钮的样式
     */
    private void setScanSpeed() {
        // At a limit, the button pointing past it is shown selected and stops taking clicks.
        if (ptzScanSpeed <= 1) {
            scanSpeedRedcue.setSelected(true);
            scanSpeedRedcue.setClickable(false);
            scanSpeedAdd.setSelected(false);
            scanSpeedAdd.setClickable(true);
        } else if (ptzScanSpeed >= 5) {
            scanSpeedRedcue.setSelected(false);
            scanSpeedAdd.setSelected(true);
            scanSpeedAdd.setClickable(false);
            scanSpeedRedcue.setClickable(true);
        } else {
            scanSpeedRedcue.setSelected(false);
            scanSpeedAdd.setSelected(false);
            scanSpeedAdd.setClickable(true);
            scanSpeedRedcue.setClickable(true);
        }
    }

    private void setPtzScanSpeed() {

        tvScanSpeed.setText(String.format(getResources().getString(R.string.SCAN_SPEED), ptzScanSpeed));
    }

    /**
     * 添加预置点
     */
    @OnClick(2131297362)
    public void addPtz() {
        addPtzView();
    }

    private void selectorScan(boolean isSelected) {
        tvScan.setSelected(isSelected);
        ivScan.setSelected(isSelected);
    }

    private int ptzIndex;

    private void addPtzView() {
        // The default name ends in the first free preset number. The snapshot is taken before the
        // dialog opens, so it shows the view at the moment of the click.
        ptzIndex = findQueshi();
        Bitmap bitmap = DeviceInfoUtil.getInstance().captureVideoImage(zjMediaRenderView, device.getDeviceId());
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setEditText(getString(R.string.PTZ_YZD) + ptzIndex,
                getResources().getString(R.string.ADD_INPUT_COLLECT_NAME),
                getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS), bitmap);
        dialog.show("", v -> {
            // Checks run in order: empty, emoji, duplicate name. Any failure keeps the dialog
            // open.
            if (TextUtils.isEmpty(dialog.getEditText())) {
                dialog.setContentEmpty();
                return;
            }
            if (StringUtils.isEmoji(dialog.getEditText())) {
                dialog.setErrorFormat();
                return;
            }
            if (hasSameName(dialog.getEditText())) {
                ToastUtil.showToast(this, getString(R.string.HAS_SAME_PTZ_NAME));
                return;
            }
            tempName = dialog.getEditText();
            setBigBallCustom(2);
            // A failure to save the picture is only printed, and the dialog still closes.
            try {
                BitmapUtil.saveBitmap(bitmap, PathGetter.savePtzPic(MyApp.myApp.getApplicationContext(), device.getDeviceId(),
                        String.valueOf(ptzIndex), PreferenceUtil.getLoginAccount(this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }, v -> dialog.dismiss());
    }

    /**
     * 查找第一个空缺的预置点序号
     */
    private int findQueshi() {
        // A null or empty list gives 1.
        if (bigBallPtzBeans == null || bigBallPtzBeans.size() == 0) {
            return 1;
        }
        // The list is expected to be in preset order with indices stored as strings. For example,
        // "1","2","4","5" gives 3, and "1","2" gives 3.
        for (int i = 1; i < bigBallPtzBeans.size(); i++) {
            if (!String.valueOf(i).equals(bigBallPtzBeans.get(i - 1).getIndex())) {
                return i;
            }
        }
        return bigBallPtzBeans.size() + 1;
    }

    private boolean hasSameName(String name) {
        if (bigBallPtzBeans == null || bigBallPtzBeans.size() == 0) {
            return false;
        }
        for (BigBallPtzBean bean : bigBallPtzBeans) {
            // Exact, case-sensitive match.
            if (bean.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(2131298982)
    public void showScan() {
        setBigBallPtzShow(false);
        setBigBallCustom(19);
    }

    @OnClick(2131297387)
    public void hideScan() {
        // With the microphone open, scan mode is left for the PTZ panel and the bottom content is
        // hidden. Otherwise the PTZ panel is shown and the scan flow returns to its first step:
        // left-bound label, speed row visible, rocker hidden.
        if (isSpeakOpen) {
            isSelectScan = false;
            selectorScan(false);
            rlBottomContent.setVisibility(View.GONE);
            bigBallView.setVisibility(View.VISIBLE);
        } else {
            setBigBallPtzShow(true);
            rcVScan.setVisibility(View.GONE);
            scanSpeed.setVisibility(View.VISIBLE);
            tvScanLeft.setText(getString(R.string.PTZ_SET_AROUND_LEFT));
        }
    }

    private void setBigBallPtzShow(boolean showPtz) {
        // The scan flag and the two panels are always set as opposites.
        isSelectScan = !showPtz;
        rlBottomContent.setVisibility(View.VISIBLE);
        viewScan.setVisibility(showPtz ? View.GONE : View.VISIBLE);
        bigBallView.setVisibility(!showPtz ? View.GONE : View.VISIBLE);
        selectorScan(!showPtz);
    }

    //扫描
    private boolean isScanning;

    @BindView(R.id.rocker_controller_scan)
    RockerControllerView rcVScan;

    private boolean isSpeakOpen;//麦克风是否打开
    @BindView(R.id.tv_scan_title)
    TextView tvScanTitle;
    @BindView(R.id.tv_start_scan)
    TextView tvScanLeft;
    @BindView(R.id.tv_end_scan)
    TextView tvScanRight;

    /**
     * The scan setup steps are kept only in the button texts. Each branch matches the current
     * labels against string resources, so those strings must stay distinct from each other.
     */
    @OnClick(R.id.tv_start_scan)
    public void setLeftBound() {
        if (tvScanLeft.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_LEFT))) {//设置左边边界
            // Setting a bound is refused while a scan is running.
            if (isScanning) {//已经为扫描状态
                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.CTRL_PTZ_4));
                return;
            }
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE));
            tvScanLeft.setText(getString(R.string.BACK));
            tvScanRight.setText(getString(R.string.NEXT));
            rcVScan.setVisibility(View.VISIBLE);
            scanSpeed.setVisibility(View.GONE);

        } else if (tvScanLeft.getText().toString().equals(getString(R.string.PTZ_PRE))) {
            // In the previous-step branch, the right label decides which step to go back to.
            if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_COMPLETE))) {
                tvScanLeft.setText(getString(R.string.PTZ_PRE));
                tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_RIGHT));
                tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE_RIGHT));//"设置右边边界，操作遥感"

            } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_RIGHT))) {
                tvScanLeft.setText(getString(R.string.BACK));
                tvScanRight.setText(getString(R.string.NEXT));
                tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE));
            } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_START_SCAN))) {
                tvScanLeft.setText(getString(R.string.PTZ_PRE));
                tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));
                tvScanTitle.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));

                rcVScan.setVisibility(View.VISIBLE);
                scanSpeed.setVisibility(View.GONE);
            }
        } else if (tvScanLeft.getText().toString().equals(getString(R.string.BACK))) {//返回
            // While scanning, "back" calls startScan. Otherwise it restores the start screen.
            if (isScanning) {
                startScan();
            } else {
                tvScanLeft.setText(getString(R.string.PTZ_SET_AROUND_LEFT));
                tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
                rcVScan.setVisibility(View.GONE);
                tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
                scanSpeed.setVisibility(View.VISIBLE);
            }
        }
    }

    private WeakHandler handler;

    private ArrayList<BigBallPtzBean> bigBallPtzBeans;
    private String tempName;
    private String videoPath;
    private String picturePath;


}
