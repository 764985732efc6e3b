/*
 * Shows one alarm event's details (device name, id and time, the event picture) and, for
 * bird-recognition events, a cropped bird picture with a list of identification rows the user can
 * mark as correct. onCreate reads the event and its options from the intent, then initData picks
 * one of three image sources: a device-local download through the viewer SDK, a direct Glide load
 * of imageName when the platform is "hank", or a cloud download with retries. The cloud path fills
 * imageList and paths, which getBirdImage and share read later, so those fields hold data only
 * after a download callback has run. The confirm button opens a playback screen chosen by platform
 * and device package, and the share button sends either screenShotPath or paths.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AiIdentifyBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.example.zjviewerdemo.bean.BirdRecognitionModel;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity;
import com.hk.garbelix.adapter.AidentiltAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.util.gif.AnimatedGifEncoder;
import com.hk.garbelix.widget.dialog.CorrentDialog;
import com.hk.garbelix.widget.view.CircleImageView;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 报警详情页面
 */
public class AlarmDetialActivity extends BaseActivity {


    /**
     * AlarmDetialActivity_ViewBinding assigns these view fields directly and sets them back to
     * null in unbind.
     */
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;
    @BindView(R.id.tv_device_id)
    public TextView devcieId;
    @BindView(R.id.tv_device_time)
    public TextView tvTime;
    @BindView(R.id.caiv_content)
    public CustomAngleImageView customAngleImageView;
    @BindView(R.id.civ_content)
    public CircleImageView civContent;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.ll_no_result)
    public View noResult;

    /**
     * Saved image files for sharing: the local download path, or one entry per cloud bitmap
     * written by saveBitMap. An entry is added even when its save throws, and it is null if
     * building the path threw.
     */
    private List<String> paths = new ArrayList<>();

    private String deviceName;
    /**
     * Chooses the SDK local download in initData and is forwarded unchanged to the playback
     * screens.
     */
    private boolean isLocal;
    /**
     * Retry budget for getImageList: counts down on each failure and is reset to 3 once used up.
     */
    private int requestImageCount = 3;
    private EventBean eventBean;
    private String imageName;
    /**
     * Every bitmap of the last cloud download, indexed by FaceInfo picIndex in getBirdImage.
     */
    private ArrayList<Bitmap> imageList = new ArrayList<>();
    /**
     * The FaceInfo whose identify list is shown in rvContent: the first crop kept for the current
     * picture, or null when none was kept.
     */
    private EventBean.FaceInfo birdIdentificationDetails;
    /**
     * Crops built for the current picture; holds a single null entry when no FaceInfo matched the
     * picture.
     */
    private ArrayList<BirdRecognitionModel> dirdRecognitionImageList = new ArrayList<>();
    private AidentiltAdapter aidentiltAdapter;
    /**
     * Replaced in onCreate by the DEVICE_PLATFORM extra, so this default only holds before then.
     */
    private String devicePlat = "hank";
    /**
     * PNG written from the "hank" Glide load; it stays null until a write succeeds and is what
     * share sends on that platform.
     */
    private String screenShotPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are read before the layout is set; eventBean must be present because the
        // title and initData dereference it.
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        eventBean = getIntent().getParcelableExtra(Constant.EVENTBEAN);
        deviceName = getIntent().getStringExtra(Constant.DEVICENAME);
        imageName = getIntent().getStringExtra(Constant.DEVICEIMAGENAME);//图片路径
        devicePlat = getIntent().getStringExtra("DEVICE_PLATFORM");
        setContentView(R.layout.activity_alarmdetail);
        setTitle(DeviceUtil.getEventName(this, eventBean));
        // Runs after setContentView because it writes into the bound views.
        initData();
    }

    private void initData() {
        devcieId.setText(String.format(getString(R.string.Msg_DEVICE_ID), eventBean.getDeviceId()));
        tvTime.setText(String.format(getString(R.string.MSG_ALARM_TIME), eventBean.getCreateTime()));
        tvDeviceName.setText(deviceName);
        if (isLocal) {
            // Local branch: the SDK downloads imageName for this device and reports a file path.
            ZJViewerSdk.getInstance().newImageInstance(eventBean.getDeviceId()).downloadLocalImage(imageName, new IImageLocalCallback() {
                @Override
                public void onSuccess(String path) {
                    // The callback can arrive after the screen has closed, and Glide refuses loads
                    // for a destroyed activity, so display is skipped while the path is still
                    // recorded.
                    if (!isDestroyed()) {
                        Glide.with(AlarmDetialActivity.this).load(path).placeholder(com.hk.garbelix.R.drawable.previewpage_img_novideo_nw_new).into(customAngleImageView);
                    }
                    paths.add(path);
                }

                // Failures are ignored: nothing is loaded or retried and paths stays empty.
                @Override
                public void onError(int error) {

                }
            });
        } else {
            // "hank" branch: two independent Glide requests for the same imageName, one to display
            // it and one to decode a bitmap for saving.
            if (devicePlat.equals("hank")){
                Glide.with(this)
                        .load(imageName)
                        .placeholder(R.drawable.previewpage_img_novideo1_n)
                        .into(customAngleImageView);
                // submit() starts the load without a view target, so the listener is the only
                // consumer of the decoded bitmap.
                Glide.with(this)
                        .asBitmap()
                        .load(imageName).listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false keeps Glide's default handling; screenShotPath
                                // stays null, so sharing on this platform gets a null path.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // The timestamp makes every load write a new file. The field
                                // belongs to this screen and stays unset until a write succeeds.
                                String path = PathGetter.
                                        createAlarmPath(MyApp.myApp.getApplicationContext())
                                        + File.separator
                                        + eventBean.getDeviceId()
                                        +"_"
                                        + System.currentTimeMillis()
                                        + ".png";
                                try {
                                    BitmapUtil.saveBitmap(resource, path);
                                } catch (IOException e) {
                                    // A failed write leaves the path unset rather than pointing
                                    // to a missing file.
                                    e.printStackTrace();
                                    return false;
                                }
                                screenShotPath = path;
                                return false;
                            }
                        }).submit();
            }else {
                // Other platforms use the cloud download, which also feeds bird recognition.
                getImageList();
            }
        }

    }

    /**
     * Downloads the event's cloud images by imageName and create time. On each error it calls
     * itself again while the budget lasts: with a budget of 3 the calls are 1 original plus 3
     * retries, and the fourth failure only resets the budget to 3.
     */
    private void getImageList() {
        ZJViewerSdk.getInstance().newImageInstance(eventBean.getDeviceId()).downloadCloudImage(imageName, eventBean.getCreateTime(), new IImageCloudCallback() {
            @Override
            public void onSuccess(String filename, List<Bitmap> list) {
                // With more than one bitmap only the last is displayed and saved; with zero or one
                // the received list is used as is. Example: 3 bitmaps give a one-frame GIF of
                // bitmap 2 and one saved file.
                List<Bitmap> imageBitmaps = new ArrayList<>();
                if (null != list && list.size() > 1) {
                    imageBitmaps.add(list.get(list.size() - 1));
                } else {
                    imageBitmaps = list;
                }
                // The GIF is encoded even if the screen is already destroyed; only the Glide load
                // is skipped.
                byte[] bytes = getGifBytesFormBitmap(imageBitmaps);
                if (!isDestroyed()) {
                    Glide.with(AlarmDetialActivity.this).load(bytes).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(customAngleImageView);
                }
                // paths is rebuilt from the displayed bitmaps only, so for a multi-image result
                // share sends one file.
                saveBitMap(imageBitmaps);
                imageList.clear();
                // imageList keeps the full list, so bird detection below works on the first bitmap
                // while the view shows the last.
                imageList.addAll(list);
                // Cropping runs only for bird events with several bitmaps; with a single bitmap
                // the circle view and list are just made visible, without content.
                if (list.size() > 1 && eventBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
                    //第0张图片做鸟的检测
                    getBirdImage(0, eventBean);
                } else if (eventBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
                    civContent.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int error) {
                Log.e("info", "========onError" + error);
                if (requestImageCount > 0) {
                    requestImageCount--;
                    getImageList();
                } else {
                    requestImageCount = 3;
                }
            }
        });
    }

    /**
     * Walks the event's FaceInfo entries and handles each one whose picIndex equals picIndex: it
     * crops the relative box out of imageList[picIndex], records a BirdRecognitionModel, and for
     * bird events shows the crop and binds rvContent. Several matches each redo the binding, so
     * the last match decides what the circle view shows.
     */
    private void getBirdImage(int picIndex, EventBean eventInfo) {
        dirdRecognitionImageList.clear();
        // An event without face info clears any earlier selection.
        if (eventInfo != null && (eventInfo.getFaceInfoList() == null || eventInfo.getFaceInfoList().size() == 0)) {
            birdIdentificationDetails = null;
        }
        boolean birdFlag = false;
        if (eventInfo != null && eventInfo.getFaceInfoList() != null && eventInfo.getFaceInfoList().size() != 0) {
            List<EventBean.FaceInfo> faceInfos = eventInfo.getFaceInfoList();
            for (int i = 0; i < faceInfos.size(); i++) {
                EventBean.FaceInfo faceinfo = faceInfos.get(i);
                if (picIndex == faceinfo.getPicIndex()) {
                    Bitmap bitmap = imageList.get(picIndex);
                    try {
                        // Only relative coordinates (both at most 1) are cropped; other matching
                        // entries skip the crop but still count as a match.
                        if (faceinfo.getPointX() <= 1 && faceinfo.getPointY() <= 1) {
                            // Crop the relative face box, clamped to the bitmap's right and bottom edges
                            double right = faceinfo.getPointX() * bitmap.getWidth() + faceinfo.getWidth() * bitmap.getWidth();
                            double bottom = faceinfo.getPointY() * bitmap.getHeight() + faceinfo.getHeight() * bitmap.getHeight();
                            // Example: bitmap width 1000, pointX 0.8 and width 0.3 give right =
                            // 1100 > 1000, so madeWidth = 1000 - 800 = 200 instead of 300, and the
                            // crop starts at x = 800.
                            double madeWidth = right > bitmap.getWidth() ? bitmap.getWidth() - faceinfo.getPointX() * bitmap.getWidth() : faceinfo.getWidth() * bitmap.getWidth();
                            double madeHeight = bottom > bitmap.getHeight() ? bitmap.getHeight() - faceinfo.getPointY() * bitmap.getHeight() : faceinfo.getHeight() * bitmap.getHeight();
                            // The casts truncate toward zero; a crop that truncates to 0 pixels
                            // makes createBitmap throw, which the catch below logs along with the
                            // bitmap size.
                            Bitmap birdImage = Bitmap.createBitmap(bitmap, (int) (faceinfo.getPointX() * bitmap.getWidth()), (int) (faceinfo.getPointY() * bitmap.getHeight()),
                                    (int) madeWidth, (int) (madeHeight));

                            BirdRecognitionModel birdRecognitionModel = new BirdRecognitionModel();
                            // The index is the list size before any add, and only entries with an
                            // identify list are added, so index 0 repeats, and the details field
                            // is replaced, until one entry is kept.
                            birdRecognitionModel.setIndex(dirdRecognitionImageList.size());
                            birdRecognitionModel.setBitmap(birdImage);
                            birdRecognitionModel.setFaceInfo(faceinfo);
                            if (birdRecognitionModel.getIndex() == 0) {
                                birdIdentificationDetails = faceinfo;
                            }
                            if (faceinfo.getIdentifyList() != null) {
                                dirdRecognitionImageList.add(birdRecognitionModel);
                            }

                            if (eventInfo.getEventId() == EventTypeID.BIRD_RECOGNITION) {
                                civContent.setVisibility(View.VISIBLE);
                                rvContent.setVisibility(View.VISIBLE);
                                civContent.setImageBitmap(birdImage);
                                // The rows come from birdIdentificationDetails, the first kept
                                // entry, not necessarily from the current faceinfo.
                                List<AiIdentifyBean> identifyList = birdIdentificationDetails.getIdentifyList();
                                AiIdentifyBean empty = new AiIdentifyBean();
                                // An empty AiIdentifyBean becomes the last row only when the
                                // current entry is the selected one.
                                if (birdIdentificationDetails == faceinfo) {
                                    identifyList.add(identifyList.size(), empty);
                                }
                                aidentiltAdapter = new AidentiltAdapter(identifyList, this);
                                aidentiltAdapter.setIsRight(birdIdentificationDetails.getCorrectFlag());
                                rvContent.setLayoutManager(new LinearLayoutManager(this));
                                rvContent.setAdapter(aidentiltAdapter);
                                // The adapter's callback opens CorrentDialog. Confirming sets
                                // correctFlag to 1 before the DeviceInfoUtil request; the dialog
                                // closes on any result, and the adapter is refreshed only when
                                // success is 1.
                                aidentiltAdapter.setCallback(() -> {
                                    CorrentDialog correntDialog = new CorrentDialog(this);
                                    correntDialog.setCallBack(() -> {
                                        birdIdentificationDetails.setCorrectFlag(1);
                                        DeviceInfoUtil.getInstance().setAcceptDevCallStatus(eventInfo.getDeviceId(), eventInfo, new AddDeviceCallBack() {
                                            @Override
                                            public void callBack(int success, String msg, Object o) {
                                                correntDialog.dismiss();
                                                if (success == 1) {
                                                    aidentiltAdapter.setIsRight(birdIdentificationDetails.getCorrectFlag());
                                                    aidentiltAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                                    });
                                    correntDialog.showBottomDialog(this);
                                });
                                aidentiltAdapter.notifyDataSetChanged();
                            } else {
                                // Non-bird events hide the crop and list.
                                civContent.setVisibility(View.GONE);
                                rvContent.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception exception) {
                        // A failed crop only logs the bitmap size; the loop continues with the
                        // next entry.
                        if (bitmap != null) {
                            ZJLog.d("getBirdImage", "bitmapH = " + bitmap.getHeight() + "   bitmapW " + bitmap.getWidth());
                        } else {
                            ZJLog.d("getBirdImage", "bitmap is null");
                        }
                    } finally {
                        // Runs for every matching entry: if no model has been kept yet, the
                        // selection is cleared even though it was set before the identify-list
                        // check.
                        if (dirdRecognitionImageList.size() == 0) {
                            birdIdentificationDetails = null;
                        }
                    }
                    // Set for any entry whose picIndex matched, even if the crop was skipped or
                    // threw.
                    birdFlag = true;
                }
            }
        }
        // With no matching entry the list gets a null placeholder and the no-result view is shown.
        if (!birdFlag) {
            birdIdentificationDetails = null;
            dirdRecognitionImageList.add(null);


            noResult.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Writes each bitmap to deviceId_i.png in the alarm folder; the names are fixed, so a later
     * download for the same device overwrites earlier files. paths is cleared first so it mirrors
     * only this save.
     */
    private void saveBitMap(List<Bitmap> imageList) {
        paths.clear();
        for (int i = 0; i < imageList.size(); i++) {
            String path = null;
            try {
                path =
                        PathGetter.createAlarmPath(MyApp.myApp.getApplicationContext()) + File.separator + eventBean.getDeviceId() + "_" + i + ".png";
                BitmapUtil.saveBitmap(imageList.get(i), path);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            paths.add(path);
        }
    }

    /**
     * Encodes the bitmaps in list order into an in-memory GIF, all frames sharing one delay, and
     * returns its bytes for Glide to decode.
     */
    public byte[] getGifBytesFormBitmap(List<Bitmap> bitmapList) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        AnimatedGifEncoder localAnimatedGifEncoder = new AnimatedGifEncoder();
        localAnimatedGifEncoder.start(baos);//start
        localAnimatedGifEncoder.setRepeat(0);
        localAnimatedGifEncoder.setDelay(500);   //设置每帧之间的时间
        for (Bitmap bitmap : bitmapList) {
            localAnimatedGifEncoder.addFrame(bitmap);//添加帧
        }
        localAnimatedGifEncoder.finish();//finish
        return baos.toByteArray();
    }

    /**
     * 去查看回放
     */
    @OnClick(R.id.btn_confirm)
    public void goToCloud() {
        // Compared ignoring case here while initData and share use equals, so a differently cased
        // "hank" takes this playback branch but not the "hank" image path.
        if (devicePlat.equalsIgnoreCase("hank")) {
            // The device must be in DeviceListManager; a HY package opens HiseexPlayBackActivity,
            // otherwise ElraNorKtPlayBackActivity also receives the whole event and the gun-ball
            // flag.
            if (DeviceListManager.getInstance().getDeviceById(eventBean.getDeviceId()).isHyPackage()) {
                startActivity(new Intent(this, HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID, eventBean.getDeviceId())
                        .putExtra(Constant.CREATE_TIME, eventBean.getCreateTime())
                        .putExtra("IS_LOCAL", isLocal));
            } else {
                startActivity(new Intent(this, ElraNorKtPlayBackActivity.class).putExtra("CIDINFO", eventBean).putExtra(Constant.DEVICEID, eventBean.getDeviceId())
                        .putExtra(Constant.CREATE_TIME, eventBean.getCreateTime())
                        .putExtra("IS_LOCAL", isLocal)
                        .putExtra("gun_ball_device", DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())));
            }

        } else {
            // Every other platform opens HiseexPlayBackActivity with the device id, time and local
            // flag.
            startActivity(new Intent(this, HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID, eventBean.getDeviceId())
                    .putExtra(Constant.CREATE_TIME, eventBean.getCreateTime())
                    .putExtra("IS_LOCAL", isLocal));
        }

    }

    /**
     * 分享
     */
    @OnClick(R.id.tv_share)
    public void share() {
        // Shares screenShotPath, which is null until the Glide image is saved; this branch has no
        // fast-click guard.
        if (devicePlat.equals("hank")) {
            Utils.share(this, screenShotPath, "image/*");
        } else {
            // Repeated taps are dropped here through ViewUtils.isClickFast.
            if (ViewUtils.isClickFast()) {
                return;
            }
            // One path is shared on its own; any other count, including zero, goes through the
            // list overload.
            if (1 == paths.size()) {
                Utils.share(this, paths.get(0), "image/*");
            } else {
                Utils.share(this, paths, "image/*");
            }
        }
    }
}
