/*
 * Displays a QR code image generated from the cid string and lets the user continue the binding
 * flow in the host BindDeviceActivity. The cid arrives through the arguments or later through
 * setCid. setCid renders it with BitmapUtil and enables the confirm button, or shows a failure
 * state when no bitmap results. A tag on the QR image view (0 or 1) records whether a code has
 * been shown and selects the failure text. Clicks start binding, open help, ask the host for a
 * refreshed code, or toggle an enlarged overlay of the code.
 */
package com.hk.garbelix.fragment.adddevice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.adddevice.AddDeviceHelpActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.util.BitmapUtil;

public class ScanQrcodeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "SCAN_QR_CODE";

    /**
     * ivScaleImg receives the same bitmap as ivQrcodeImg.
     */
    private ImageView ivQrcodeImg, ivGuideView, ivScaleImg;

    private TextView tvRefreshTips;

    private DevType devType;

    private TextView tvNeedHelp;

    private TextView btnConfirm;

    private String cid;
    /**
     * System screen brightness read in init; it stays 0 if the setting cannot be read or the
     * fragment is not attached.
     */
    private int originBrige;
    private Bitmap bitmap;
    private ConstraintLayout constraintLayout;
    private String random;

    /**
     * Without a cid the QR image stays empty until setCid is called.
     */
    public static ScanQrcodeFragment getInstance(DevType devSeries) {
        ScanQrcodeFragment fragment = new ScanQrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dev_serise", devSeries);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ScanQrcodeFragment getInstance(String cid, DevType devSeries) {
        ScanQrcodeFragment fragment = new ScanQrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putParcelable("dev_serise", devSeries);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cid = bundle.getString("cid");
            devType = bundle.getParcelable("dev_serise");
        }
    }

    /**
     * Uses the views, so it must be called after onCreateView; each call regenerates the bitmap
     * from the new cid.
     */
    public void setCid(String cid) {
        this.cid = cid;
        createBitmapSettoImg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // Tag 0 means no code has been shown yet; createBitmapSettoImg sets it to 1 on success.
        ivQrcodeImg.setTag(0);
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void init() {
        // Glide plays the scan_camera raw resource as the guide picture.
        Glide.with(getContext()).load(R.raw.scan_camera).into(ivGuideView);
        try {
            if (getActivity() != null) {
                originBrige = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);//获得当前亮度
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void updateQRcode(String qrcodeContent) {
    }

    private void reportRandom() {
        ((BindDeviceActivity) getActivity()).refreshQr();
    }

    private void createBitmapSettoImg() {
        Log.e("info", "=======createBitmapSettoImg");
        bitmap = BitmapUtil.createZxingqrCode(cid);
        // A null bitmap switches to the failure state instead.
        if (bitmap != null) {
            ivQrcodeImg.setImageBitmap(bitmap);
            ivScaleImg.setImageBitmap(bitmap);
            ivQrcodeImg.setTag(1);
            // Success undoes the failure state, which dims the confirm button to 0.3 alpha and
            // disables it.
            btnConfirm.setAlpha(1f);
            btnConfirm.setEnabled(true);
            tvRefreshTips.setVisibility(View.GONE);
        } else {
            showInvalidateORCreatfails();
        }
    }

    public void showInvalidateORCreatfails() {
        ivQrcodeImg.setImageDrawable(new ColorDrawable(Color.WHITE));
        tvRefreshTips.setVisibility(View.VISIBLE);
        // Tag 0 (nothing shown yet, or a refresh just requested) gives QR_GENERATE_FAIL. Tag 1
        // gives QR_EXPIRED, e.g. when this is called while a generated code is on screen.
        tvRefreshTips.setText((int) ivQrcodeImg.getTag() == 0 ? R.string.QR_GENERATE_FAIL : R.string.QR_EXPIRED);
        btnConfirm.setAlpha(0.3f);
        btnConfirm.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                next();
                break;
            case R.id.tv_need_help:
                Intent intent = new Intent(getContext(), AddDeviceHelpActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.iv_qrcode:
                ((BindDeviceActivity) getActivity()).setBaseTitlebarVisbitly(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_refresh_tips:
                // Resetting the tag first makes a failed regeneration report QR_GENERATE_FAIL
                // rather than QR_EXPIRED.
                ivQrcodeImg.setTag(0);
                reportRandom();
                break;
            case R.id.cl_content:
                ((BindDeviceActivity) getActivity()).setBaseTitlebarVisbitly(true);
                constraintLayout.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    private void next() {
        ((BindDeviceActivity) getActivity()).startBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears keep-screen-on on the host window, then recycles the bitmap unless it is already
        // recycled.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 改变App当前Window亮度
     *
     * @param brightness 0 ~ 255
     */
    private void changeAppBrightness(int brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands brightness back to the system. Other negative values become 1, and the rest
        // scale to a fraction of 255; e.g. 128 gives about 0.502.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness < 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255.0f;
        }
        window.setAttributes(lp);
    }
}
