/*
 * Hosts a live QR and Data Matrix camera scanner inside a BindDeviceActivity and passes each
 * accepted code to the registered ClickCallBack. onCreateView binds the views and calls initData,
 * which builds the RemoteView, wires its torch and result callbacks, adds it to the frame layout
 * and starts the scan-line animation. The fragment's lifecycle methods then forward to that
 * RemoteView. Live results and codes decoded from a picked gallery image both go through
 * handlerCode. It either stops scanning and reports the code, or shows a dialog that restarts
 * scanning once the user leaves it.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.RootActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.IOException;

public class NewCaptureFragment extends Fragment {

    public static final String SCAN_RESULT = "scanResult";

    @BindView(R.id.rim)
    public FrameLayout frameLayout;
    @BindView(R.id.ll_logo_content)
    public View ViewLogo;

    @BindView(R.id.capture_scan_line)
    public ImageView scanLine;

    /**
     * Side of the square scan region in dp; initData multiplies it by the screen density to get
     * pixels.
     */
    final int SCAN_FRAME_SIZE = 240;

    @BindView(R.id.tv_auto)
    public ImageView ivLight;

    /**
     * Receives accepted codes; while it is null, handlerCode rejects every code.
     */
    private CaptureFragment.ClickCallBack clickCallBack;
    /**
     * Created in initData, so the lifecycle overrides and the torch handler rely on onCreateView
     * having run first.
     */
    private RemoteView remoteView;
    private int mScreenHeight;
    private int mScreenWidth;
    private Handler mHandler = new Handler();
    private Activity activity;
    private Context context;

    /**
     * Must be set before a code is scanned, because handlerCode treats a null callback like an
     * invalid code.
     */
    public void setClickCallBack(CaptureFragment.ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The arguments bundle stays empty; the scan configuration comes from fields of the host
     * BindDeviceActivity instead.
     */
    public static NewCaptureFragment getInstance() {
        NewCaptureFragment fragment = new NewCaptureFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture_new, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Requires the host to be a BindDeviceActivity: its bundle field feeds RemoteView.onCreate,
     * and its logoTyoe field picks the logo visibility and the title.
     */
    private void initData() {
        //init scan region
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // With density 3.0 this is 720 px; on a 1080 px wide screen the rect below becomes left
        // 180, right 900, top 120 (40 dp) and bottom 840, centred horizontally.
        int scanFrameSize = (int) (SCAN_FRAME_SIZE * density);

        Rect rect = new Rect();
        rect.left = mScreenWidth / 2 - scanFrameSize / 2;
        rect.right = mScreenWidth / 2 + scanFrameSize / 2;
        rect.top = (int) (40 * density);
        rect.bottom = rect.top + scanFrameSize;

        //init view
        RemoteView.Builder builder = new RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE);

        // A RemoteView left from an earlier onCreateView call is destroyed before the new one
        // replaces it.
        if (remoteView != null) {
            remoteView.onDestroy();
        }
        remoteView = builder.build();

        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean bVisible) {
                // Only shows the torch button; a false value leaves its visibility as it is.
                if (bVisible) {
                    ivLight.setVisibility(View.VISIBLE);
                }
            }
        });

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //check result
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Pausing first stops further results arriving while the code is checked;
                    // handlerCode or the invalid-code dialog then decides when scanning resumes.
                    // Only the first result is used.
                    remoteView.onPause();
                    handlerCode(result[0].getOriginalValue());
                    return;
                }
            }
        });

        // Add the scan view to the frame layout, filling it
        remoteView.onCreate(((BindDeviceActivity) activity).bundle);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);

        // Moves the scan line from the top of its parent to 90% of the parent height over 3
        // seconds at constant speed, jumping back to the top on every repeat, forever.
        TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new LinearInterpolator());
        scanLine.startAnimation(mAnimation);

        // logoTyoe 0 shows the logo and uses the ADD_DEVICE_SCANE_QRCODE title; any other value
        // hides the logo and uses HISEEX_4GCamera.
        ViewLogo.setVisibility(((BindDeviceActivity) getActivity()).logoTyoe == 0 ? View.VISIBLE : View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle(getString(((BindDeviceActivity) getActivity()).logoTyoe == 0 ? R.string.ADD_DEVICE_SCANE_QRCODE : R.string.HISEEX_4GCamera));
    }

    /**
     * Restores the white status bar and normal header that onResume swapped for a black bar while
     * the camera view was showing.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((RootActivity) activity).setStatusBar(getResources().getColor(R.color.white), true);
        ((BaseActivity) activity).changeHeaderStyle(false);
        remoteView.onStop();
    }

    private void handlerCode(String code) {
        // A code is accepted when it is non-empty, a callback exists, and it passes
        // StringUtils.isCaputerNumber, starts with "http", or passes isValiadLicense.
        if (!TextUtils.isEmpty(code) && clickCallBack != null && (StringUtils.isCaputerNumber(code) || code.startsWith("http") || isValiadLicense(code))) {
            if (remoteView != null) {
                // Scanning stays stopped after a hand-off until restartPreviewAndDecode starts it
                // again.
                remoteView.onStop();
            }
            setVibrator();
            clickCallBack.scanCallBack(code);
        } else {
            resultNotValide();
        }
    }

    /**
     * True only for exactly 16 characters whose first two are upper-case letters, e.g.
     * "AB12345678901234". The length test runs first, so charAt never sees a shorter string.
     */
    private boolean isValiadLicense(String code) {
        return code.length() == 16 && Character.isUpperCase(code.charAt(0)) && Character.isUpperCase(code.charAt(1));
    }

    /**
     * Lets the host resume scanning after handlerCode stopped it on an accepted code.
     */
    public void restartPreviewAndDecode() {
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    /**
     * Both cancelling the dialog and pressing its single button restart the RemoteView, so
     * scanning resumes however the user leaves the dialog.
     */
    public void resultNotValide() {
        NotifyDialog notifyDialog = new NotifyDialog(activity);
        notifyDialog.setCancelable(true);
        notifyDialog.setOnCancelListener(dialog -> {
            if (remoteView != null) {
                remoteView.onStart();
            }
        });
        notifyDialog.hideNegButton();
        notifyDialog.setButtonText(getString(R.string.KNOW), "");
        notifyDialog.show(getString(R.string.SCAN_INVALID), (v) -> {
            if (remoteView != null) {
                remoteView.onStart();
            }
            notifyDialog.dismiss();
        }, null);
    }

    /**
     * set the status bar, header style and remoteView life cycle
     */
    @Override
    public void onResume() {
        super.onResume();
        ((RootActivity) activity).setStatusBar(getResources().getColor(R.color.black), false);
        ((BaseActivity) activity).changeHeaderStyle(true);
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x1113 is the request code gotoPhoto uses, so only its image picks are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x1113) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
                // Photo mode decodes a still image. As on the live path, only the first result
                // reaches handlerCode, and an image with no readable code does nothing.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(activity, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true)
                        .create());
                //check result
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    Log.e("info", "=================remoteView onActivityResult " + hmsScans[0].getOriginalValue());
                    handlerCode(hmsScans[0].getOriginalValue());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_auto)
    public void showAutoLight() {
        // Each tap toggles the torch and marks the button selected when the light has just been
        // turned on; for example, off before the tap gives on and selected true.
        boolean lightStatus = remoteView.getLightStatus();
        if (lightStatus) {
            remoteView.switchLight();
            ivLight.setSelected(false);
        } else {
            remoteView.switchLight();
            ivLight.setSelected(true);
        }
    }

    @OnClick(R.id.tv_photo)
    public void gotoPhoto() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, 0x1113);
    }

    private void setVibrator() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // 300 ms vibration to confirm an accepted code.
        vibrator.vibrate(300);
    }
}
