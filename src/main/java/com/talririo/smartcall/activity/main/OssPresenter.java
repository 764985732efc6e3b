/*
 * Decides how a device's recorded video is opened and, when it can't be, offers to open cloud
 * storage or to initialise the SD card through dialogs. playHistory is the entry point: it opens
 * the SD card history screen, or asks Oss for the cloud service status and, inside that callback,
 * starts WebPlayerActivity or shows the open-cloud prompt. A faulty SD card leads to a dialog
 * whose confirm button sends a format request through MyApp.wsRequest. Every screen and dialog is
 * built from the Context kept at construction.
 */
package com.talririo.smartcall.activity.main;

import android.content.Context;
import android.content.Intent;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.activity.video.HistoryVideoActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgCidSdcardFormat;
import com.talririo.smartcall.oss.CloudStatus;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

public class OssPresenter {
    Context mContext;
    public ProgressDialogUtil mProgressDialog = null;

    public OssPresenter(Context context) {
        mContext = context;
    }

    /**
     * Does nothing when Oss reports no network; otherwise records the event and opens OssJumper
     * page type 1 without a device id.
     */
    public void jumpToOss() {
        if (!Oss.getInstance().hasNetWord()) {
            return;
        }
        MtaManager.trackCustomEvent(mContext, "CloudStorage_Service", "CloudStorage_Service_Device List");
        new OssJumper.OssJumperBuilder(mContext)
                .setPageType(1)
                .build()
                .jump();
    }

    /**
     * The flow continues from inside the callback, so the outcome is not settled when this method
     * returns. Only a successful call with service_status 2 counts as open; a failed call logs the
     * server message and is treated as closed. The one-element array lets the anonymous callback
     * write a value the enclosing method reads.
     */
    private boolean getCloudStatus(MsgCidData dev) {
        DswLog.i("webplay getcloudstatus");
        final boolean[] isCloudOpen = new boolean[1];
        Oss.getInstance().getOssStatus(dev.cid, new Oss.ResultCallback2<CloudStatus>() {
            @Override
            public void onResult(boolean isOk, CloudStatus cloudStatus, String string) {
                if (isOk && cloudStatus.service_status == 2) {
                    isCloudOpen[0] = true;
                } else {
                    if (!isOk) {
                        DswLog.d("获取云存储状态失败 ，信息：" + string);
                    }
                    isCloudOpen[0] = false;
                }
                startCloudOrNotify(dev, isCloudOpen[0]);
            }
        });
        return isCloudOpen[0];
    }

    private void startCloudOrNotify(MsgCidData dev, boolean isCloudOpen) {
        if (isCloudOpen) {
            Intent intent = new Intent(mContext, WebPlayerActivity.class);
            intent.putExtra("from", 1);
            intent.putExtra("dev", dev);
            mContext.startActivity(intent);
            MtaManager.trackCustomEvent(mContext, "cloudStrogeClicked", "直播界面");
        } else {//没开启云存的弹出提示
            showopenCloudNotify(dev);
        }
    }

    /**
     * With sdcard == 1 the SD history screen opens. Without a card, a device whose os is 16, or
     * whose os supports cloud storage at or above the minimum version, goes on to the cloud status
     * check, and any other device gets the open-cloud prompt. For example, sdcard 0 on an os
     * without cloud support shows the prompt, while sdcard 0 on os 16 queries the cloud status.
     */
    public void playHistory(MsgCidData dev) {
        //1 没有内存卡，先判断是否能使用云播  2 开始直播
        if (dev.sdcard != 1 && dev.os != 16 && !(DeviceParamUtil.hasCloudStorage(dev.os)
                && DeviceParamUtil.overMinCloudStorageVersion(dev.os, dev.version))) {
            showNotify(mContext.getResources().getString(R.string.HISTORY_VIDEO_NO_FOUND_TF_CARD_TIPS_CLOUDSTROE_3_4_1), dev);
            return;
        }
        if (dev.sdcard == 1) {//优先播放sd
            jumptoHistoryActivity(dev);
        } else {
            //播放云存
            //没有内存卡，检查是否开启云存
            getCloudStatus(dev);
        }
    }

    /**
     * Without a login, a failure toast prefixed with "(-id)" from the current message id is shown
     * and nothing is sent.
     */
    private void formatSdCard(MsgCidData cid) {
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(mContext, "(-" + MyApp.getMsgID() + ")" + mContext.getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        MsgCidSdcardFormat format = new MsgCidSdcardFormat(cid.cid);
        MyApp.wsRequest(format.toBytes());
        DswLog.i("format sdcard: " + format.toString());
    }

    /**
     * A non-zero err blocks the history screen and offers SD initialisation instead, which
     * proceeds only when dev.net counts as online. With err 0 the device is passed under the
     * "CIDINFO" key.
     */
    private void jumptoHistoryActivity(MsgCidData dev) {
        if (dev.err != 0) {
            NotifyDialog dialog = new NotifyDialog(mContext);
            dialog.setButtonText(R.string.SD_INIT, R.string.CANCEL);
            dialog.show(R.string.SD_INFO_1, vs -> {
                dialog.dismiss();
                if (DeviceParamUtil.isDevOnLine(dev.net)) {
                    formatSdCard(dev);
                } else {
                    ToastUtil.showFailToast(mContext, mContext.getString(R.string.RET_EUNONLINE_CID));
                }
            }, null);
            return;
        }
        mContext.startActivity(new Intent(mContext, HistoryVideoActivity.class).putExtra("CIDINFO", dev));
    }

    /**
     * A new dialog is built on each call. Both buttons dismiss it and record the choice, and only
     * confirm goes on to the cloud page.
     */
    private void showopenCloudNotify(MsgCidData dev) {
        NotifyDialog dialog = new NotifyDialog(mContext);
        dialog.setButtonText(R.string.OPEN_BUTTON, R.string.OPEN_LATER_BTN);
        dialog.show(mContext.getString(R.string.HISTORY_VIDEO_NO_FOUND_TF_CARD_TIPS_CLOUDSTROE_3_4_1)
                , w -> {
                    dialog.dismiss();
                    MtaManager.trackCustomEvent(mContext, "CloudStorage_Pop-ups", "Pop-ups_Not_Purchased_Opened");
                    goOpenCLoud(dev);
                }, c -> {
                    dialog.dismiss();
                    MtaManager.trackCustomEvent(mContext, "CloudStorage_Pop-ups", "Pop-ups_Not_Purchased_Cancel");
                });
        dialog.show();
    }

    /**
     * Created on first use and then reused, so later calls replace the message and listeners on
     * the same dialog instead of creating another.
     */
    private NotifyDialog nofitySdDlg;

    void showNotify(String message, MsgCidData dev) {
        if (nofitySdDlg == null) {
            nofitySdDlg = new NotifyDialog(mContext);
            nofitySdDlg.setButtonText(R.string.OPEN_BUTTON, R.string.CANCEL);
        }
        nofitySdDlg.show(message, vs -> {
            goOpenCLoud(dev);
            nofitySdDlg.dismiss();
        }, cc -> nofitySdDlg.dismiss());
    }

    /**
     * OssJumper page type 3 for this cid is the same page PlayBackActivity.startCloud opens.
     */
    private void goOpenCLoud(MsgCidData dev) {
        new OssJumper.OssJumperBuilder(mContext)
                .setPageType(3)
                .setCid(dev.cid)
                .build()
                .jump();
    }

}
