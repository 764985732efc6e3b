/*
 * Idle-time task that asks the server for the latest app version and shows an upgrade dialog when
 * that version is newer than the installed one. queueIdle first registers a listener for reply id
 * 17207 with MyService, then sends an AppVersionReq through MyApp.wsRequest, so the listener
 * already exists when the reply arrives. The dialog offers to upgrade now, which opens the store
 * page for this package, or to wait until next time.
 */
package com.talririo.smartcall.idletask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.bind.UpdateDogState;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.req.AppVersionReq;
import com.talririo.smartcall.entity.msg.rsp.AppversionRsp;
import com.talririo.smartcall.listener.PaserMsgbyIdLIstener;
import com.talririo.smartcall.utils.MarketUtils;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.talririo.smartcall.utils.OEMConf;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;

public class CheckApkVersion extends BaseIdleHandler {

    public CheckApkVersion(Context context) {
        super(context);
    }

    @Override
    public boolean queueIdle() {
        // When the OEM config needs no update, the check is skipped entirely; every path in this
        // method returns false.
        if (!OEMConf.isNeedUpdate()) {
            return false;
        }
        // contextRef may no longer hold the context; in that case nothing is registered or sent.
        Context context = contextRef.get();
        if (context == null) return false;

        MyService.addObserver(new PaserMsgbyIdLIstener<AppversionRsp>(17207) {
            @Override
            public boolean msgResult(AppversionRsp appversionRsp) {
                if (context == null) return true;
                // An empty version string offers nothing. Otherwise the dialog appears only when
                // versionCompare gives a positive result for the server version against the
                // installed version name.
                if (!TextUtils.isEmpty(appversionRsp.versionUpgrade)) {
                    if (UpdateDogState.versionCompare(appversionRsp.versionUpgrade, Utils.getAppVersionName(context)) > 0) {
                        showNoticeDialog(context);
                    }
                }
                return true;
            }
        });
        MyApp.wsRequest(new AppVersionReq().toBytes());
        return false;
    }

    private void showNoticeDialog(Context context) {
        final NotifyDialog dialog = new NotifyDialog(context);
        dialog.setButtonText(R.string.UPGRADE_NOW, R.string.NEXT_TIME);
        dialog.setTitle(context.getString(R.string.UPGRADE));
        dialog.show(R.string.UPGRADE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button logs its own custom event before dismissing the dialog; clicks from
                // other view ids do nothing.
                switch (v.getId()) {
                    case R.id.cancel:
                        MtaManager.trackCustomEvent(context,"Android_Upgrade","Android_Upgrade_Home_NextTime");
                        dialog.dismiss();
                        break;
                    case R.id.confirm:
                        MtaManager.trackCustomEvent(context,"Android_Upgrade","Android_Upgrade_Home_UpgradeNow");
                        MarketUtils.toMarket(context, context.getPackageName());
                        dialog.dismiss();
                        break;
                }
            }
        }, null);
    }
}
