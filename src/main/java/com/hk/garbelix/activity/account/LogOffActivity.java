/*
 * Lets the signed-in user delete their account after a confirmation dialog, then clears local
 * preferences and moves to another screen. The confirm button opens the dialog. Its OK action asks
 * DeviceInfoUtil to log the user off, and the unregister notice goes to the server only when that
 * callback reports event type 1. Both the success and error paths of that request end in loginOut,
 * so the local logout happens even if the notice fails. The progress dialog stays up from OK until
 * one of these outcomes.
 */
package com.hk.garbelix.activity.account;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.HankPlatformURL;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.Locale;

public class LogOffActivity
    extends BaseActivity
{

    @BindView(R.id.tv_tip)
    public TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logoff);
        // Must follow setContentView, since it writes into tv_tip.
        initData();
        setTitle(getString(R.string.ACCOUNT_DELETE_ACCOUNT));
    }

    private void initData()
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.ACCOUNT_DELETE_ACCOUNT_TIP_8));


        // The link range is a pair of fixed character offsets into the tip string: 9 to 20 for a
        // zh locale, 50 to 86 otherwise. Update them whenever that string resource is translated
        // or reworded, because setSpan throws if the end passes the text length.
        ssb.setSpan(new LogOffActivity.TextAgreementClick(1), Locale.getDefault().getLanguage().equals("zh") ? 9:50, Locale.getDefault().getLanguage().equals("zh") ? 20:86,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(ssb);
    }

    @OnClick(R.id.btn_confirm)
    public void commit()
    {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setButtonText(R.string.CANCEL, R.string.OK);
        dialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mycount_not_set));
        dialog.setTitleOther(getString(R.string.TIPS));
        dialog.show(getString(R.string.ACCOUNT_DELETE_ACCOUNT_DIALOG), v -> dialog.dismiss(), v -> {
            dialog.dismiss();
            mProgressDialog.showDialog(R.string.LOADING);
            // Only event type 1 continues to the server call. Any other value dismisses the
            // progress dialog and shows the device message when the error equals
            // DEVICE_NOT_REMOVE, and the generic failure toast otherwise.
            DeviceInfoUtil.getInstance().logOffUser((eventType, RspAction, error) -> {
                if (eventType == 1) {
                    unregisterAccount();
                }
                else {
                    mProgressDialog.dismissDialog();
                    if ((int) error == ErrorEnum.DEVICE_NOT_REMOVE.intValue()) {
                        ToastUtil.showToast(this, getString(R.string.ACCOUNT_DELETE_ACCOUNT_DEVICE));
                    }
                    else {
                        ToastUtil.showToast(this, getString(R.string.LOGOUT_ACCOUNT_FAIL));
                    }
                }

            });
        });
    }

    // 上报注销信息后退出登录
    private void unregisterAccount()
    {
        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadUnregisterInfo()).subscribe(new CommonObserver<ApiResponse<Object>>()
        {
            @Override
            public void onResultNext(ApiResponse<Object> result)
            {
                LogOffActivity.this.mProgressDialog.dismissDialog();
                ToastUtil.showToast(LogOffActivity.this, getString(R.string.LOGOUT_ACCOUNT_JFG_ACCOUNT));
                loginOut();
            }

            @Override
            public void onResultError(Throwable e)
            {
                super.onResultError(e);

                LogOffActivity.this.mProgressDialog.dismissDialog();
                // On error the base observer handles the throwable first. The user is then logged
                // out locally anyway, without the success toast.
                loginOut();
            }
        });
    }

    private void loginOut()
    {
        PreferenceUtil.clearALl(LogOffActivity.this);
        ActivityUtils.startActivityToSmartCall(LogOffActivity.this);
    }

    /**
     * Link span for the privacy policy text: it draws in the main color with no underline and
     * opens the policy on tap.
     */
    private class TextAgreementClick
        extends ClickableSpan {
        private int title;

        public TextAgreementClick(int title) {
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            super.updateDrawState(ds);//此处ds相当于paint
            ds.setColor(getResources().getColor(R.color.mian_color));//设置画笔的颜色。即超链接中的字体颜色
            ds.setUnderlineText(false);//去除下划线
        }

        @Override
        public void onClick(View widget)
        {
            // A zh locale loads the policy page from the platform URL; every other language loads
            // the bundled English asset file.
            ActivityUtils.startIntent(LogOffActivity.this,getString(R.string.PRIVACY_POLICY_OTHER),Locale.getDefault().getLanguage().equals("zh") ? HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS():"file:///android_asset/privace_en.html");

        }
    }

}
