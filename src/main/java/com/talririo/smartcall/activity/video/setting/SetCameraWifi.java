/*
 * Reads the device from the "CIDINFO" extra and fills the name field with the phone's current
 * network name. On Next it builds a MsgClientPost carrying the name, password, a password flag and
 * the device alias, addressed to the device's cid. The post is broadcast over UDP. The screen
 * closes with RESULT_OK only when that send returns without throwing; on failure the error is
 * logged and the screen stays open for another try.
 */
package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgClientPost;

import java.net.InetAddress;

/**
 * A camera's Wi-Fi changed ("CIDINFO": its MsgCidData): the new network's name and password go to the camera on the
 * phone's Wi-Fi (ClientUDP, as when it was added), which then joins it; the screen closes with RESULT_OK.
 */
public class SetCameraWifi extends BaseActivity {
    private MsgCidData dev;
    private EditText ssid;
    private EditText pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_set_camera_wifi);
        setTitle(R.string.setting_wifi);
        // The device must be present: send() reads dev.alias and dev.cid without a null check.
        dev = (MsgCidData) getIntent().getSerializableExtra("CIDINFO");
        ssid = findViewById(R.id.wifi_name);
        pwd = findViewById(R.id.et_pwd);
        ssid.setText(NetUtils.getNetName(this));
        findViewById(R.id.btn_next).setOnClickListener(v -> send());
    }

    private void send() {
        // The name is trimmed and must not be empty; the password is taken as typed, with any
        // spaces kept.
        String name = ssid.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.WIFI_HINT));
            return;
        }
        String password = pwd.getText().toString();
        // The third argument is 1 when a password was typed and 0 when the field is empty.
        MsgClientPost.ArrayObject wifi = new MsgClientPost.ArrayObject(name, password, password.isEmpty() ? 0 : 1, dev.alias);
        wifi.cid = dev.cid;
        MsgClientPost post = new MsgClientPost();
        post.obj = wifi;
        post.callee = dev.cid;
        try {
            // Sent to the limited broadcast address, so it reaches the local network without
            // needing the camera's address.
            ClientUDP.getInstance().send(post.toBytes(), InetAddress.getByName("255.255.255.255"), ClientUDP.PORT, 3);
        } catch (Exception e) {
            // Any failure in resolving the address, encoding the post or sending lands here;
            // nothing was confirmed sent, so no result is set.
            DswLog.w("wifi not sent: " + e);
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
