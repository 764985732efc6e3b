/*
 * Shows a QR code that a device being bound scans to get Wi‑Fi credentials, and advances the
 * binding flow once the user confirms. When the device type id is 5, the code content is built
 * locally from the SSID, password, bound phone, language and time zone. Otherwise `reportRandom`
 * asks the hosting `BindDeviceActivity` for a random value. `updateQRcode` then draws it with the
 * server address and credentials, and re-requests it once the validity time passes. One handler
 * carries both the 30‑second timeout (message 0) and that refresh runnable. While the screen is
 * shown it stays on at raised brightness, and `onDestroy` undoes both.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.hk.garbelix.util.Constant;
import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.activity.video.TOCOPlayerHelper;
import com.talririo.smartcall.bind.BinderContext;
import com.talririo.smartcall.bind.SetWifiState;
import com.talririo.smartcall.utils.ContextUtils;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hk.hiseex.R;
import com.tocoding.playlibrary.TOCOPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * toseeplayer：扫二维码界面
 */

public class ScanQrcodeFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "SCAN_QR_CODE";
    /**
     * Filled from the arguments in `onCreate`; they stay null when the fragment has no arguments.
     */
    private String wifissid = null, password = null;
    private String cid;
    /**
     * Latest value passed to `updateQRcode`, encoded under key "C" of the JSON content.
     */
    private String random;
    private ImageView ivQrcodeImg;
    private TextView tvNeedHelp;
    private TextView btnConfirm;
    private ImageView ivScaleImg;
    private TextView tvRefreshTips;
    private ConstraintLayout constraintLayout;
    private ImageView ivGuideView;
    /**
     * Set through `setBinderHandler`; while it is null, `next` does nothing.
     */
    private BinderHandler binderHandler;
    /**
     * Most recently generated code, kept so `onDestroy` can recycle it.
     */
    private Bitmap bitmap;
    /**
     * Read from the "dev_serise" argument; a type id of 5 selects local code generation in `init`.
     */
    private DevType devType;
    private int originBrige;
    /**
     * What 0 is the timeout armed by `reportRandom`. Because timeout messages and the refresh
     * runnable share this handler, `removeCallbacksAndMessages(null)` cancels both at once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                reportTimeout();
            }
        }
    };

    /**
     * Leaves `devType` null, so `init` always takes the server path through `reportRandom`.
     */
    public static ScanQrcodeFragment getInstance(String ssid, String password, String cid) {
        ScanQrcodeFragment sc = new ScanQrcodeFragment();
        Bundle b = new Bundle();
        b.putString("ssid", ssid);
        b.putString("password", password);
        b.putString("cid", cid);
        sc.setArguments(b);
        return sc;
    }

    public static ScanQrcodeFragment getInstance(String ssid, String password, String cid, DevType devType) {
        ScanQrcodeFragment sc = new ScanQrcodeFragment();
        Bundle b = new Bundle();
        b.putString("ssid", ssid);
        b.putString("password", password);
        b.putString("cid", cid);
        b.putParcelable("dev_serise", devType);
        sc.setArguments(b);
        return sc;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            wifissid = arguments.getString("ssid");
            password = arguments.getString("password");
            cid = arguments.getString("cid");
            devType = arguments.getParcelable("dev_serise");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.binddev_show_qrcode_fragment, container, false);
        ivQrcodeImg = view.findViewById(R.id.iv_qrcode);
        tvNeedHelp = view.findViewById(R.id.tv_need_help);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        ivGuideView = view.findViewById(R.id.iv_guide_pic);
        tvRefreshTips = view.findViewById(R.id.tv_refresh_tips);
        constraintLayout = view.findViewById(R.id.cl_content);
        ivScaleImg = view.findViewById(R.id.iv_qrcode_scale);
        tvNeedHelp.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvRefreshTips.setOnClickListener(this);
        constraintLayout.setOnClickListener(this);
        ivQrcodeImg.setOnClickListener(this);
        // Tag 0 means no code has been drawn since the last request. The create methods set it to
        // 1, and `showInvalidateORCreatfails` reads it to choose its message.
        ivQrcodeImg.setTag(0);

        // 保持屏幕常亮
        ivGuideView.setKeepScreenOn(true);

        // Runs before the view is returned, so the view fields above are already assigned when the
        // create methods set images on them.
        init();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MtaManager.trackCustomEvent(getContext(), "Add_Device_Use_QR");
    }

    /**
     * Chooses how the code is produced, starts the guide animation and raises brightness. For
     * example, type id 5 builds the code at once; any other type, or a null type, waits for the
     * server random.
     */
    public void init() {
        if (devType != null && devType.getTypeId() == 5) {
            createToseeBitmapSettingImg();
        } else {
            reportRandom();
        }
        Glide.with(getContext()).load(R.raw.hiseex_len_scan_code).into(ivGuideView);

        // 保存当前屏幕亮度值
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The system brightness is only recorded; onDestroy hands brightness back to the
                // system. If the activity is null or the setting is missing, originBrige stays 0.
                originBrige = android.provider.Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
            }
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // 204 / 255 gives a window brightness of 0.8.
        changeAppBrightness(204);
    }


    /**
     * Blocks a pool thread until the native wait call for the bound phone returns. Only a return
     * of 0 moves the flow on through `next`.
     */
    private void waitForDeviceConnectSuccessful() {
        ThreadPoolUtils.execute(() -> {
            int iRet = TOCOPlayer.TOOC_QRCode_WaitingForConnect(PreferenceUtil.getBindingPhone(ContextUtils.getContext()));
            if (iRet == 0) {
                next(true);
            }
        });
    }


    /**
     * Without a network, the failure state shows at once and no timeout is armed. When the context
     * is not a `BindDeviceActivity`, nothing is requested and no timeout is set either.
     */
    private void reportRandom() {
        if (!NetUtil.isNetworkAvailable(getContext())) {
            showInvalidateORCreatfails();
            return;
        }
        if (getContext() instanceof BindDeviceActivity) {
            ((BindDeviceActivity) getContext()).httpRequest(cid);
            // 30 × 1000 = 30000 ms. `updateQRcode` cancels it if the random arrives first;
            // otherwise `reportTimeout` runs.
            handler.sendEmptyMessageDelayed(0, 30 * 1000);
        }
    }

    /**
     * Closes the activity's progress dialog only if it is showing, puts the image into the failure
     * state and drops any further timeout messages.
     */
    public void reportTimeout() {
        if (getActivity() instanceof BindDeviceActivity) {
            if (((BindDeviceActivity) getActivity()).mProgressDialog.isShow()) {
                ((BindDeviceActivity) getActivity()).mProgressDialog.dismissDialog();
            }
        }
        showInvalidateORCreatfails();
        handler.removeMessages(0);
    }

    /**
     * Clears the pending timeout and any earlier refresh before drawing, so at most one refresh
     * cycle is queued at a time.
     */
    public void updateQRcode(String random) {
        this.cid = cid;
        DswLog.d("上报随机数：" + random);
        handler.removeCallbacksAndMessages(null);
        this.random = random;
        createBitmapSettoImg(random);
        // 二维码有效期到后重新上报
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
                reportRandom();
            }
        }, Constant.QRcode_validate_time);
    }

    private void createToseeBitmapSettingImg() {
        TimeZone tz = TimeZone.getDefault();
        // Short name of the default zone, ignoring daylight time.
        String time_zone = tz.getDisplayName(false, TimeZone.SHORT, Locale.getDefault());
        TOCOPlayer.DEV_LANG_TYPE lang_type = TOCOPlayer.DEV_LANG_TYPE.DEVICE_LANG_EN;
        // Lowercased locale string: "zh_CN" matches "zh_cn" and selects simplified Chinese;
        // "zh_TW" or "zh_HK" selects traditional; every other locale stays English.
        String lang = Locale.getDefault().toString().toLowerCase();
        Log.e(TAG, "createToseeBitmapSettingImg: " + lang);
        if (lang.contains("zh_cn")) {
            lang_type = TOCOPlayer.DEV_LANG_TYPE.DEV_LANG_CN_SIM;
        } else if (lang.contains("zh_tw") || lang.contains("zh_hk")) {
            lang_type = TOCOPlayer.DEV_LANG_TYPE.DEVICE_LANG_CN_TRAN;
        }
        Log.e(TAG, "createToseeBitmapSettingImg: " + lang_type);

        String pcQRCode = TOCOPlayerHelper.TOCO_QRCode_GetCode(wifissid, password, PreferenceUtil.getBindingPhone(ContextUtils.getContext()), lang_type, time_zone);
        bitmap = createZxingqrCode(pcQRCode);
        // On success, marks the image as drawn (tag 1), enables the confirm button at full opacity
        // and hides the refresh tip.
        if (bitmap != null) {
            ivQrcodeImg.setImageBitmap(bitmap);
            ivScaleImg.setImageBitmap(bitmap);
            ivQrcodeImg.setTag(1);
            btnConfirm.setAlpha(1);
            btnConfirm.setEnabled(true);
            tvRefreshTips.setVisibility(View.GONE);
        } else {
            showInvalidateORCreatfails();
        }
    }


    /**
     * Encodes a JSON object with keys A (server IP), PORT, S (SSID), P (password) and C (the
     * random). If a put throws, the fields added so far are still encoded.
     */
    private void createBitmapSettoImg(String random) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("A", PreferenceUtil.getIP(getContext()));
            obj.put("PORT", PreferenceUtil.getPort(getContext()));
            obj.put("S", wifissid);
            obj.put("P", password);
            obj.put("C", random);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bitmap = createZxingqrCode(obj.toString());
        if (bitmap != null) {
            ivQrcodeImg.setImageBitmap(bitmap);
            ivScaleImg.setImageBitmap(bitmap);
            ivQrcodeImg.setTag(1);
            btnConfirm.setAlpha(1);
            btnConfirm.setEnabled(true);
            tvRefreshTips.setVisibility(View.GONE);
        } else {
            showInvalidateORCreatfails();
        }
    }

    /**
     * Blanks the code to white and disables confirm at 30% opacity.
     */
    public void showInvalidateORCreatfails() {
        ivQrcodeImg.setImageDrawable(new ColorDrawable(Color.WHITE));
        tvRefreshTips.setVisibility(View.VISIBLE);
        // Tag 0 shows the generate-failed text, meaning nothing was drawn since the last request.
        // Tag 1 shows the expired text, meaning a code had been displayed.
        tvRefreshTips.setText(((int) ivQrcodeImg.getTag()) == 0 ? R.string.QR_GENERATE_FAIL : R.string.QR_EXPIRED);
        btnConfirm.setAlpha(0.3f);
        btnConfirm.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the small code opens the enlarged overlay and hides the activity title bar;
            // tapping the overlay (`cl_content`) reverses both.
            case R.id.iv_qrcode:
                // 设置Title不可见
                ((BindDeviceActivity) getActivity()).setBaseTitlebarVisbitly(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                next(true);
                break;
            case R.id.tv_need_help:
                startActivity(new Intent(getContext(), AddDeviceHelpActivity.class).putExtra("type", 2));
                break;
            case R.id.cl_content:
                ((BindDeviceActivity) getActivity()).setBaseTitlebarVisbitly(true);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_refresh_tips:
                // Resetting the tag to 0 makes a failure during this refresh read as
                // generate-failed, not expired.
                ivQrcodeImg.setTag(0);
                reportRandom();
                break;
            default:
                break;
        }
    }

    /**
     * Pops binder states until the current one is a `SetWifiState`, then runs its action with an
     * empty argument. A `SetWifiState` must already be on the context's stack for the loop to
     * stop.
     */
    private void next(boolean turn) {
        // 回退到设置WiFi状态并执行
        if (binderHandler != null) {
            BinderContext binderContext = binderHandler.getBinderContext();
            while (!(binderContext.getCurrentState() instanceof SetWifiState)) {
                binderContext.removeState(binderContext.getCurrentState());
            }
            Log.e(TAG, "onClick: " + binderContext.getCurrentState());

            binderHandler.onDoAction(binderContext.getCurrentState(), "");
        }
    }

    /**
     * 生成二维码
     */
    public Bitmap createZxingqrCode(String content) {
        DswLog.d("二维码内容：" + content);
        Map<EncodeHintType, Object> hints = new HashMap<>(16);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");                       // 字符编码
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);     // 容错级别
        hints.put(EncodeHintType.MARGIN, 2);                                    // 二维码边距
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Row-major index: pixel (x, y) lands at y × width + x, so (5, 2) with width 300
                // goes to index 605.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 300, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removing handler work first keeps a timeout or refresh from touching views after
     * destruction. Brightness then goes back to the system through -1.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // Hands window brightness back to the system.
        changeAppBrightness(-1);
    }

    /**
     * 改变APP当前屏幕亮度(亮度范围是0-255)
     *
     * @param brightness
     */
    private void changeAppBrightness(int brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

        } else {
            if (brightness < 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255f;
        }
        window.setAttributes(lp);
    }

    /**
     * Must be called before confirm is pressed, or `next` skips the state change.
     */
    public void setBinderHandler(BinderHandler binderHandler) {
        this.binderHandler = binderHandler;
    }
}
