package com.hk.garbelix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.BigPtzDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.PresetBottomDialog;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    ArrayList<PresetBean> presetList;
    private ArrayList<BigBallPtzBean> bigBallPtzBeans;    //big ball presets

    private WeakHandler handler;
    private boolean isPlaying;

    private Disposable disposable;
    private Disposable disposableCruise;
    private Disposable disposablePtz;

    private ZJMediaRenderView zjMediaRenderView;
    private boolean isScanning;
    private boolean isSelectVideo;
    private String ptzCtrlIndex;
    private boolean isOpenCruise;

    @BindView(R.id.tb_horizontal_mic)
    ImageView htbMic;
    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;
    @BindView(R.id.horizontal_speak_panel_single)
    RelativeLayout horizontalSpeakPanelSingle;
    @BindView(R.id.sw_speak)
    ViewSwitcher vsSpeak;      //speak panel
    @BindView(R.id.rl_show_content)
    View rlBottomContent;   //bottom view
    @BindView(R.id.ll_stop_cruise)
    View stopCruise;
    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;
    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;  //ptz 3d control
    @BindView(R.id.ico_speek)
    ImageView ivSpeek;
    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;
    @BindView(R.id.speak_tips_count)
    TextView tvCount;
    @BindView(R.id.speak_tips_count_land)
    TextView tvCountLand;
    @BindView(R.id.tv_speek)
    TextView tvSpeek;
    private boolean defalutVoice;  //voice state restored after talking

    /**
     * initialize video and preset control
     */
    private void setDeviceStatu(boolean isSupport) {
        if (zjMediaRenderView == null) return;
        // isSupport true always enables gesture PTZ and zoom with 3D positioning off. false picks
        // the mode from 3D and zoom support.
        if (!isSupport) {
            if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) { //Enable 3D Location Button
                // With 3D tracking selected, the render view's own gestures and touch listener are
                // turned off. Gesture zoom stays on only for devices without zoom support.
                if (sbRocket.isSelected()) { //3D track is enabled
                    zjMediaRenderView.setSupportGestureDetector(false);
                    zjMediaRenderView.set3DPositionSwitch(false);
                    zjMediaRenderView.enableGesturePtz(false);
                    zjMediaRenderView.setOnTouchListener(null);
                    if (!DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) {
                        zjMediaRenderView.enableGestureZoom(true);
                    }
                } else { //3D tracking is not enabled
                    if (DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) { //Support Focusing
                        // Zoom-capable devices take touches through MyTouchViewListener, so the
                        // built-in gesture detector, PTZ and zoom are turned off to avoid handling
                        // the same touch twice.
                        zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
                        zjMediaRenderView.setSupportGestureDetector(false);
                        zjMediaRenderView.enableGesturePtz(false); //Turn off the ptz
                        zjMediaRenderView.set3DPositionSwitch(false);
                        zjMediaRenderView.enableGestureZoom(false);
                    } else {
                        zjMediaRenderView.setOnTouchListener(null);
                        zjMediaRenderView.setSupportGestureDetector(true);
                        zjMediaRenderView.enableGesturePtz(true); //turn on ptz
                        zjMediaRenderView.set3DPositionSwitch(true);
                        zjMediaRenderView.enableGestureZoom(true);
                    }
                }
            } else {
                if (DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) { //Support Focusing
                    // On devices without new 3D support but with zoom, only the touch listener is
                    // set; the other gesture switches keep their previous values.
                    zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
                } else {
                    zjMediaRenderView.setOnTouchListener(null);
                    zjMediaRenderView.setSupportGestureDetector(true);
                    zjMediaRenderView.enableGesturePtz(true);
                    zjMediaRenderView.enableGestureZoom(true);
                }
            }
        } else {
            zjMediaRenderView.setSupportGestureDetector(false);
            zjMediaRenderView.enableGesturePtz(true); // open ptz
            zjMediaRenderView.set3DPositionSwitch(false);
            zjMediaRenderView.enableGestureZoom(true);
            zjMediaRenderView.setOnTouchListener(null);
        }
    }

    //Conversion to full screen
    private void setWindow(boolean isFull) {
        // true clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; false sets both.
        if (isFull) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * turn off speak
     */
    @OnClick({R.id.tb_mic})
    public void speakClose() {
        // Big-ball devices keep the bottom content visible after talking stops; other devices hide
        // it.
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            rlBottomContent.setVisibility(View.VISIBLE);
        } else rlBottomContent.setVisibility(View.GONE);
        isSpeakOpen = false;
        // Removing message 263 stops the talk timer that sendCount keeps posting. The count and
        // both labels are reset so the next session starts at 00:00:00.
        handler.removeMessages(263);
        tvCount.setText("00:00:00");
        tvCountLand.setText("00:00:00");
        count = 0;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        startTalk(device.getDeviceId(), false);
    }

    /**
     * close single speak panel
     */
    @OnClick({R.id.tb_close, R.id.rl_close_speak})
    public void speakSingleClose() {
        rlBottomContent.setVisibility(View.VISIBLE);
        isSpeakOpen = false;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopTalk();
        }
        cvvVoiceSingle.setVisibility(View.GONE);
        cvvVoiceSingleHorizontal.setVisibility(View.GONE);
        tvSpeek.setSelected(false);
        ivSpeek.setSelected(false);
        htbMic.setSelected(false);
        // Visibility is set again by device type after the unconditional VISIBLE above, so the
        // final state depends on isBigBall.
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            rlBottomContent.setVisibility(View.VISIBLE);
        } else {
            rlBottomContent.setVisibility(View.GONE);
            setYuntaiView(true);
        }


        // Restores the voice state that was saved before talking started.
        changeVoice(defalutVoice);
    }

    @OnClick(R.id.tb_horizontal_close)
    void onLandSpeakClose() {
        speakClose();
    }

    /**
     * Preset list
     */
    @OnClick({R.id.horizontal_collect, R.id.horizontal_collect_land, R.id.rl_collect})
    public void rockerCollect() {
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            showBigBallPtz();
            return;
        }

        List<PresetBean> presets = DeviceInfoUtil.getInstance().getPresetList(device.getDeviceId());
        // The list is refilled from the device info on each open; a null result leaves it empty.
        presetList.clear();
        if (presets != null) {
            presetList.addAll(presets);
        }
        showPrestListDialog(presetList);

    }

    /**
     * Big ball presets
     */
    private BigPtzDialog bigPtzDialog;

    private void showBigBallPtz() {
        // The dialog is built once with the cruise state and duration at that moment, then reused
        // on later opens.
        if (bigPtzDialog == null) {
            bigPtzDialog = new BigPtzDialog(this, isopenCruiseNew, cruiseDurationTime);
            bigPtzDialog.setCallBack(new BigPtzDialog.CallBack() {
                @Override
                public void sbCheck(boolean ischeck) {
                    // Scanning must be turned off before the cruise is turned on. The 300 ms delay
                    // separates the two commands so they are not sent back to back.
                    if (isScanning && ischeck) { //It is scanning and wants to open a cruise,you must first turn off welt scanning and then open presets cruise
                        setBigBallCustom(8);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setBigBallCustom(10);
                            }
                        }, 300);

                    } else
                        setBigBallCustom(ischeck ? 10 : 11);
                }

                @Override
                public void setDurationTime(int duration) {
                    // The new duration is stored before command 12 is sent.
                    cruiseDurationTime = duration;
                    setBigBallCustom(12);
                }

                @Override
                public void addPtz() {
                    addPtzView();

                }

                @Override
                public void editPtz() {
                    if (bigPtzDialog != null && bigPtzDialog.isShowing()) {
                        // The bottom dialog is closed before the manager screen opens.
                        bigPtzDialog.dismiss();
                    }
                    Intent intent = new Intent(HiseexPlayerVideoActivity.this, BigPresetManagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CIDINFO", device);
                    bundle.putParcelableArrayList("preset_List", bigBallPtzBeans);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void clickPtz(String name) {
                    // ptzCtrlIndex is set before command 20 is sent, so it already holds the
                    // clicked name when the command runs.
                    ptzCtrlIndex = name;
                    ToastUtil.showToast(HiseexPlayerVideoActivity.this,getString(R.string.CTRL_PTZ));
                    setBigBallCustom(20);
                }
            });
        }
        bigPtzDialog.showBottomDialog(this);
        // The request is sent each time the dialog is shown, so reopening refreshes the list.
        setBigBallCustom(19);//get presets
    }

    /**
     * Camera presets
     */

    private PresetBottomDialog presetDialog;

    public void showPrestListDialog(ArrayList<PresetBean> presets) {
        if (presetDialog == null) {
            (presetDialog = new PresetBottomDialog(device.getDeviceId(), !device.isOwner(), this, presets, isOpenCruise, new CustomItemClickListener() {
                @Override
                public void onClick(int pos) {
                    // The item one past the last preset is the add entry, so pos equal to the list
                    // size means "add"; any lower pos selects an existing preset.
                    if (pos == presets.size()) { //Add Presets
                        Bitmap bitmap = DeviceInfoUtil.getInstance().captureVideoImage(zjMediaRenderView, device.getDeviceId());
                        final NotifyDialog notifyDialog = new NotifyDialog(HiseexPlayerVideoActivity.this);

                        notifyDialog.setEditText("", getResources().getString(R.string.INPUT_COLLECT_NAME),
                                getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS), bitmap);
                        notifyDialog.show("", (nullView) -> {
                            // The emoji check runs before the empty check, so emoji input shows
                            // the format error rather than the empty prompt.
                            if (StringUtils.isEmoji(notifyDialog.getEditText())) {
                                notifyDialog.setErrorFormat();
                                return;
                            }
                            if (TextUtils.isEmpty(notifyDialog.getEditText())) {
                                notifyDialog.setContentEmpty();
                                return;
                            }
                            // The progress dialog is dismissed in the add callback whatever the
                            // result; the preset is added to the list only when ret is 1.
                            mProgressDialog.showDialog(getString(R.string.PLAY_CAMERA_ADD_PTZ));
                            //Send Command Add Preset
                            DeviceInfoUtil.getInstance().addPreset(device.getDeviceId(),
                                    findMax(presets),
                                    notifyDialog.getEditText(),
                                    bitmap,
                                    0.0, new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {
                                            mProgressDialog.dismissDialog();

                                            if (ret == 1) {
                                                PresetBean bean = (PresetBean) object;
                                                presets.add(bean);
                                                if (presetDialog != null && presetDialog.isShowing()) presetDialog.notifyDataChanged();
                                            }
                                        }
                                    });
                            // This runs right after the add request is sent, so the list is still
                            // empty only for a device with no presets yet. In that case a cruise
                            // point with a fresh id is appended to the device cruise.
                            if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId()) && presets.size() == 0) {
                                CruiseBean cruise = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
                                if (cruise != null) {
                                    List<CruisePointBean> cruisePointList = cruise.getCruisePointList();
                                    if (cruisePointList == null) {
                                        cruisePointList = new ArrayList<>();
                                    }
                                    CruisePointBean cruisePointBean = new CruisePointBean();
                                    cruisePointBean.setPresetId(findMax(presets));
                                    cruisePointList.add(cruisePointBean);
                                    DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), cruise, new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {

                                        }
                                    });

                                }


                            }
                            notifyDialog.dismiss();
                        }, (nullview) -> {
                            notifyDialog.dismiss();
                        });
                    } else {
                        //Camera Preset Tour
                        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                            // The current tour is stopped before moving to the chosen preset. The
                            // delayed check is then rescheduled.
                            setAutoCruise(0);   //stop Tour
                            changePtz(pos);
                            isCruise();
                        } else {
                            changePtz(pos);
                        }
                    }
                }

                @Override
                public void showStopCruise() {
                    stopCruise.setVisibility(View.VISIBLE);
                    // Polls the PTZ status every 2 s on the main thread and stops the cruise once
                    // the remaining value reaches 0. The subscription is kept in disposableCruise
                    // so it can be cancelled.
                    disposableCruise = Observable.interval(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())               //IO thread
                            .observeOn(AndroidSchedulers.mainThread())  //Main Thread
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {
                                            int left = (int) object;
                                            if (left == 0) {
                                                stopCruise();

                                            }
                                        }
                                    });
                                }
                            });
                }

                @Override
                public void openCruise(boolean isOpen) {
                    Log.e("info", "==================" + isOpen);
                    // Stores the switch state so that a newly built dialog starts with it.
                    isOpenCruise = isOpen;
                }

                @Override
                public void onDelete(int pos) {
                }

                @Override
                public void onSelectCallBack(int pos) {
                }

            })).setRightClickListener((v) -> {
                presetDialog.dismiss();
                showPrestManageDialog(presets);
            });
        }

        // Clearing the reference on dismiss means the next call builds a new dialog. The callbacks
        // capture the list passed in at build time, and a rebuild picks up the refreshed
        // presetList.
        presetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (presetDialog != null) {
                    presetDialog = null;
                }
            }
        });

        presetDialog.notifyDataChanged();
        presetDialog.setRecycleHeight(isActivityHorizontal());
        // The cruise switch state is pushed to the dialog only for devices that support preset
        // cruise.
        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            presetDialog.isOpenCruise(DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId()));
        }
        // Landscape uses the horizontal bottom dialog; otherwise the normal one is shown.
        if (presetDialog != null && isActivityHorizontal()) {
            presetDialog.showBottomDialogHorizontal(this);
        } else presetDialog.showBottomDialog(this);
    }

    /**
     * Schedule the delayed cruise stop check
     */
    private boolean isCruise() {
        if (handler != null) {
            // Removing the pending message first makes repeated calls restart the 10 s delay
            // instead of queuing several checks. The method always returns false.
            handler.removeMessages(310);
            handler.sendEmptyMessageDelayed(310, 10000);
        }

        return false;
    }


    private int cruiseDurationTime;
    protected int count;
    private boolean isSpeakOpen;

    private void changePtz(int pos) {
        // Low-battery devices at 20 percent power or less never move; the user only gets a toast.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()) && DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            ToastUtil.showToast(this, getString(R.string.low_batter_tip));
            return;
        }
        // pos indexes presetList, the member list that rockerCollect refills before the dialog
        // opens, not the dialog's own copy.
        DeviceInfoUtil.getInstance().ctrlPtzToPresetPoint(device.getDeviceId(), presetList.get(pos).getPresetId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int ret, String error, Object object) {
                // The null check keeps at most one status poll running. It is disposed and nulled
                // once the remaining count reaches 0, so a later move can start a fresh poll.
                if (ret == 1 && disposablePtz == null) {
                    disposablePtz = Observable.interval(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())               //IO thread
                            .observeOn(AndroidSchedulers.mainThread())  //Main Thread
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {
                                            int left = (int) object;
                                            if (left == 0) {
                                                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.PTZ_TIP));
                                                if (disposablePtz != null) {
                                                    disposablePtz.dispose();
                                                    disposablePtz = null;
                                                }
                                            }

                                        }
                                    });
                                }
                            });
                }
            }
        });
    }

    private int findMax(ArrayList<PresetBean> presets) {
        // The new preset id is the current time in whole seconds, so ids differ only if created at
        // least one second apart. For example, 1,700,000,123,456 ms gives id 1,700,000,123.
        return (int) (System.currentTimeMillis() / 1000);
    }

    private void showPrestManageDialog(ArrayList<PresetBean> presets) {
        // Fast repeated clicks are ignored so the manager screen is not started twice.
        if (ViewUtils.isClickFast()) return;
        Intent intent = new Intent(this, PresetManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CIDINFO", device);
        bundle.putParcelableArrayList("preset_List", presets);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void sendCount() {
        // Each call posts one tick of the talk timer one second later.
        handler.sendEmptyMessageDelayed(263, 1000);
    }

    private void setStopStyle() {
        isPlaying = false;
        isSpeakOpen = false;
        // speakClose also removes message 263 and resets the counters; the removal here happens
        // first.
        handler.removeMessages(263);
        speakClose();
        // A recording in progress is ended through screenVedio when talking stops.
        if (isSelectVideo) {
            screenVedio();
        }
    }

    private void hideVideo() {
        isSelectVideo = false;
        // Local recording is stopped before the record time label and state are reset. The timer
        // subscription is then cancelled and cleared.
        zjMediaRenderView.stopLocalRecord();
        hiseexVideoContainer.setVideTimeText(1);
        setVideStatu(false);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private boolean isopenCruiseNew;
}
