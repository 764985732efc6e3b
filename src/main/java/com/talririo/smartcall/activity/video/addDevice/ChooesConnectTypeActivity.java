/*
 * Shows a list of four ways to add a camera and opens BindDeviceActivity with the device type that
 * matches the tapped row. init builds the rows in a fixed order, and a row's position doubles as
 * an index into the device type list passed in the starting intent, so that list must line up with
 * the rows. The third row (4G) first asks for the camera permission; onRequestPermissionsResult
 * then starts the scan flow with the third device type if the permission was granted.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.adapter.BaseAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

public class ChooesConnectTypeActivity extends BaseActivity {
    @BindView(R.id.lv_select_connect_type)
    ListView lv;
    /**
     * Device types from the intent extra "dev_serise_list"; they are read by row index, so the
     * list must hold at least as many entries as the rows a user can tap.
     */
    private ArrayList<DevType> mDevTypeList;

    ChooesConnectAdapter adapter;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_connect_type_new);
        ButterKnife.bind(this);
        setTitle("选择设备类型");
        init();
    }
    public void init() {
        mDevTypeList = getIntent().getParcelableArrayListExtra("dev_serise_list");

        // The order here sets the positions the click handler relies on: 0 Wi-Fi, 1 wired, 2 4G, 3
        // SSID.
        List<ConnectType> list = new ArrayList<>();
        list.add(new ConnectType(R.string.wifi_camera_add,R.string.wifi_camera_add_tips,R.drawable.adddevice_icon_wificamera_n));
        list.add(new ConnectType(R.string.net_camera_add,R.string.net_camera_add_tips,R.drawable.adddevice_icon_wiredcamera_n));
        list.add(new ConnectType(R.string.four_g_camera_add,R.string.four_g_camera_add_tips,R.drawable.adddevice_icon_4gcamera_n));
        list.add(new ConnectType(R.string.ssid_camera_add,R.string.ssid_camera_add_tips, R.drawable.adddevice_icon_networkharddrivecamera_n));

        adapter = new ChooesConnectAdapter(this, list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The 4G camera's code is scanned from its label: the camera permission first (onRequestPermissionsResult).
            if (position == 2) {
                // Request code 256 is what onRequestPermissionsResult matches to resume this row.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 256);
                return;
            }
            // This activity's own intent is reused, so its extras, including the device type list,
            // pass on to the next screen along with the chosen type.
            Intent intent = getIntent();
            intent.putExtra("dev_serise", mDevTypeList.get(position));
            intent.setClass(ChooesConnectTypeActivity.this, BindDeviceActivity.class);
            startActivity(intent);
        });
    }

    private static class ChooesConnectAdapter extends BaseAdapter<ConnectType> {

        private ChooesConnectAdapter(Activity ctx, List<ConnectType> data) {
            super(ctx, data);
        }

        @Override
        public View getView(int p, View convertView, ViewGroup parent) {
            // Holder pattern: a new row is inflated and its three child views are cached in the
            // tag, and a recycled row reuses the cached views instead of looking them up again.
            VH vh = null;
            if (null == convertView) {
                vh = new VH();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_connect_type, parent, false);
                vh.iv = convertView.findViewById(R.id.iv_icon);
                vh.type = convertView.findViewById(R.id.tv_connect_type);
                vh.type1 = convertView.findViewById(R.id.tv_connect_type_description);
                convertView.setTag(vh);
            } else {
                vh = (VH) convertView.getTag();
            }
            vh.iv.setImageResource(getItem(p).iconRid);
            vh.type.setText(getItem(p).typeName);
            vh.type1.setText(getItem(p).typeDescription);
            return convertView;
        }

        private static class VH {
            ImageView iv;
            TextView type;
            TextView type1;
        }
    }

    /**
     * One row: string ids for the name and the description, plus a drawable id for the icon.
     */
    private static class ConnectType {
        private ConnectType(int typeName, int typedescription,int iconRid) {
            this.typeName = typeName;
            this.typeDescription = typedescription;
            this.iconRid = iconRid;
        }

        int typeName;
        int typeDescription;
        int iconRid;

        public int getTypeName() {
            return typeName;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 256) {
            // Goes on only when exactly one result came back and it is granted; a denial or an
            // empty result shows a toast instead.
            if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Copies the starting intent so its extras carry over, then adds the 4G type at
                // index 2 and the "from"="scan" marker.
                Intent intent = new Intent(getIntent());
                intent.putExtra("dev_serise", mDevTypeList.get(2));
                intent.setClass(ChooesConnectTypeActivity.this, BindDeviceActivity.class);
                intent.putExtra("from", "scan");
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, "请开启相机权限");
            }
        }
    }

}
