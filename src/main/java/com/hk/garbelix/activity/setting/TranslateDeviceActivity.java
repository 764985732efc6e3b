/*
 * Shows the current device's transfer QR code and lets the user share it. On create, and again on
 * the confirm button, it asks the server for transfer links, with results arriving in onSuccess or
 * onError. A "self" link gets a flag parameter appended and is rendered as a QR bitmap into both
 * the small and the enlarged image view. The top-right icon saves that bitmap as a PNG and shares
 * it. While the screen lives, type 20 EventBus events send the user home and restart the device
 * list upload once the device is no longer in the server's list.
 */
package com.hk.garbelix.activity.setting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.TranslateBean;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TranslateDeviceActivity extends BaseActivity implements IHttpCallListener {

  /**
   * Last generated QR image; null until a response yields one. The share icon reads it and
   * onDestroy recycles it.
   */
  private Bitmap bitmap;
  @BindView(R.id.iv_qrcode) public ImageView ivQrcodeImg;
  @BindView(R.id.iv_qrcode_scale) public ImageView ivScaleImg;
  @BindView(R.id.cl_content) public View scaleView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tranlatedevice);
    setTitle(getString(R.string.SETTING_TRANSFER));
    initData();
    // Registration pairs with the unregister in onDestroy; only type 20 events are acted on.
    EventBus.getDefault().register(this);
  }

  private void initData() {
    mProgressDialog.showDialog(R.string.LOADING);
    // This activity is the listener, so the reply lands in onSuccess or onError, both of which
    // close the loading dialog.
    HttpUtil.getDeviceTranlate(DeviceInfoUtil.getInstance().getGroupId(device.getDeviceId()), device.getDeviceId(),
        DeviceInfoUtil.getInstance().getUserToken(), this);

    // The share icon refuses with a toast while no QR exists yet.
    setRightImageView(R.drawable.more_options, new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (bitmap == null){
          ToastUtil.showToast(TranslateDeviceActivity.this, getString(R.string.QR_GENERATE_FAIL));
          return;
        }
        try {
          // A millisecond timestamp names the file, so each share writes a fresh PNG instead of
          // overwriting the previous one.
          String filePath = PathGetter.createLocalPath(MyApp.myApp.getApplicationContext())
              + File.separator
              + System.currentTimeMillis()
              + ".png";
          boolean save = BitmapUtil.saveBitmap(bitmap, filePath);
          // Sharing starts only when the save reports success; any exception is printed and the
          // tap does nothing else.
          if (save) {
            Utils.share(TranslateDeviceActivity.this, filePath, "image/*");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override public void onSuccess(String msg, JSONObject object) {
    // The dialog is closed before parsing, so it disappears even when the body cannot be parsed.
    mProgressDialog.dismissDialog();
    TranslateBean translateBean = GsonUtil.GsonToBean(object.toString(), TranslateBean.class);

    // A null bean or any code other than 1000 leaves whatever image is already shown.
    if (translateBean == null) return;
    if (translateBean.getCode() == 1000) {
      List<TranslateBean.BringBean> data = translateBean.getData();

      // Every entry whose rel is "self" produces a QR; with several such entries, the last one
      // ends up in bitmap and on screen.
      for (TranslateBean.BringBean temp : data) {
        if (temp.getRel().equals("self")) {
          String href = temp.getHref();
          boolean isGet = href.contains("?");
          String conten = "";
          if (isGet) {
            conten = href + "&flag=30";
          } else {
            conten = href + "?flag=30";
          }
          bitmap = BitmapUtil.createZxingqrCode(conten);
          if (bitmap != null) {
            ivQrcodeImg.setImageBitmap(bitmap);
            ivScaleImg.setImageBitmap(bitmap);
            ivQrcodeImg.setTag(1);
          } else {
            // On failure only the small image turns white; the enlarged view keeps any earlier
            // bitmap.
            showInvalidateORCreatfails();
          }
        }
      }
    }
  }

  @Override public void onError() {
    Log.e("info", "=====onSuccess onError");
    mProgressDialog.dismissDialog();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The bitmap is recycled only at teardown, when neither image view will draw it again.
    if(bitmap != null) {
      bitmap.recycle();
    }
    EventBus.getDefault().unregister(this);
  }

  public void showInvalidateORCreatfails() {
    ivQrcodeImg.setImageDrawable(new ColorDrawable(Color.WHITE));
  }

  /**
   * Tapping the QR shows the enlarged overlay; tapping the overlay hides it again.
   */
  @OnClick(R.id.iv_qrcode) public void zoomImage() {
    scaleView.setVisibility(View.VISIBLE);
  }
  @OnClick(R.id.cl_content) public void hideScalView(){
    scaleView.setVisibility(View.GONE);
  }
  /**
   * Refreshing repeats the whole request and reinstalls the share listener.
   */
  @OnClick(R.id.btn_confirm) public void freshImage(){
    initData();
  }

  @Subscribe
  public void onEventMainThread(ObjectEvent event){
    // Only type 20 events matter, and only when the device is missing from the server list.
    if (event != null && event.getType() == 20) {
      if (!hasInGroup(DeviceListManager.getInstance().getServerList())) {
        // Resetting the stored upload value to 0 before starting the timer makes the upload logic
        // start from zero rather than from a previous value.
        PreferenceUtil.setUploadDeviceInfoValue(0L);
        DeviceListManager.getInstance().startUploadDeviceListTimer();
        ActivityUtils.startActvityToHome(TranslateDeviceActivity.this, MainActivity.class);
      }
    }
  }
  /**
   * Returns false for a null or empty list; otherwise it matches device ids with equals, so the
   * current device's id must be non-null.
   */
  private boolean hasInGroup(ArrayList<Device> data) {

    if (data == null || data.size() == 0) return false;
    for (Device info : data) {
      if (device.getDeviceId()
          .equals(info.getDeviceId())) {
        return true;
      }
    }
    return false;
  }
}
