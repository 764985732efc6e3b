/*
 * Runs a camera QR scanner in a fragment and can also decode a QR code from a gallery photo;
 * accepted text goes to the host through ClickCallBack.scanCallBack, and rejected text shows a
 * dialog that restarts scanning. The camera opens in initCamera once the preview surface exists,
 * either straight from onResume or later from surfaceCreated. The camera is released in onPause.
 * CaptureActivityHandler is built around this fragment and reads the camera manager, its own
 * handler and the crop rectangle back through the CaputerCallback getters. The host activity is
 * cast to RootActivity, BaseActivity and BindDeviceActivity, so it must be all three.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.RootActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.zxing.BeepManager;
import com.hk.garbelix.zxing.CameraManager;
import com.hk.garbelix.zxing.CaptureActivityHandler;
import com.hk.garbelix.zxing.CaputerCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The fragment registers itself as the SurfaceHolder callback, and isHasSurface records whether
 * the preview surface currently exists.
 */
public class CaptureFragment extends Fragment implements CaputerCallback, SurfaceHolder.Callback {


    @BindView(R.id.tv_auto)
    public ImageView ivLight;
    @BindView(R.id.capture_scan_line)
    public ImageView scanLine;
    @BindView(R.id.capture_preview)
    public SurfaceView scanPreview;
    @BindView(R.id.capture_crop_view)
    public RelativeLayout scanCropView;
    @BindView(R.id.ll_logo_content)
    public View ViewLogo;

    /**
     * Recreated in initCamera and dropped to null in onResume and onPause, so each resume builds a
     * fresh instance.
     */
    private CaptureActivityHandler handler;
    private boolean isHasSurface = false;

    private int screenWidth;// 屏幕的宽
    private int screenHeight;// 屏幕的高
    private Handler mHandler=new Handler();
    private CameraManager cameraManager;
    /**
     * Preview-frame rectangle set by initCrop; it stays null until the camera has opened once.
     */
    private Rect mCropRect = null;
    private Camera camera;
    /**
     * Tracks whether the torch is on; onPause resets it because closing the camera also turns the
     * light off.
     */
    private boolean isOpen = false;
    private String cid;
    private Activity activity;
    private BeepManager beepManager;

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Stays null until setClickCallBack is called; while it is null every scan result is treated
     * as invalid.
     */
    private ClickCallBack clickCallBack;


    public interface ClickCallBack{
        void callBack();
        void scanCallBack(String deviceName);
    }

    /**
     * The argument bundle is empty; nothing reads arguments back.
     */
    public static CaptureFragment getInstance(){
        CaptureFragment fragment =new CaptureFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the whole attachment and cast to several activity types later, so attaching to
        // any other host fails with ClassCastException.
        this.activity=(Activity)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run after ButterKnife.bind, because it starts the animation on scanLine
        // and sets ViewLogo's visibility.
        View view=inflater.inflate(R.layout.fragment_capture,container,false);
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    @Override
    public void onStop() {
        // Undoes the black status bar and header style that onResume applies, so the pair stays
        // balanced across visibility changes.
        super.onStop();
        ((RootActivity)activity).setStatusBar(getResources().getColor(R.color.white),true);
        ((BaseActivity)activity).changeHeaderStyle(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((RootActivity)activity).setStatusBar(getResources().getColor(R.color.black),false);
        ((BaseActivity)activity).changeHeaderStyle(true);
        // Clears the previous handler so initCamera builds a new one for this resume.
        handler = null;
        // If the surface survived, the camera opens now; otherwise surfaceCreated opens it once
        // the surface is ready.
        if (isHasSurface){
            initCamera(scanPreview.getHolder());
        }else{
            //.获取画布的holder
            scanPreview.getHolder().addCallback(this);
        }
    }

    @Override
    public void onPause() {
        // Decoding is stopped before the driver closes, so no decode is running against a camera
        // that is already closed.
        if(handler != null){
            handler.quitSynchronously();
            handler = null;
        }
        beepManager.close();
        cameraManager.closeDriver();
        isOpen = false;
        ivLight.setSelected(false);
        // The callback is removed only when no surface was created; surfaceDestroyed will clear
        // isHasSurface, and the next onResume adds the callback again.
        if(!isHasSurface){
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initData(){
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        cameraManager=new CameraManager(activity);
        beepManager=new BeepManager(activity);
        // The scan line slides from 0 to 0.9 of its parent's height over 3000 ms at constant
        // speed, then jumps back and repeats forever.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        translateAnimation.setDuration(3000);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setInterpolator(new LinearInterpolator());
        scanLine.startAnimation(translateAnimation);
        // Posts the 30-second timeout; onDestroy clears it together with all other mHandler
        // messages.
        mHandler.postDelayed(mScanTimeoutRunnable, 30* 1000);
        // logoTyoe 0 shows the logo and the QR-code title; any other value hides the logo and uses
        // the alternate title.
        ViewLogo.setVisibility(((BindDeviceActivity)getActivity()).logoTyoe == 0? View.VISIBLE : View.GONE);
        ((BindDeviceActivity)getActivity()).setTitle(getString(((BindDeviceActivity)getActivity()).logoTyoe == 0? R.string.ADD_DEVICE_SCANE_QRCODE : R.string.HISEEX_4GCamera));
    }

    /**
     * When it fires, it only removes its own pending posts from mHandler.
     */
    private Runnable mScanTimeoutRunnable =new Runnable() {

        @Override
        public void run() {
            mHandler.removeCallbacks(this);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any decode or preview messages still queued, so none arrive after the fragment is
        // gone.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        scanLine.clearAnimation();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera a second time.
        if(!isHasSurface){
            isHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register for surfaceCreated instead of opening
        // the camera on a dead surface.
        isHasSurface = false;
    }

    /**
     * 初始化摄像头
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder){
        // Returns early when the driver is already open, and finishes the host activity if opening
        // fails with an IOException or RuntimeException.
        if(surfaceHolder == null){
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if(cameraManager.isOpen()){
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if(handler == null){
                // Created only after openDriver succeeds, so the handler always starts against an
                // open camera.
                handler = new CaptureActivityHandler(this,cameraManager,768);
            }
            //设置扫描框
            initCrop();
        } catch (IOException ioe) {
            activity.finish();
        } catch (RuntimeException e) {
            activity.finish();
        }
    }
    /**
     * 初始化截取扫来的图片
     * 要对摄像头坐标也要进行转换
     */
    private void initCrop(){
        // Maps the on-screen scan box into preview coordinates; the resolution axes are swapped
        // because the preview is portrait. Example: resolution x=1920, y=1080 gives cameraWidth
        // 1080 and cameraHeight 1920. On a 720x1280 screen, a 500x500 box at window (110, 300)
        // with a 40 px status bar gives left 110*1080/720=165, top 260*1920/1280=390 and size
        // 750x750, so the result is Rect(165, 390, 915, 1140).
        int cameraWidth = 0;
        int cameraHeight = 0;
        cameraWidth = cameraManager.getCameraResolution().y; //竖屏和横屏相反
        cameraHeight = cameraManager.getCameraResolution().x;
        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        //当前摄像头大小 为预览大小，截图时要对应该大小
        int cropLeft = location[0];
        // Window coordinates include the status bar, so its height is subtracted to measure from
        // the content top.
        int cropTop = location[1]-((RootActivity)activity).getStatusBarHeight();

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        cropLeft = cropLeft*cameraWidth / screenWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        cropTop = cropTop*cameraHeight / screenHeight;
        /** 计算最终截取的矩形的宽度 */
        cropWidth = cropWidth*cameraWidth / screenWidth;
        /** 计算最终截取的矩形的高度 */
        cropHeight = cropHeight*cameraHeight / screenHeight;
        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);

    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public Rect getCropRect() {
        return mCropRect;
    }

    @Override
    public void handleDecode(Result result, Bundle bundle) {
        // A null result shows the invalid-scan dialog, which restarts the preview when dismissed.
        if (result == null) {
            resultNotValide();
            return;
        }
        beepManager.playBeepSoundAndVibrate();
        Log.e("info", "result-->" + result.getText());
        handler.removeCallbacks(mScanTimeoutRunnable);
        String resultString = result.getText();

        // Text is accepted only if it is non-empty, a callback is set, and
        // StringUtils.isCaputerNumber accepts it or it starts with "http"; anything else shows the
        // invalid dialog.
        if (  !TextUtils.isEmpty(resultString) && clickCallBack != null && (StringUtils.isCaputerNumber(resultString) || resultString.startsWith("http"))){
          clickCallBack.scanCallBack(resultString);
        }else {
            resultNotValide();
        }
    }



    public void resultNotValide() {

        NotifyDialog notifyDialog = new NotifyDialog(activity);
        notifyDialog.setCancelable(true);
        notifyDialog.setOnCancelListener(dialog -> setRestartPreview());
        notifyDialog.hideNegButton();
        notifyDialog.setButtonText(getString(R.string.KNOW), "");
        // Preview and decoding restart when the dialog button is pressed or the dialog is cancelled.
        notifyDialog.show(getString(R.string.SCAN_INVALID), v -> {
            setRestartPreview();
            notifyDialog.dismiss();
        }, null);
    }


    /**
     * Does nothing while no handler exists, for example between onPause and the next camera open.
     */
    public void setRestartPreview() {
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    @Override
    public void setResultCallBack(int type, Intent intent) {
        activity.finish();
    }


    /**
     * 照明灯
     */
    @OnClick(R.id.tv_auto)
    public void showAutoLight() {
        // Flips between torch and off on each tap; when the camera is not open the state stays the
        // same, and the icon is re-synced to isOpen.
        camera = cameraManager.getCamera();
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (!isOpen) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                isOpen = true;
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                isOpen = false;
            }
        }
        ivLight.setSelected(isOpen);
    }

    /**
     * 从相册中选择图片
     */
    @OnClick(R.id.tv_photo)
    public void getPhoto() {
        Intent innerIntent = new Intent("android.intent.action.PICK");
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 0X101 is matched again in onActivityResult.
        startActivityForResult(innerIntent, 0X101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0X101) {
                // The photo is decoded on a single-thread executor so large bitmaps are not read
                // on the main thread, and a loading dialog shows meanwhile.
                final Uri photoUri = data.getData();
                Log.e("info", "=========" + photoUri.toString());
                ((BaseActivity)activity).mProgressDialog.showDialog(getString(R.string.LOADING));
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {

                        Result result = scanningImage(photoUri.toString(), photoUri);
                        Log.e("info", "=========result111" + result);

                        // Both failure paths dismiss the loading dialog and post the invalid
                        // dialog back to the UI thread, because the dialog must be built there.
                        if (result == null) {
                            ((BaseActivity)activity).mProgressDialog.dismissDialog();
                            activity.runOnUiThread(() -> resultNotValide());

                        } else {
                            Log.e("info", "=========result " + result.getText());
                            if (!TextUtils.isEmpty(result.getText()) && clickCallBack != null && (StringUtils.isCaputerNumber(result.getText()) || result.getText().startsWith("http"))){
                                // On success, scanCallBack runs on the executor thread, not the UI
                                // thread.
                                clickCallBack.scanCallBack(result.getText());
                            }else {
                                ((BaseActivity)activity).mProgressDialog.dismissDialog();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        resultNotValide();
                                    }
                                });
                               }

                        }
                    }
                });
                // shutdown lets the task already submitted finish and then ends the worker thread.
                executor.shutdown();

            }
        }
    }


    /**
     * 描述：解析图片二维码
     */
    protected Result scanningImage(String path, Uri uri) {
        // Returns null for an empty path, for an unreadable bitmap, when no code is found, or on
        // any other exception. Decoding uses TRY_HARDER and accepts only QR_CODE.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            Map<DecodeHintType, Object> hints = new HashMap<>();
            // 优化精度
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            List<BarcodeFormat> barcodeFormatList = new ArrayList<>();
            barcodeFormatList.add(BarcodeFormat.QR_CODE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormatList);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, which getBitmapData uses to choose
            // a sample size.
            options.inJustDecodeBounds = true;  //设置成了true,不占用内存，只获取bitmap宽高
            resolveUri(options, uri);

            Bitmap scanBitmap = getBitmapData(options, uri);

            if (scanBitmap == null) {
                return null;
            }

            int width = scanBitmap.getWidth();
            int height = scanBitmap.getHeight();

            // One ARGB int per pixel, as RGBLuminanceSource expects, read row by row with stride
            // equal to the width.
            int[] pixels = new int[width * height];

            scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);


            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);

            try {
                return reader.decodeWithState(binaryBitmap);
            } catch (NotFoundException e) {

                e.printStackTrace();

                return null;

            }
        }catch (Exception exception){
            exception.printStackTrace();
            Log.e("info", "=========result " + exception.getMessage());
        }

        return null;
    }

    private void resolveUri(BitmapFactory.Options options, Uri uri) {
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)||ContentResolver.SCHEME_FILE.equals(scheme))
        {
            InputStream stream =null;
            try {
                stream = ((BindDeviceActivity)activity).getContentResolver().openInputStream(uri);

                // The whole stream is read into memory before decoding, so these are the real
                // image bounds.
                byte[] by = BitmapUtil.getBytesByInputStream(stream);

                BitmapFactory.decodeByteArray(by, 0, by.length, options);

            }catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }finally {
                if (null != stream) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private Bitmap getBitmapData(BitmapFactory.Options opts, Uri uri) {

        // Picks the smallest integer divisor that fits the image within the screen size stored by
        // initData. Example: a 4000x3000 photo on a 1080x1920 screen gives 4000/3=1333>1080, then
        // 4000/4=1000 and 3000/4=750, so the divisor is 4.
        int inSampleSize = 1;//默认为1
        for(int i=0; i < Integer.MAX_VALUE; i++){

            if ((opts.outWidth / inSampleSize) > screenWidth || (opts.outHeight / inSampleSize) > screenHeight) {
                inSampleSize++;
            } else {
                break;
            }
        }
        Log.e("info", "======"+inSampleSize);
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        //位图颜色模式,ARGB_8888,ARGB_4444,RGB_565,Alpha_8
        opts.inPreferredConfig= Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        InputStream stream =null;
        try {
            // A new stream is opened because resolveUri has already read and closed the first one.
            stream = ((BindDeviceActivity)activity).getContentResolver().openInputStream(uri);

            byte[] by = BitmapUtil.getBytesByInputStream(stream);

            bitmap = BitmapFactory.decodeByteArray(by, 0, by.length, opts);

        }catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @OnClick(R.id.tv_input_id)
    public void intputId(){
        // Does nothing until a callback is registered.
        if (clickCallBack != null){
            clickCallBack.callBack();
        }
    }

}
