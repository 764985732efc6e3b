/*
 * Shows a camera picture under an 8x8 grid of selectable cells so the user can pick a detection
 * area, then writes the chosen cells back to the device as data point 519. onCreate builds the
 * cell flags (list) and their normalized rectangles (map), which share index keys, then wires the
 * adapter and handler and starts loadLivePic. The picture path runs from a cached local file to a
 * forwarded request 521 whose reply 522 carries a URL; a successful network load leads to
 * setFinalbackPic and then loadArea, which marks previously saved cells. Three handler messages
 * act as timeouts: -1 for the picture, -2 for saving and -3 for the area query.
 */
package com.talririo.smartcall.activity.video.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.adapter.AreaAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.dp.DetectionArea;
import com.talririo.smartcall.entity.msg.dp.RectF;
import com.hk.garbelix.util.BitmapUtil;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.garbelix.widget.view.crop.CropLayout;
import com.hk.garbelix.widget.view.crop.EffectLayout;
import com.hk.hiseex.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.msgpack.annotation.Index;

/**
 * Registers itself through setSelectCallBack so the adapter can call callBack() after the user
 * toggles a cell.
 */
public class AreaCheckActivity extends BaseActivity implements AreaAdapter.SelectCallBack {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Created in initHandler; every delayed timeout (-1, -2, -3) is posted here, so it must exist
     * before loadLivePic or loadArea runs.
     */
    Handler handler;
    @BindView(R.id.tips1)
    TextView tvTip;
    @BindView(R.id.select_all)
    SwitchButton selectAll;
    @BindView(R.id.tv_over)
    TextView tvOver;
    /**
     * Column count of the grid; it has to stay 8 to match initData, which builds 64 cells of width
     * 0.125, or the on-screen layout would no longer line up with the rectangles sent to the
     * device.
     */
    public static int COUNTSPAN = 8;
    @BindView(R.id.effect_view)
    EffectLayout effectLayout;
    @BindView(R.id.cL_contain)
    CropLayout cropLayout;
    @BindView(R.id.load_progress)
    ProgressBar loadding;
    @BindView(R.id.iv_pic)
    ImageView backPic;
    @BindView(R.id.set_area_root_layout)
    LinearLayout rootLayout;


    /**
     * One selection flag per cell in row-major order; index i here always refers to map key i.
     */
    private ArrayList<ItemData> list;
    private AreaAdapter adapter;
    /**
     * Cell index to normalized rectangle, e.g. key 10 is row 1, column 2: left 0.25, top 0.125,
     * right 0.375, bottom 0.25.
     */
    private Map<Integer, RectF> map;
    /**
     * Screen size in pixels, used as the bounds when fitting the picture in setFinalbackPic.
     */
    double screenH;
    double screenW;
    Context ctx;
    /**
     * Resolved from the CIDINFO extra; its cid and os are read right away in onCreate and in every
     * request, so the extra must name a known device.
     */
    MsgCidData dev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_area);
        ButterKnife.bind(this);
        String cid = getIntent().getStringExtra("CIDINFO");
        dev = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        MtaManager.trackCustomEvent(this, "regionAlarmSetting", "osType", dev.os + "");
        screenW = DensityUtil.getScreenWidth(this);
        screenH = DensityUtil.getScreenHeight(this);
        ctx = this;
        // Must run before the adapter is constructed, because the adapter receives list.
        initData();
        adapter = new AreaAdapter(this, list);
        adapter.setSelectCallBack(this);
        rvContent.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, COUNTSPAN);
        rvContent.setLayoutManager(manager);
        // Must come before loadLivePic, which posts the -1 timeout on handler.
        initHandler();
        loadding.setVisibility(View.VISIBLE);
        loadLivePic();
        setTitle("侦测区域");
    }


    /**
     * Rebuilds all 64 cells as unselected and recomputes every rectangle, so calling it again
     * resets the whole selection.
     */
    private void initData() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        for (int i = 0; i < 64; i++) {
            list.add(new ItemData(false));
        }

        // 8x8 grid of cells in normalized coordinates
        map = new HashMap<>();
        for (int i = 0; i < 64; i++) {
            RectF rectF = new RectF();
            // The index range picks the row (top = row * 0.125) and i % 8 picks the column; e.g. i
            // = 27 falls in 24..31, column 3, giving left 0.375, top 0.375, right 0.5, bottom 0.5.
            // The first branch uses i directly because i % 8 equals i there.
            if (i <= 7) {
                rectF.left = i * 0.125f;
                rectF.top = 0f;
                rectF.right = (i + 1) * 0.125f;
                rectF.bottom = 0.125f;
            } else if (i > 7 && i <= 15) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.125f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 0.25f;
            } else if (i > 15 && i <= 23) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.25f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 0.375f;
            } else if (i > 23 && i <= 31) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.375f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 0.5f;
            } else if (i > 31 && i <= 39) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.5f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 0.625f;
            } else if (i > 39 && i <= 47) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.625f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 0.75f;
            } else if (i > 47 && i <= 55) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.75f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 0.875f;
            } else if (i > 55 && i <= 63) {
                int per = i % 8;
                rectF.left = per * 0.125f;
                rectF.top = 0.875f;
                rectF.right = (per + 1) * 0.125f;
                rectF.bottom = 1f;
            }

            map.put(i, rectF);
        }
    }


    /**
     * On the first touch-down on any of these views the first-area tips preference is cleared;
     * returning false lets the touch continue to the view's own handling.
     */
    @OnTouch({2131297711, R.id.tv_over, R.id.cL_contain, R.id.effect_view, R.id.rv_content})
    public boolean touchView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PreferenceUtil.setKeyFirstAreaTips(ctx, false);
        }
        return false;
    }

    /**
     * Keeps the tip label, its colour and every cell flag in step with the switch state.
     */
    @OnCheckedChanged(R.id.select_all)
    public void selectAll(CompoundButton view, boolean checked) {
        tvTip.setText(checked ? "取消全选" : "全选");
        tvTip.setTextColor(checked ? getResources().getColor(R.color.mian_color) : getResources().getColor(R.color.bg_b2));
        for (ItemData d : list) {
            d.setSelect(checked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the switch, then reads its new state and repeats the same tip and cell update as the
     * checked-change handler.
     */
    @OnClick(R.id.tv_area_label)
    public void selectAll() {
        if (selectAll.isChecked()) {
            selectAll.setChecked(false, false);
        } else {
            selectAll.setChecked(true, false);
        }
        tvTip.setText(selectAll.isChecked() ? "取消全选" : "全选");
        tvTip.setTextColor(selectAll.isChecked() ? getResources().getColor(R.color.mian_color) : getResources().getColor(R.color.bg_b2));
        for (ItemData d : list) {
            d.setSelect(selectAll.isChecked());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every cell and resets the switch and tip to the unselected state.
     */
    @OnClick(R.id.tips1)
    public void cancelSelect() {
        tvTip.setText("全选");
        tvTip.setTextColor(getResources().getColor(R.color.bg_b2));
        selectAll.setChecked(false, false);
        for (ItemData d : list) {
            d.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending timeout so none of them runs against the views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // The picture request failed or went 25 s without a 522 reply. The save button
                    // is enabled either way; while the per-device first-load flag is still set (it
                    // is cleared only after a successful network load) a dialog is shown whose OK
                    // button leaves the screen, otherwise loadArea still runs so the saved area
                    // appears.
                    case -1: //加载实时图片失败
                        loadding.setVisibility(View.GONE);
                        tvOver.setEnabled(true);
                        tvOver.setAlpha(1.0f);
                        if (PreferenceUtil.getFirstLoadLiveAreaPic(ctx, dev.cid)) {
                            final NotifyDialog d = new NotifyDialog(ctx);
                            d.hideNegButton();
                            d.setButtonText(R.string.WELL_OK, R.string.WELL_OK);
                            d.show(getString(R.string.DETECTION_AREA_FAILED_LOAD_RETRY), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    d.dismiss();
                                    AreaCheckActivity.this.onBackPressed();
                                }
                            }, null);
                        } else {
                            ToastUtil.showFailToast(ctx, "保存失败，请重试");
                            loadArea();
                        }
                        break;
                    // Posted 30 s after a save request; it only reports failure if the progress
                    // dialog is still up. A reply with mId 20203 finishes the activity, and
                    // onDestroy then removes this message.
                    case -2: //保存侦测区域失败
                        if (mProgressDialog.isShow()) {
                            mProgressDialog.dismissDialog();
                            ToastUtil.showToast(ctx, getString(R.string.SETTINGS_FAILED));
                        }
                        break;
                    // loadArea got no reply within 5 s, so the area passed in the "area" extra is
                    // shown instead; initArea ignores a null extra.
                    case -3:
                        DetectionArea area = getIntent().getParcelableExtra("area");
                        initArea(area, backPic.getWidth(), backPic.getHeight());
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_over)
    public void over() {
        sendFinalArea(getMotionArea());
    }

    /**
     * Packs the cells into DetectionArea(true, rectfList) and sets data point 519 on the device.
     * Only a reply with mId 20203 counts as success, giving RESULT_OK and finishing; if packing
     * throws IOException, nothing is sent and the -2 timeout reports failure after 30 s.
     */
    private void sendFinalArea(List<RectF> rectfList) {
        MtaManager.trackCustomEvent(this, "regionAlarmSetSuccess", "osType", dev.os + "");
        handler.sendEmptyMessageDelayed(-2, 30000);
        DetectionArea area = new DetectionArea(true, rectfList);
        DswLog.i("send final area: " + area.toString());
        try {
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(dev.cid, 519L, MsgPackUtils.pack(area)))
                    .subscribe(new Consumer<DP.MHeader>() {
                        @Override
                        public void accept(DP.MHeader header) throws Exception {

                            if (mProgressDialog.isShow()) {
                                mProgressDialog.dismissDialog();
                            }
                            if (header.mId == 20203) {
                                ToastUtil.showToast(AreaCheckActivity.this, "保存成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cached local file first, then asks the device for a fresh picture.
     */
    private void loadLivePic() {
        String uri = "file://" + PathGetter.getLivePicPath(ctx, dev.cid);

        // RGB_565 halves the memory per pixel compared with ARGB_8888; a failed load or empty URI
        // shows the placeholder drawable.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .showImageOnFail(R.drawable.bg_loading)
                .showImageForEmptyUri(R.drawable.bg_loading)
                .build();
        ImageLoader.getInstance().displayImage(uri, backPic, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                int picWidth = loadedImage.getWidth();
                int picHeight = loadedImage.getHeight();
                // --- 最小缩放倍率（图片过大使用）
                double minZoomFactor = Math.min(screenW / picWidth, screenH / picHeight);
                double propW = picWidth * minZoomFactor;
                double propH = picHeight * minZoomFactor;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) propW, (int) propH);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        });
        // Posted before the request, so a device that never answers still ends in the -1 branch
        // after 25 s.
        handler.sendEmptyMessageDelayed(-1, 25000);
        DP.DPMsg msg = null;
        try {
            // If packing the true payload fails, an empty payload is sent instead so the request
            // still goes out.
            msg = new DP.DPMsg(521L, now(), MsgPackUtils.pack(true));
        } catch (IOException e) {
            e.printStackTrace();
            msg = new DP.DPMsg(521L, now(), new byte[0]);
        }
        // The reply is unpacked as MsgForwardDP and its entries are scanned for id 522.
        addDisposable(DPManager.get().getTargetObservable(DPManager.get().forwordDPByGet(dev.cid, new DP.DPMsg[]{msg})).subscribe(new Consumer<DP.MHeader>() {
            @Override
            public void accept(DP.MHeader mHeader) throws Exception {
                MsgpackMsg.MsgForwardDP forwardDP = MsgPackUtils.unpack(mHeader.source, MsgpackMsg.MsgForwardDP.class);
                // Only a reply entry with id 522 cancels the 25 s timeout.
                for (DP.DPMsg msg : forwardDP.list) {
                    if (msg.id == 522L) {
                        handler.removeMessages(-1);
                        // A non-empty URL starts the network load; an empty one triggers the
                        // failure branch at once instead of waiting out the timeout.
                        AreaCheckActivity.LivePicUrlMsg livePicUrlMsg = MsgPackUtils.unpack(msg.value, AreaCheckActivity.LivePicUrlMsg.class);
                        if (!TextUtils.isEmpty(livePicUrlMsg.url)) {
                            loadLivePicFromNet(livePicUrlMsg.url);
                        } else {
                            handler.sendEmptyMessage(-1);
                        }
                    }

                }

            }

        }));

    }

    @org.msgpack.annotation.Message
    public static class LivePicUrlMsg {
        @Index(0)
        public int ret;
        @Index(1)
        public int ossType;
        @Index(2)
        public long time;
        @Index(3)
        public String url;

        @Override
        public String toString() {
            return "A{" +
                    "ret=" + ret +
                    ", ossType=" + ossType +
                    ", time=" + time +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * On success the bitmap is cached under the local live-picture path, the first-load flag is
     * cleared for this device and setFinalbackPic runs; on failure the -1 branch runs immediately.
     */
    private void loadLivePicFromNet(String netPath) {
        ImageLoader.getInstance().displayImage(netPath, backPic, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                BitmapUtil.addBitmapToLruCache(PathGetter.getLivePicPath(ctx, dev.cid), (ImageView) view, null, loadedImage);
                PreferenceUtil.setFirstLoadLiveAreaPic(ctx, dev.cid, false);
                setFinalbackPic(loadedImage.getWidth(), loadedImage.getHeight());
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                handler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Starts the saved-area query, computes the fit scale of the picture, then enables the save
     * button and hides the progress bar.
     */
    private void setFinalbackPic(double picWidth, double picHeight) {
        loadArea();
        // --- 最小缩放倍率（图片过大使用）
        double minZoomFactor = Math.min(screenW / picWidth, screenH / picHeight);
        DswLog.i("最终缩放倍率: " + minZoomFactor);
        int newW = (int) (picWidth * minZoomFactor);
        int newH = (int) (picHeight * minZoomFactor);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newW, newH);
        DswLog.i("pic [" + newW + " * " + newH + "]");
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvOver.setEnabled(true);
        tvOver.setAlpha(1.0f);
        loadding.setVisibility(View.GONE);
    }

    private void loadArea() {
        // If the query does not answer within 5 s, the -3 branch falls back to the intent's area.
        handler.sendEmptyMessageDelayed(-3, 5000);
        addDisposable(DPManager.get().getTargetObservable(DPManager.get().querySingleDP(dev.cid, 519L, now()))
                .subscribe(new Consumer<DP.MHeader>() {
                    @Override
                    public void accept(DP.MHeader mHeader) throws Exception {
                        // Any reply, even one without an area, cancels the fallback.
                        handler.removeMessages(-3);
                        DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                        DetectionArea area = null;
                        // Checked in short-circuit order: the map is not empty, the list for 519
                        // is not empty, its first entry is not null and that entry's value has
                        // bytes; only then is the value unpacked.
                        if (!rsp.map.isEmpty() && !rsp.map.get(519).isEmpty()
                                && rsp.map.get(519).get(0) != null
                                && rsp.map.get(519).get(0).value.length != 0) {
                            area = MsgPackUtils.unpack(rsp.map.get(519).get(0).value, DetectionArea.class);
                            initArea(area, backPic.getWidth(), backPic.getHeight());
                        } else {
                            initArea(null, backPic.getWidth(), backPic.getHeight());
                        }
                    }
                }));
    }

    /**
     * Does nothing for a null area or an empty list, so an unset area leaves the grid as it is. It
     * only selects cells and never clears one, then callBack syncs the switch. A saved rectangle
     * selects the cell whose left and top are exactly equal, e.g. left 0.25, top 0.125 marks key
     * 10; rectangles from getMotionArea always match because they are the same 0.125 multiples,
     * while a rectangle off the grid lines matches no cell.
     */
    private void initArea(DetectionArea area, int picWidth, int picHeight) {
        if (area == null) {
            return;
        }
        List<RectF> oldList = area.list;
        if (oldList != null && oldList.size() != 0) {
            Log.e("info", "===" + oldList.size() + " : " + oldList.toString());
            for (RectF rect : oldList) {
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    int key = (int) entry.getKey();
                    RectF cell = (RectF) entry.getValue();
                    if (rect.left == cell.left && rect.top == cell.top) {
                        list.get(key).setSelect(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            callBack();
        }
    }

    private void setFullArea(boolean isUpload) {
    }

    /**
     * Inner class holding one cell's selection flag; the adapter reads and sets it through the
     * accessors.
     */
    public class ItemData {
        public ItemData(boolean isSelect) {
            this.isSelect = isSelect;
        }

        boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Checks the switch only when every cell is selected, stopping at the first unselected one,
     * and updates the tip text and colour to match.
     */
    @Override
    public void callBack() {
        boolean all = true;
        for (ItemData d : list) {
            if (d.isSelect() == false) {
                all = false;
                break;
            }
        }
        selectAll.setChecked(all, false);
        tvTip.setText(all ? "取消全选" : "全选");
        tvTip.setTextColor(all ? getResources().getColor(R.color.mian_color) : getResources().getColor(R.color.bg_b2));
    }

    /**
     * Collects the rectangles of selected cells in index order, giving the same objects stored in
     * map. With no cell selected the list is empty, and sendFinalArea still sends it as
     * DetectionArea(true, empty list).
     */
    public List<RectF> getMotionArea() {
        List<RectF> areaList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                areaList.add(map.get(i));
            }
        }
        return areaList;
    }
}
