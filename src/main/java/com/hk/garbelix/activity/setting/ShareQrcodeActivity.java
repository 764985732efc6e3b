/*
 * Requests a share link for the current device and draws it as a QR code. load posts the group id,
 * device id and user token through HttpUtil with this activity as listener. onSuccess parses the
 * answer, takes the "self" link, adds the flag and puts one bitmap into both the small and the
 * enlarged image. onError and unusable answers end in the same failure toast.
 */
package com.hk.garbelix.activity.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.GenerateUrlReq;
import com.hk.garbelix.bean.TranslateBean;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.ToastUtil;

/**
 * Shows the QR code that shares the device ("CIDINFO"): the "self" link of the share link answer
 * with flag=20, which the other user's scanner (BindDeviceActivity) takes as a share. Tapping the
 * code enlarges it; the button asks for a new link.
 */
public class ShareQrcodeActivity extends BaseActivity implements IHttpCallListener {

    private ImageView ivQrcode;
    private ImageView ivQrcodeScale;
    /**
     * This overlay holds the enlarged code; a tap on it hides it again.
     */
    private View scaleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareqrcode);
        setTitle(getString(R.string.settings_share_by_qr));
        ivQrcode = findViewById(R.id.iv_qrcode);
        ivQrcodeScale = findViewById(R.id.iv_qrcode_scale);
        scaleView = findViewById(R.id.cl_content);
        ivQrcode.setOnClickListener(v -> scaleView.setVisibility(View.VISIBLE));
        scaleView.setOnClickListener(v -> scaleView.setVisibility(View.GONE));
        // The button repeats the same request and replaces the code on success.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> load());
        load();
    }

    private void load() {
        mProgressDialog.showDialog(R.string.LOADING);
        HttpUtil.getSharedQrCode(new GenerateUrlReq(DeviceInfoUtil.getInstance().getGroupId(device.getDeviceId()),
                device.getDeviceId(), DeviceInfoUtil.getInstance().getUserToken()), this);
    }

    @Override
    public void onSuccess(String msg, JSONObject object) {
        // The dialog is closed first, so every return below leaves none open.
        mProgressDialog.dismissDialog();
        TranslateBean bean = GsonUtil.GsonToBean(object.toString(), TranslateBean.class);
        // Only code 1000 with a data list counts. A null parse result or any other code shows the
        // failure toast.
        if (bean == null || bean.getCode() != 1000 || bean.getData() == null) {
            ToastUtil.showToast(this, getString(R.string.QR_GENERATE_FAIL));
            return;
        }
        for (TranslateBean.BringBean link : bean.getData()) {
            // Every "self" link is drawn, so with several the last one stays. With none, the old
            // image stays and no toast is shown.
            if ("self".equals(link.getRel())) {
                String href = link.getHref();
                // A link without "?" gets "?flag=20". One that already has a query, such as x?a=1,
                // becomes x?a=1&flag=20.
                Bitmap bitmap = BitmapUtil.createZxingqrCode(href + (href.contains("?") ? "&flag=20" : "?flag=20"));
                if (bitmap == null) {
                    ToastUtil.showToast(this, getString(R.string.QR_GENERATE_FAIL));
                } else {
                    ivQrcode.setImageBitmap(bitmap);
                    // Both views get the same bitmap, so the enlarged view matches the small one.
                    ivQrcodeScale.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onError() {
        mProgressDialog.dismissDialog();
        ToastUtil.showToast(this, getString(R.string.QR_GENERATE_FAIL));
    }
}
