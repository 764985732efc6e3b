/*
 * Shows a device's alarm settings screen, finding the device by the "CIDINFO" string extra and
 * querying data point 519 for its detection area. When that value arrives, it fills the
 * detection-area row. Tapping that row first passes a network check and a login check. It then
 * opens AreaCheckActivity with the cid and the last loaded area, and queries the area again when
 * that activity returns.
 */
package com.talririo.smartcall.activity.video.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.dp.DetectionArea;
import com.talririo.smartcall.utils.DPManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import io.reactivex.functions.Consumer;

public class HiseexAlarmSettingActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to reload the area after AreaCheckActivity
     * returns.
     */
    private static final int TO_SET_AREA = 1;
    MsgCidData info;
    @BindView(R.id.item_alarm)
    ConfigItemLayout alarmItem;
    @BindView(R.id.item_sensitivity)
    ConfigItemLayout sensitivityItem;
    @BindView(R.id.item_area)
    ConfigItemLayout areaItem;

    /**
     * Last detection area unpacked from data point 519. It stays null until a response contains
     * that point, and it is passed on as the "area" extra.
     */
    DetectionArea dArea;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_setting_layout);

        String cid = getIntent().getStringExtra("CIDINFO");
        // Both loadArea and clickArea read info.cid, so they rely on this lookup having found the
        // device.
        info = JFGDevices.getInstance().getDeviceInfoByCid(cid);

        loadArea();
    }

    @OnClick(R.id.item_area)
    public void clickArea() {
        // The tap is refused with the offline toast when the network type is 0.
        if (NetUtils.getJfgNetType(this) == 0) {
            ToastUtil.showFailToast(this, getString(R.string.OFFLINE_ERR_1));
            return;
        }
        // The first-area preference and red dot are cleared before the login check, so the hint is
        // dismissed even if the tap is then refused.
        PreferenceUtil.setKeyFirstArea(this,false);
        areaItem.showRedDot(false);
        //判断本地SDK是否已经登录
        if(!MyApp.getIsLogin()){
            // The message id is shown in brackets with a minus sign, so an id of 12 gives "(-12)"
            // before the no-network text.
            ToastUtil.showFailToast(this,"("+"-"+MyApp.getMsgID()+")"+getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        startActivityForResult(new Intent(this, AreaCheckActivity.class).putExtra("CIDINFO", info.cid).putExtra("area", dArea), TO_SET_AREA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, a cancel included, so the row follows whatever the device
        // now reports.
        if (requestCode == TO_SET_AREA) {
            loadArea();
        }
    }


    private void loadArea() {
        // Queries the single data point 519 stamped with now(), and registers the subscription
        // through addDisposable.
        addDisposable(DPManager.get().getTargetObservable(
                DPManager.get().querySingleDP(info.cid, 519L, now())
        ).subscribe(new Consumer<DP.MHeader>() {
            @Override
            public void accept(DP.MHeader header) throws Exception {
                DP.QueryDPRsp rsp = MsgPackUtils.unpack(header.source, DP.QueryDPRsp.class);

                // A response without point 519 leaves dArea and the row text unchanged.
                if (!DP.hasDpById(rsp.map, 519)) return;

                // Only the first value listed for point 519 is unpacked into the area.
                dArea = MsgPackUtils.unpack(rsp.map.get(519).get(0).value, DetectionArea.class);
                DswLog.i(dArea.toString());

                areaItem.setValueText(R.string.DETECTION_AREA_SET);
            }
        }));
    }

}
