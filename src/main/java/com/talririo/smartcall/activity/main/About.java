/*
 * Shows the app's version screen: on creation it displays the installed version, sends an
 * app-version request through MyApp.wsRequest and arms a 30-second timeout on a main-thread
 * Handler. handleMsgpackMsg receives the reply, cancels that timeout and sets isCanUpdate. The
 * check-update click later reads isCanUpdate to choose between the upgrade dialog and an
 * up-to-date toast. The same Handler runs the cache-clearing job started from the confirm dialog,
 * which signals its end with HANDLE_CLEAR_CACHE. The agreement and privacy rows open bundled asset
 * pages in WebViewActivity.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talririo.publicApi.Function;
import com.talririo.publicApi.MsgpackMsg;
import com.hk.garbelix.util.ListUtil;
import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.bind.UpdateDogState;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.entity.msg.req.AppVersionReq;
import com.talririo.smartcall.entity.msg.rsp.AppversionRsp;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.DataCleanManager;
import com.talririo.smartcall.utils.MarketUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;

import java.lang.ref.WeakReference;

public class About extends BaseActivity implements View.OnClickListener {
    /**
     * Handler "what" code sent once the cache clear has finished; code 0 is used for the request
     * timeout.
     */
    public static final int HANDLE_CLEAR_CACHE = 2;
    /**
     * Stays false until a version reply reports a newer version, so an update check before any
     * reply arrives shows the up-to-date toast.
     */
    private boolean isCanUpdate = false;

    private TextView tvTipVersion;
    private TextView tvVersion;
    private ImageView ivVersion;

    TextView tvCacheSize;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_about);
        setTitle("关于APP");
        tvTipVersion = findViewById(R.id.version);
        tvVersion = findViewById(R.id.tv_version);
        ivVersion = findViewById(R.id.new_version_remind);
        tvCacheSize = findViewById(R.id.tv_cache_size);
        findViewById(R.id.check_updata).setOnClickListener(this);
        findViewById(R.id.ll_clear).setOnClickListener(this);
        findViewById(R.id.ll_agreement).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        String versionName = Function.getVersion(this);
        tvVersion.setText("V" + versionName);

        // Sends the version request; the reply is delivered later through handleMsgpackMsg.
        MyApp.wsRequest(new AppVersionReq().toBytes());
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // What 0 is the timeout armed below, and HANDLE_CLEAR_CACHE ends the clear job
                // started in showClearDialog.
                switch (msg.what) {
                    case 0:
                        requqestTimeout();
                        break;

                    case HANDLE_CLEAR_CACHE:
                        mProgressDialog.dismissDialog();
                        ToastUtil.showToast(About.this, getResources().getString(R.string.DELETED));
                        break;
                }
            }
        };
        // 1000 * 30 = 30,000 ms, so if no version reply cancels it within 30 seconds,
        // requqestTimeout dismisses any progress dialog and shows the timeout toast.
        handler.sendEmptyMessageDelayed(0, 1000 * 30);

        // Reading the cache size can throw; on failure the label falls back to "0Byte".
        try {
            tvCacheSize.setText(DataCleanManager.getCahceSize(About.this));
        } catch (Exception e) {
            e.printStackTrace();
            tvCacheSize.setText("0Byte");
        }
    }

    @Override
    public void handleMsgpackMsg(int ret, MsgpackMsg.MsgHeader msg) {
        super.handleMsgpackMsg(ret, msg);
        // Only message id 17207 is handled here, and it is cast to AppversionRsp.
        if (msg.msgId == 17207) {
            // Cancels the pending 30-second timeout so its toast does not appear after a reply has
            // arrived.
            handler.removeMessages(0);
            if (mProgressDialog.isShow()){
                mProgressDialog.dismissDialog();
            }
            AppversionRsp rsp = (AppversionRsp) msg;
            // An empty upgrade version, or one that versionCompare ranks equal to or below the
            // installed version name, counts as no update; only a strictly positive result shows
            // the new-version marker and enables the upgrade dialog.
            if (TextUtils.isEmpty(rsp.versionUpgrade) || UpdateDogState.versionCompare(rsp.versionUpgrade, Utils.getAppVersionName(About.this)) <= 0) {
                ivVersion.setVisibility(View.GONE);
                tvTipVersion.setText("无新版本");
                isCanUpdate = false;
            } else {
                // Persists the upgrade flag in preferences before the on-screen marker is updated.
                PreferenceUtil.setIsNeedUpgrade(About.this, true);
                PreferenceUtil.showUpgrade(About.this);
                ivVersion.setVisibility(View.VISIBLE);
                tvTipVersion.setText("软件有新版本");
                isCanUpdate = true;

            }

        }

    }


    /**
     * Asks whether to upgrade now; confirm hands this app's package name to MarketUtils.toMarket,
     * and cancel only closes the dialog.
     */
    private void showNoticeDialog() {
        final NotifyDialog dialog = new NotifyDialog(this);
        dialog.setButtonText(R.string.UPGRADE_NOW, R.string.NEXT_TIME);
        dialog.setTitle(getString(R.string.UPGRADE));
        dialog.show(R.string.UPGRADE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        dialog.dismiss();
                        break;
                    case R.id.confirm:
                        MarketUtils.toMarket(About.this, getPackageName());
                        dialog.dismiss();
                        break;
                }
            }
        }, null);
    }

    /**
     * Confirming shows a progress dialog and closes the prompt before any clearing starts.
     */
    private void showClearDialog() {
        final NotifyDialog dialog = new NotifyDialog(this);
        dialog.setButtonText("确定", "取消");
        dialog.changeNetColor();
        dialog.show("您确定要清除当前缓存？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        dialog.dismiss();
                        break;
                    case R.id.confirm:
                        mProgressDialog.showDialog(getString(R.string.DELETEING));
                        dialog.dismiss();
                        // The clear runs 500 ms later on the main thread; HANDLE_CLEAR_CACHE is
                        // only queued here, so the size label below is recomputed before that
                        // message dismisses the progress dialog and shows the deleted toast.
                        handler.postDelayed(() -> {
                            clearMsgCache();
                            handler.sendEmptyMessage(HANDLE_CLEAR_CACHE);
                            try {
                                tvCacheSize.setText(DataCleanManager.getCahceSize(About.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvCacheSize.setText("0Byte");
                            }
                        }, 500);
                        break;
                }
            }
        }, null);
    }

    // 清除消息缓存
    public void clearMsgCache() {
        //消息中心相关缓存
        CacheUtil.remove(CacheUtil.getMSG_CENTER_KEY());

        //所有缓存
        DataCleanManager.clearCache(this);

        //消息详情缓存
        if (!ListUtil.isEmpty(JFGDevices.getInstance().getDevs())) {
            // For each device scene, every cid entry has its message-detail and magnetic-list keys
            // removed; the empty check above skips this when there are no devices.
            for (MsgSceneData msgSceneData : JFGDevices.getInstance().getDevs()) {
                for (MsgCidData cidData : msgSceneData.getCidDataCompat()) {
                    CacheUtil.remove(CacheUtil.getMSG_DETAIL_KEY(cidData.cid));
                    CacheUtil.remove(CacheUtil.getMsg_MagneticList_Key(cidData.cid));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_updata:
                // isCanUpdate reflects only the most recent version reply.
                if (isCanUpdate) {
                    showNoticeDialog();
                } else {
                    ToastUtil.showSuccessToast(this, "已是最新版本");
                }
                break;

            case R.id.ll_clear:
                showClearDialog();
                break;

            case R.id.ll_agreement:
                // Both rows open WebViewActivity on a bundled asset page, passing the cache flag,
                // the URL and the page title as extras.
                startActivity(new Intent(About.this, WebViewActivity.class).putExtra("load_from_cache", true).putExtra("web_url", "file:///android_asset/user.html").putExtra("page_title", getString(R.string.TERM_OF_USE_OTHER)));
                break;

            case R.id.ll_privacy:
                startActivity(new Intent(About.this, WebViewActivity.class).putExtra("load_from_cache", true).putExtra("web_url", "file:///android_asset/privace.html").putExtra("page_title", getString(R.string.PRIVACY_POLICY_OTHER)));

                break;
        }
    }

    /**
     * Null-checks the progress dialog before dismissing it, then shows the timeout toast in every
     * case.
     */
    private void requqestTimeout() {
        if (mProgressDialog != null && mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }
        ToastUtil.showToast(About.this, getString(R.string.Request_TimeOut));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending timeout and any deferred clear task, so neither runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Handles only the timeout code and holds the activity through a WeakReference, returning
     * early once the activity has been collected.
     */
    private static class AboutHandler extends Handler {
        private final WeakReference<About> instance;

        public AboutHandler(About instance) {
            this.instance = new WeakReference<About>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                About target = instance.get();
                if (target == null) {
                    return;
                }

                target.requqestTimeout();
            }
        }
    }
}
