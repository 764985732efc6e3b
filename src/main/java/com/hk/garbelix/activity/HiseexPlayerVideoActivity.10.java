package com.hk.garbelix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NightLightDialog;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import java.lang.ref.WeakReference;

public class HiseexPlayerVideoActivity extends BaseActivity implements RockerControllerView.OnEdgeChangeCallback, OrientationListener {

    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;
    @BindView(R.id.ll_scan_speed)
    View scanSpeed;
    @BindView(R.id.speak_tips_count)
    TextView tvCount;
    @BindView(R.id.speak_tips_count_land)
    TextView tvCountLand;
    @BindView(R.id.iv_batter_new)
    ProgressImageView ivBatter;
    @BindView(R.id.iv_batter_new_land)
    ProgressImageView ivBatterLand;
    @BindView(R.id.iv_power_on)
    ImageView ivPowerOn;
    @BindView(R.id.iv_power_on_land)
    ImageView ivPowerOnLand;
    @BindView(R.id.rocker_controller_scan)
    RockerControllerView rcVScan;
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;
    private int ptzSpeed;//云台运动速度
    private int ptzScanSpeed;  //扫描速度
    private String tempName; //临时预置点名称
    private int ptzIndex;  //预置点index
    private int cruiseDurationTime;  //巡航停留秒数
    @BindView(R.id.tv_scan_title)
    TextView tvScanTitle;
    @BindView(R.id.tv_start_scan)
    TextView tvScanLeft;
    @BindView(R.id.tv_end_scan)
    TextView tvScanRight;
    @BindView(R.id.re_power_content)
    RelativeLayout rePowerContent;
    @BindView(R.id.re_power_content_land)
    RelativeLayout rePowerContentLand;
    @BindView(R.id.iv_white_light)
    ImageView viewWhite;
    private NightLightDialog nightLightDialog;
    private int width;
    private int height;
    private boolean horizontal;
    public int getVideoTime;
    private String ptzCtrlIndex;  //移动预置点
    protected int count;
    private ZJMediaRenderView zjMediaRenderView;
    private double downX, downY;
    private int point_num = 0;
    private double oldDist;
    private double moveDist;
    private boolean isCanMove;
    private int zoomType;
    private boolean isMove;
    private WeakHandler handler;
    private boolean isopenCruiseNew;
    private boolean isScanning;

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    public void onRockerEdgeLocked(float angle, int controllerState) {
    }

    /**
     * 一键报警
     */
    @OnClick(R.id.iv_know)
    public void alarmVideo() {
        mProgressDialog.showDialog("");
        // The progress dialog is dismissed whatever option or error code comes back.
        DeviceInfoUtil.getInstance().setOneKeyAlarm(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int option, String errCode, Object o) {
                mProgressDialog.dismissDialog();
            }
        });
    }

    @OnClick(R.id.tv_end_scan)
    public void setRightBound() {
        // The right button's text is the state of the scan setup. The flow goes NEXT, then set
        // right bound, then complete, then start scan, and each tap sends that state's command.
        // These string resources must stay distinct, or a tap matches the wrong state.
        if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_START_SCAN))) {
            // A scan can only start once a boundary has been saved for this device.
            if (!PreferenceUtil.hassetBj(HiseexPlayerVideoActivity.this, device.getDeviceId())) {
                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.CTRL_PTZ_1));
            } else {
                startScan();
                if (isopenCruiseNew) {
                    setBigBallCustom(11);
                    // When the cruise flag is set, cruise is stopped (11) first and the scan (7)
                    // starts 300 ms later, so the two commands are not sent together.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBigBallCustom(7);
                        }
                    }, 300);
                } else {
                    setBigBallCustom(7);
                }
                isScanning = true;
            }
        } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_END_SCAN))) {
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
            tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
            setBigBallCustom(8);
            isScanning = false;
            // Stopping a scan also marks the boundary as saved, so the next start-scan tap is
            // accepted.
            PreferenceUtil.setSetBj(HiseexPlayerVideoActivity.this, device.getDeviceId(), true);
        } else if (tvScanRight.getText().toString().equals(getString(R.string.NEXT))) {
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE_RIGHT));
            tvScanLeft.setText(getString(R.string.PTZ_PRE));
            // Type 5 sends the left-bound command at the moment the user leaves the NEXT state.
            setBigBallCustom(5);
            tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_RIGHT));
        } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_RIGHT))) {
            tvScanLeft.setText(getString(R.string.PTZ_PRE));
            tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));
            setBigBallCustom(6);
            // The boundary is marked as saved only after the right bound (6) is sent.
            PreferenceUtil.setSetBj(HiseexPlayerVideoActivity.this, device.getDeviceId(), true);
            tvScanTitle.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));
        } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_COMPLETE))) {
            tvScanLeft.setText(getString(R.string.PTZ_PRE));
            tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
        }
    }

    @OnClick(R.id.iv_white_light)
    public void setWhiteLight() {
        boolean selected = viewWhite.isSelected();

        // Selected sends off (25) and unselected sends auto (26). The view's selected state is not
        // changed here.
        setBigBallCustom(selected ? 25 : 26);
    }

    @OnClick(R.id.iv_night_light)
    public void setNightLigth() {
        // One dialog is created and reused, and its device is refreshed on every show.
        if (nightLightDialog == null) {
            nightLightDialog = new NightLightDialog(this, device);
        }
        nightLightDialog.setDevice(device);
        nightLightDialog.showBottomDialog(this);
    }

    private void setBatterView(Device device) {
        rePowerContent.setVisibility(View.VISIBLE);
        rePowerContentLand.setVisibility(View.VISIBLE);
        ivBatter.setHeight(12);
        ivBatterLand.setHeight(12);
        ivPowerOn.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
        ivPowerOnLand.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
        // Levels above 20 use one colour and levels of 20 or below use the other.
        if (device.getPowerLevel() > 20) {
            ivBatter.setContentColor(getResources().getColor(R.color.bg_4bd3));
            ivBatterLand.setContentColor(getResources().getColor(R.color.bg_4bd3));
        } else if (device.getPowerLevel() <= 20) {
            ivBatter.setContentColor(getResources().getColor(R.color.bg_e645));
            ivBatterLand.setContentColor(getResources().getColor(R.color.bg_e645));
        }
        ivBatter.setImageDrawable(getResources().getDrawable(R.drawable.battery_empty));
        ivBatterLand.setImageDrawable(getResources().getDrawable(R.drawable.battery_empty));
        ivBatterLand.setProgress(device.getPowerLevel());
        ivBatter.setProgress(device.getPowerLevel());
    }

    private void startScan() {
        tvScanTitle.setText(getString(R.string.PTZ_START_SCAN_LOADING));
        tvScanRight.setText(getString(R.string.PTZ_END_SCAN));
        tvScanLeft.setText(getString(R.string.PTZ_SET_AROUND_LEFT));
        rcVScan.setVisibility(View.GONE);
        scanSpeed.setVisibility(View.VISIBLE);
    }

    private void setBigBallCustom(int type) {

        String commonType = "";

        switch (type) {
            case 13:
                //获取当前云台速度
                commonType = "DQ_PTZSD_GET";
                break;
            case 1:
                //设置云台速度
                commonType = "DQ_PTZSD_SET_" + ptzSpeed;
                break;
            case 14:
                //查询预置点
                commonType = "DQ_YZ_GET";
                break;
            case 2:
                //增加预置点
                commonType = "DQ_YZ_ADD_" + ptzIndex + "_" + tempName;
                break;
            case 20:
                //移动预置点
                commonType = "DQ_YZ_CTRL_" + ptzCtrlIndex;
                break;
            case 15:
                //获取全景扫描速度
                commonType = "DQ_QYSM_GET";
                break;
            case 7:
                //开始全景扫描
                commonType = "DQ_QYSM_START";
                break;
            case 19:
                //获取全景扫描状态
                commonType = "DQ_QYSM_STATUS";
                break;
            case 8:
                //关闭全景扫描
                commonType = "DQ_QYSM_STOP";
                break;

            case 9:
                //设置全景扫描速度
                commonType = "DQ_QYSM_SET_" + ptzScanSpeed;
                break;
            case 5:
                //设置左边界
                commonType = "DQ_ZBJ";
                break;
            case 6:
                //设置右边界
                commonType = "DQ_YBJ";
                break;
            case 21:
                commonType = "DQ_PTA_FOCUS_IN";
                break;
            case 22:
                commonType = "DQ_PTA_FOCUS_OUT";
                break;
            case 23:
                commonType = "DQ_PTA_FOCUS_STOP";
                break;
            case 24:
                commonType = "DEVICE_WHITE_LIGHT_QUERY";
                break;
            case 25:
                commonType = "DEVICE_WHITE_LIGHT_OFF";
                break;
            case 26:
                commonType = "DEVICE_WHITE_LIGHT_AUTO";
                break;
            case 10:
                //自动巡航
                commonType = "DQ_ZDXH_START";
                break;
            case 11:
                //停止巡航
                commonType = "DQ_ZDXH_STOP";
                break;
            case 17:
                //巡航状态
                commonType = "DQ_ZDXH_STATUS";
                break;
            case 18:
                //获取巡航停留时间
                commonType = "DQ_XHSTAY_GET";
                break;
            case 12:
                //设置巡航停留时间
                commonType = "DQ_XHSTAY_SET_" + cruiseDurationTime;
                break;
            default:
                break;
        }
        ZJLog.writeLogToFile("info", "============setBigBallCustom " + type + " commonType " + commonType);

        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), commonType);
    }

    /**
     * The handler is static and holds the activity weakly, so queued messages do not keep the
     * activity alive. Messages that arrive after the activity has been collected are dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<HiseexPlayerVideoActivity> weak;

        WeakHandler(HiseexPlayerVideoActivity activity) {
            this.weak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final HiseexPlayerVideoActivity hiseexPlayerVideoActivity = weak.get();
            if (hiseexPlayerVideoActivity == null) return;

            switch (msg.what) {
                case 263:
                    // count advances by one for each message, and both the portrait and landscape
                    // labels show it formatted.
                    hiseexPlayerVideoActivity.count++;
                    hiseexPlayerVideoActivity.tvCount.setText(DateUtil.getCountTimeNew(hiseexPlayerVideoActivity.count));
                    hiseexPlayerVideoActivity.tvCountLand.setText(DateUtil.getCountTimeNew(hiseexPlayerVideoActivity.count));
                    hiseexPlayerVideoActivity.sendCount();
                    break;
                case 309:
                    hiseexPlayerVideoActivity.getVideoTime += 1;
                    // Stream setup is retried while the counter is at most 5. The sixth failure
                    // shows the offline view.
                    if (hiseexPlayerVideoActivity.getVideoTime <= 5) {    //获取视频流失败 重连5次
                        hiseexPlayerVideoActivity.initStream();
                    } else {
                        hiseexPlayerVideoActivity.setOfflineView();
                    }
                    break;
                case 261:
                    hiseexPlayerVideoActivity.savePicAnimation();
                    break;
                case 310:
                    hiseexPlayerVideoActivity.setAutoCruise(1);
                    break;
                case 295:
                    if (hiseexPlayerVideoActivity.horizontal) {
                        hiseexPlayerVideoActivity.hiseexVideoContainer.hideLandCtrl(true);
                    } else {
                        hiseexPlayerVideoActivity.hiseexVideoContainer.hideCtrl(true);
                    }
                    break;
            }
        }
    }

    public class MyTouchListener implements View.OnTouchListener {
        private int type;

        public MyTouchListener(int type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // Types 3 and 4 are held buttons. Pressing sends 21 or 22, and releasing or
                    // cancelling sends the shared stop, 23.
                    if (type == 3 || type == 4) {
                        setBigBallCustom(23);
                    } else {
                        isCruise();
                        // The release mirrors the press with a 0 and -1 stop for the same type.
                        DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, type, -1);
                        ctrlScreenClick();
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    if (type == 3) {
                        setBigBallCustom(21);
                    } else if (type == 4) {
                        setBigBallCustom(22);
                    } else {
                        // For other types, pressing first calls setAutoCruise(0), then starts the
                        // lens move. It also removes message 295 so the controls are not hidden
                        // while the button is held.
                        setAutoCruise(0);
                        DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, type, 1);
                        handler.removeMessages(295);
                    }
                    break;
                }
            }
            // Returning false leaves the view's own click handling in place.
            return false;
        }
    }

    class MyTouchViewListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // The action is masked so that a second finger's ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP match their cases. Those codes carry the pointer index in their
            // upper bits.
            switch (Integer.valueOf(motionEvent.getAction() & MotionEvent.ACTION_MASK)) {
                case MotionEvent.ACTION_DOWN:
                    point_num = 1;
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    isCanMove = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:// 多点松开
                    point_num -= 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:// 多点触摸
                    oldDist = spacing(motionEvent);
                    point_num += 1;
                    break;

                case MotionEvent.ACTION_UP:

                    point_num = 0;
                    isMove = false;// 滑动松开
                    clickVideoView();


                    if (horizontal && !sbRocket.isSelected()) {
                        // Movement under 5 px on both axes counts as a tap. The tap is sent as a
                        // screen percentage, so a rawX of 540 on a 1080 px width gives 50.
                        if (Math.abs(motionEvent.getX() - downX) < 5.0 && Math.abs(motionEvent.getY() - downY) < 5.0) {//单点没有滑动和放大效果就当做点击处理
                            // A tap is not forwarded when the landscape controls are showing and
                            // the touch falls in the bottom 45 dp strip.
                            if (!hiseexVideoContainer.isLandCtrolShow() || !(motionEvent.getRawY() > height - ScreenUtils.dp2px(HiseexPlayerVideoActivity.this, 45))) {
                                DeviceInfoUtil.getInstance().center3DPosition(device.getDeviceId(),
                                        (int) (motionEvent.getRawX() / width * 100),
                                        (int) (motionEvent.getRawY() / height * 100));
                                onRockerEnd();
                            }
                        } else {
                            // A pinch leaves zoomType set. Lifting the finger sends the matching
                            // stop (0, zoomType, -1) and clears zoomType so the next pinch can
                            // start a new move.
                            if (zoomType != 0) {
                                setAutoCruise(0);
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, zoomType, -1);
                                zoomType = 0;
                            }
                            onRockerEnd();
                        }
                    }

                    isCanMove = true;
                    downX = 0;
                    downY = 0;

                    break;

                case MotionEvent.ACTION_MOVE:

                    // Single-finger swipes steer only in landscape, while two-finger pinches are
                    // handled in either orientation.
                    if (point_num == 1 && horizontal) {

                        // In rocker mode, single-finger swipes are consumed and send nothing.
                        if (sbRocket.isSelected()) {
                            return true;
                        }

                        float offX = (float) (downX - motionEvent.getX());
                        float offY = (float) (downY - motionEvent.getY());
                        // isMove latches after the first move past 5 px, so each swipe sends only
                        // one direction. It is cleared on ACTION_UP. A positive offX means the
                        // finger moved left.
                        if ((Math.abs(offX) > 5 || Math.abs(offY) > 5) && !isMove) {
                            isMove = true;//开始移动摄像机
                            if (Math.abs(offX) > Math.abs(offY)) {
                                if (offX > 0) {
                                    onRockerEdgeChanged(0, 7);
                                } else {
                                    onRockerEdgeChanged(0, 3);
                                }
                            } else {
                                if (offY > 0) {
                                    onRockerEdgeChanged(0, 1);
                                } else {
                                    onRockerEdgeChanged(0, 5);
                                }
                            }
                        }
                    } else if (point_num == 2) {//双指缩放
                        moveDist = spacing(motionEvent);// 直线距离
                        double x = moveDist - oldDist;// 手指移动距离
                        // Pinch scale is the view's current scaleX plus the change in finger
                        // spacing divided by the view width. For example, scaleX 1, width 1000 and
                        // fingers spreading by 200 px give 1.2. Scales from 1 to 8 start a type 1
                        // lens move, and scales below 1 start a type 2 move.
                        float scale = (float) (zjMediaRenderView.getScaleX() + x / zjMediaRenderView.getWidth());
                        // The zoomType == 0 check sends the type 1 start only once per gesture.
                        // The type 2 branch has no such check, so it sends again on every move
                        // while the scale stays below 1.
                        if (scale > 1 && scale < 8 && horizontal
                                && !sbRocket.isSelected()
                                && zoomType == 0) {

                            setAutoCruise(0);
                            DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 1, 1);
                            zoomType = 1;
                        } else if (scale < 1 && horizontal && !sbRocket.isSelected()) {

                            setAutoCruise(0);
                            DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 2, 1);
                            zoomType = 2;

                        }
                        isCanMove = false;
                    }
                    break;
            }
            // Returning true consumes ACTION_DOWN. Without it, the MOVE and UP events of the
            // gesture would not arrive here.
            return true;
        }
    }
}
