/*
 * Lets the user pick how to connect a new device, with the choices set by the "dev_type" intent
 * extra, and starts the matching next screen. init builds the rows for type 0 (four choices) or
 * type 1 (two choices). clickItem, wired by the view binding, maps each row position back to an
 * action, so the row order in init and the switch cases must stay in step. Each path passes one of
 * three preset DevType objects as "dev_serise", and most paths also record the chosen mode in the
 * shared ConstantField.CONNECT_TYPE.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.talririo.smartcall.activity.add.AddDevTypeActivity;
import com.talririo.smartcall.activity.add.CameraSeries;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.adapter.BaseAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择连接方式页面
 */

public class ChooesConnectTypeNewActivity extends BaseActivity{
    @BindView(R.id.lv_select_connect_type)
    ListView lv;
    /**
     * Holds -1 when the extra is missing; then init adds no rows and clickItem does nothing.
     */
    private int dev_type;
    /**
     * Preset sent on the wired path when dev_type is 0.
     */
    DevType wifiType = new DevType(R.drawable.wifi_connect_new,R.string.ADD_CAMERA_PTZ,R.string.DOG_CAMERA_NAME,R.drawable.wifi_connect_new,R.drawable.wifi_connect_new,R.string.PRESS_RESET_DI_RANG,R.string.NEXT,R.drawable.wifi_connect_new,R.string.Tap1_AddDevice_Wiredconnection,R.string.OUTDOOR_NET_LED_LIGHT,15,0);
    /**
     * Preset sent for the AP connection and for the QR scan when dev_type is 0.
     */
    DevType apType = new DevType(R.drawable.ap_connect_new,R.string.ADD_CAMERA_PTZ,R.string.DOG_CAMERA_NAME,R.drawable.ap_connect_new,R.drawable.ap_connecting,R.string.PRESS_RESET_DI_RANG,R.string.NEXT,R.drawable.ap_connect_new,R.string.Tap1_AddDevice_Wiredconnection,R.string.OUTDOOR_NET_LED_LIGHT,15,0);
    /**
     * Preset sent for the AP connection when dev_type is 1.
     */
    DevType doorbellType = new DevType(R.drawable.doorbell_connecting_new,R.string.ADD_CAMERA_PTZ,R.string.DOG_CAMERA_NAME,R.drawable.doorbell_connecting_new,R.drawable.doorbell_connecting,R.string.long_press_the_wifi_button,R.string.DOOR_BLUE_BRIGHT,R.drawable.doorbell_connecting_new,R.string.Tap1_AddDevice_Wiredconnection,R.string.OUTDOOR_NET_LED_LIGHT,16,0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_connect_type);
        ButterKnife.bind(this);
        setTitle(R.string.OUTDOOR_CHOOSE_CONNECTION_MODE);

        init();
    }
    ChooesConnectAdapter adapter;
    public void init() {
        dev_type = getIntent().getIntExtra("dev_type", -1);

        List<ConnectType> list = new ArrayList<>();
        // Type 1 rows: 0 AP, 1 classic.
        if(1 == dev_type){
            list.add(new ConnectType(R.string.ap_connection,R.string.OUTDOOR_CHOOSE_WIFI_CONNECTION_INTRO, R.drawable.ap_connect));
            list.add(new ConnectType(R.string.classic_connection,R.string.returnto_the_old_version, R.drawable.original_connect));
        }else if(dev_type == 0){
            list.add(new ConnectType(R.string.ap_connection,R.string.OUTDOOR_CHOOSE_WIFI_CONNECTION_INTRO,R.drawable.choose_icon_wifi));
            list.add(new ConnectType(R.string.DEVICE_WIRED_CONNECTION,R.string.OUTDOOR_CHOOSE_CONNECTION_MODE_INTRO, R.drawable.choose_icon_wired));
            list.add(new ConnectType(R.string.battery_cam_QR,R.string.battery_cam_QR_tips,R.drawable.qr_connect));
            list.add(new ConnectType(R.string.classic_connection,R.string.returnto_the_old_version, R.drawable.original_connect));
        }

        adapter = new ChooesConnectAdapter(this, list);
        lv.setAdapter(adapter);
    }

    private static class ConnectType {
        private ConnectType(int typeName, int typedescription,int iconRid) {
            this.typeName = typeName;
            this.typeDescription = typedescription;
            this.iconRid = iconRid;
        }

        int typeName;
        int typeDescription;
        int iconRid;
    }

    private static class ChooesConnectAdapter extends BaseAdapter<ConnectType> {

        private ChooesConnectAdapter(Activity ctx, List<ConnectType> data) {
            super(ctx, data);
        }

        @Override
        public View getView(int p, View convertView, ViewGroup parent) {
            VH vh = null;
            if (null == convertView) {
                vh = new VH();
                // Inflated with no parent, unlike the item layout in ChooesConnectTypeActivity,
                // which is inflated against the list.
                convertView = View.inflate(mContext,R.layout.item_select_connect_type, null);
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

    @OnItemClick(R.id.lv_select_connect_type)
    public void clickItem(AdapterView<?> parent, View view, int position, long id){

        // Positions are read against the rows that init built for the same dev_type.
        if(dev_type != -1){
            if(0 == dev_type){
                switch (position){
                    case 0://AP连接
                        startActivity(new Intent(this,BindDeviceActivity.class).putExtra("dev_serise",apType));
                        ConstantField.CONNECT_TYPE = 1;
                        break;
                    case 1://有线连接
                        Intent intent = new Intent();
                        CameraSeries camera = new CameraSeries();
                        // devType is the preset field itself, not a copy, so setting the connect
                        // type to 1 also changes wifiType for later clicks.
                        DevType devType = wifiType;
                        devType.setConnectType(1);
                        // CameraSeries picks the next screen class from the type and bind mode 1;
                        // the same 1 is sent as "DEV_BIND_TYPE".
                        Class<?> nextPage = camera.getNextPage(devType, 1);
                        intent.setClass(this, nextPage);
                        intent.putExtra("dev_serise", devType);
                        intent.putExtra("DEV_BIND_TYPE", 1);
                        intent.putExtra("is_support_force_binding", false);
                        startActivity(intent);
                        ConstantField.CONNECT_TYPE = 1;
                        break;
                    case 2:
                        // The QR path logs an analytics event and marks the intent with
                        // "from"="scan"; it leaves CONNECT_TYPE as it was.
                        MtaManager.trackCustomEvent(this, "Add_Device_Scan_QR ");
                        intent = new Intent();
                        intent.setClass(this, BindDeviceActivity.class);
                        intent.putExtra("from", "scan");
                        intent.putExtra("dev_serise", apType);
                        startActivity(intent);
                        break;
                    case 3://传统连接
                        // Classic connection falls back to AddDevTypeActivity with the same
                        // dev_type and sets CONNECT_TYPE to 2, while the new-flow paths set it to
                        // 1.
                        startActivity(new Intent(this,AddDevTypeActivity.class).putExtra("dev_type",0));
                        ConstantField.CONNECT_TYPE = 2;
                        break;
                }
            }else if(1 == dev_type){
                switch (position){
                    case 0://AP连接
                        startActivity(new Intent(this,BindDeviceActivity.class).putExtra("dev_serise",doorbellType));
                        ConstantField.CONNECT_TYPE = 1;
                        break;
                    case 1://传统连接
                        startActivity(new Intent(this,AddDevTypeActivity.class).putExtra("dev_type",1));
                        ConstantField.CONNECT_TYPE = 2;
                        break;
                }
            }

        }

    }
}
