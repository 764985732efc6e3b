/*
 * Receives the result of a WeChat payment through the SDK's handler: onCreate and onNewIntent pass
 * the intent to handleIntent, which calls onResp, and the screen finishes after each response. A
 * paid result is posted on the default EventBus; a cancelled or failed one is shown as a toast.
 */
package com.hk.garbelix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hk.garbelix.R;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the result of a payment to this screen. A paid result is posted as the pay-success
 * event that the web views and pay screens wait for; otherwise the payer is told why it stopped.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // When the intent carries nothing the SDK can handle, the screen closes at once instead of
        // staying open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on; any other kind just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new ObjectEvent<>(Constant.EventValue.PAY_SUC, resp.errCode));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToast(this, getString(R.string.PAY_USER_CANCEL));
            } else {
                ToastUtil.showToast(this, getString(R.string.PAY_FAILD));
            }
        }
        finish();
    }
}
