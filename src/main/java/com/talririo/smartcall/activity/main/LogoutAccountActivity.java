/*
 * Loads the deletion notice into a WebView when the screen opens, and swaps it for a retry layout
 * when the page itself fails to load. A loading layout covers the page from start to finish of
 * each load. The delete button checks the device list in JFGDevices and either shows a notice or
 * sends the code request. The answer goes on to VarifyAccountActivity whatever its result, and
 * this screen closes.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;
import com.talririo.smartcall.entity.msg.req.DeactivateCodeReq;
import com.talririo.smartcall.entity.msg.rsp.DeactivateCodeRsp;
import com.talririo.smartcall.utils.LanguageUtils;

import butterknife.ButterKnife;

/**
 * What deleting the account means (the web server's page, with a retry when it fails to load) and the button that
 * starts it again: refused while the account has devices, else a code is sent to the account (16016) and
 * VarifyAccountActivity takes the answer (16017). Opened after a deletion failed ("logoutFail").
 */
public class LogoutAccountActivity extends BaseActivity {
    WebView webContainer;
    LinearLayout webviewLayout;
    ProgressBar loadProgress;
    Button btRetry;
    TextView tvFailTips;
    RelativeLayout rlRetryTopLayout;
    RelativeLayout loadingLayout;
    Button btnLogoutAccout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sca_logout_account);
        setTitle(R.string.LOGOUT_ACCOUNT);
        // Runs after setContentView, since binding looks the views up in that layout.
        ButterKnife.bind(this);
        if (getIntent().getBooleanExtra("logoutFail", false)) {
            ToastUtil.showFailToast(this, getString(R.string.LOGOUT_ACCOUNT_FAIL));
        }
        webContainer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself swaps in the retry view. A failed image or
                // script inside a loaded page is ignored, and the page stays.
                if (!request.isForMainFrame()) return;
                webviewLayout.setVisibility(View.GONE);
                rlRetryTopLayout.setVisibility(View.VISIBLE);
            }
        });
        btnLogoutAccout.setOnClickListener(v -> deactivate());
        // The first load also goes through retry, so the web layout starts visible and the retry
        // layout hidden.
        retry();
    }

    void retry() {
        rlRetryTopLayout.setVisibility(View.GONE);
        webviewLayout.setVisibility(View.VISIBLE);
        // The page address is the server address plus a fixed path, with the language from
        // LanguageUtils and getBindingPhone's value as the account. A failed load is left to
        // onReceivedError above.
        webContainer.loadUrl(RobotAddressV2.get().getFinalAddress() + "/account/v1/cancel_notice?lang="
                + LanguageUtils.getLanguageForOss() + "&account=" + PreferenceUtil.getBindingPhone(this));
    }

    private void deactivate() {
        // Any device still on the account blocks deletion and nothing is sent. The notice has only
        // its confirm button, which just closes it.
        if (!JFGDevices.getInstance().getAllDevices().isEmpty()) {
            NotifyDialog dialog = new NotifyDialog(this);
            dialog.hideNegButton();
            dialog.show(getString(R.string.sca_devices_left), v -> dialog.dismiss(), null);
        } else {
            sendWithProgress(new DeactivateCodeReq(this));
        }
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        // Only the answer to the code request counts here; every other server message passes by.
        if (header.msgId != 16017) return;
        mProgressDialog.dismissDialog();
        DeactivateCodeRsp rsp = (DeactivateCodeRsp) header;
        // The result code goes on as it is, success or not, together with the token, so
        // VarifyAccountActivity decides what to show. Finishing keeps Back from returning to this
        // screen.
        startActivity(new Intent(this, VarifyAccountActivity.class).putExtra("sendCodeResult", rsp.ret).putExtra("token", rsp.token));
        finish();
    }
}
