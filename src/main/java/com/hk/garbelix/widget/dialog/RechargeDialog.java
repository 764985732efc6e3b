/*
 * Builds and shows a recharge prompt for one device that cannot be cancelled. It picks either
 * 4G-data or cloud-service text and icon, depending on whether DeviceInfoUtil reports the device
 * as 4G-capable. Each call to showUpdataDialog creates a new Dialog. isShowDialog is set true just
 * before showing and false when that dialog is dismissed, so callers can check isShow before
 * opening another. Closing reports through dialogMissCallBack, while the pay button only hands the
 * device to payCallBack and leaves the dialog open.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.ScreenUtils;

public class RechargeDialog {

    private Context mContext;
    private boolean isShowDialog;
    private RechargeDialog.CallBack callBack;

    public boolean isShow() {
        return isShowDialog;
    }

    /**
     * Lets callers overwrite the flag; showUpdataDialog and the dismiss listener also set it.
     */
    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public void setCallBack(RechargeDialog.CallBack callBack) {
        this.callBack = callBack;
    }

    public RechargeDialog(Context context) {
        mContext = context;
    }

    public interface CallBack {
        //关闭点击的回调
        void dialogMissCallBack();

        //点击充值的回调
        void payCallBack(Device device);
    }

    /**
     * device must be non-null: its id picks the variant and fills the id field, so null throws
     * before the dialog appears.
     */
    public void showUpdataDialog(Device device) {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recharge_dialog);
        TextView tvRechargeTitle = dialog.findViewById(R.id.tv_recharge_title);
        TextView tvRechargeContent = dialog.findViewById(R.id.tv_recharge_content);
        ImageView tvDeviceType = dialog.findViewById(R.id.tv_device_type);
        TextView tvDeviceId = dialog.findViewById(R.id.tv_device_id);
        TextView tvPay = dialog.findViewById(R.id.tv_pay);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back press and outside taps are disabled, so this icon is the only way the
                // dialog closes itself; the dismiss triggers the listener set below.
                if (device != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

        // 判断是否是4G    4G还是云服务
        if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            tvRechargeTitle.setText(mContext.getString(R.string.recharge_flow_title));
            tvRechargeContent.setText(mContext.getString(R.string.recharge_flow_content));
            tvDeviceType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.popup_icon_4gactivity_n));
        } else {
            tvRechargeTitle.setText(mContext.getString(R.string.recharge_cloud_title));
            tvRechargeContent.setText(mContext.getString(R.string.recharge_cloud_content));
            tvDeviceType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.popup_icon_cloudactivity_n));
        }

        tvDeviceId.setText(device.getDeviceId());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 80% of the screen width, e.g. 720 pixels on a 900-pixel screen; it takes effect
        // when setAttributes is called below.
        p.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);    //宽度
        // Runs for every dismissal, resetting the flag before notifying the callback.
        dialog.setOnDismissListener(dialog1 -> {
            isShowDialog = false;
            if (callBack != null) {
                callBack.dialogMissCallBack();//回调
            }
        });

        tvPay.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.payCallBack(device);//回调
            }
        });
        dialogWindow.setAttributes(p);     //设置生效
        // Set before show so isShow already reads true when this method returns.
        isShowDialog = true;
        dialog.show();

    }
}
