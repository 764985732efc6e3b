/*
 * Shows a menu of four media categories and opens VideoDetailActivity for the chosen one, passing
 * its index under SET_TITLE. On creation it asks for storage permission if not yet granted. A
 * denial only produces a toast pointing to settings, and the menu stays usable.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;

public class PhotoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        setTitle(getString(R.string.photo));
        boolean isGrant = checkStoragePermission();
        if (!isGrant) {
            // Request code 1 is the value onRequestPermissionsResult matches on.
            requirStorgePermisson(1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Anything other than exactly one granted result counts as denied. An empty array, as
            // delivered when the request is interrupted, also leads to the toast.
            if (grantResults == null || 1 != grantResults.length || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
            }
        }
    }

    @OnClick({R.id.ll_local_video, R.id.ll_local_img, R.id.ll_cloud_video, R.id.ll_cloud_sdcard_video})
    public void showLocalVideo(View view) {
        Intent intent = new Intent(this, VideoDetailActivity.class);
        // Index per tapped view: local video 0, local image 1, cloud video 2, cloud SD-card video
        // 3.
        switch (view.getId()) {
            case R.id.ll_local_video:
                intent.putExtra(Constant.SET_TITLE, 0);
                break;
            case R.id.ll_local_img:
                intent.putExtra(Constant.SET_TITLE, 1);
                break;
            case R.id.ll_cloud_video:
                intent.putExtra(Constant.SET_TITLE, 2);
                break;
            case R.id.ll_cloud_sdcard_video:
                intent.putExtra(Constant.SET_TITLE, 3);
                break;
            // An unknown id leaves SET_TITLE unset but still starts the activity.
            default:
                break;
        }
        startActivity(intent);
    }
}
