/*
 * Edits the user's nickname. The current name arrives as an intent extra, the text field is
 * checked as the user types, and commit sends the new name to the server. The TextWatcher keeps
 * the clear icon, the commit button and the emoji error label in step with the text. Commit
 * filters out empty or unchanged names before updateNickName builds a signed request. On success
 * the new name goes back to the caller as the activity result; on any failure a network toast is
 * shown and the screen stays open.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.CommonUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class ModifyNickNameActivity
    extends BaseActivity
{
    @BindView(R.id.iv_user)
    ImageView ivClear;
    @BindView(R.id.et_name)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_error_name)
    TextView tvError;


    private String defaluNick;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent getIntent = this.getIntent();
        // Read before setContentView; it is null when the caller passes no such extra.
        defaluNick = getIntent.getStringExtra(Constant.SETTING_NICKNAME);
        setContentView(R.layout.activity_nickname);
        setTitle(getString(R.string.ACCOUNT_MODEIFY_ALIAS));
        initView();
    }


    private void initView()
    {
        ivClear.setOnClickListener(v -> etContent.setText(""));
        etContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                ivClear.setVisibility(s.toString().length() == 0 ? View.GONE : View.VISIBLE);
                // The button checks the untrimmed text, so a name of only spaces, such as "   "
                // with length 3, enables it. Commit then trims it to empty and shows the
                // enter-name toast instead.
                tvCommit.setEnabled(s.toString().length() != 0 && !StringUtils.isEmoji(s.toString()));
                tvError.setVisibility(StringUtils.isEmoji(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
        // Set after the watcher is attached, so afterTextChanged runs and sets up the clear icon,
        // commit button and error label from the starting name.
        etContent.setText(defaluNick);
    }

    @OnClick(R.id.tv_commit)
    public void commit()
    {
        String nickName = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast(this, getString(R.string.ACCOUNT_NEW_ALIAS));
            return;
        }

        // An unchanged name closes the screen without a request and without setting a result.
        if (!TextUtils.isEmpty( defaluNick) && defaluNick.equals(nickName)){
            ModifyNickNameActivity.this.finish();
            return;
        }

        // Updates the locally held nickname before the request is sent, whatever the request's
        // outcome.
        DeviceInfoUtil.getInstance().setCurrentUserNickName(nickName);

        updateNickName(nickName);
    }

    /**
     * 修改昵称
     */
    private void updateNickName(final String nickName)
    {
        showLoadingDialog();

        // A TreeMap iterates keys in sorted order (app_id, nickname, user), so signParams always
        // receives the same order.
        Map<String, Object> params = new TreeMap<>();
        params.put("user", PreferenceUtil.getLoginAccount(MyApp.myApp));
        params.put("app_id", CommonUtil.INSTANCE.getPackageName());
        params.put("nickname", nickName);

        Map<String, Object> maps = AppCommonExtKt.signParams(this,params);

        ObservableUtil.io2Main(NetworkApiKt.getApiService().saveUserInfoObserver(maps))
            .subscribe(new CommonObserver<ApiResponse<Object>>()
            {
                @Override
                public void onResultNext(ApiResponse<Object> result)
                {
                    dismissLoadingDialog();

                    if (result.isSucces()) {
                        // Returns result code 0, with the new name under SETTING_NICKNAME, to the
                        // caller.
                        setResult(0, new Intent().putExtra(
                            Constant.SETTING_NICKNAME, nickName));
                        finish();
                    }
                    else {

                        // A response that arrives but is not successful gets the same network
                        // message as a transport error.
                        ToastUtil.showToast(ModifyNickNameActivity.this, getResources().getString(R.string.NO_NETWORK_4));
                    }
                }
                @Override
                public void onResultError(Throwable e)
                {
                    super.onResultError(e);
                    dismissLoadingDialog();

                    ToastUtil.showToast(ModifyNickNameActivity.this, getResources().getString(R.string.NO_NETWORK_4));
                }
            });
    }

    /**
     * Both loading helpers do nothing when mProgressDialog is null.
     */
    private void dismissLoadingDialog()
    {
        if (mProgressDialog !=
            null) { mProgressDialog.dismissDialog(); }
    }
    private void showLoadingDialog()
    {
        if (mProgressDialog !=
            null) { mProgressDialog.showDialog(R.string.common_requesting); }
    }
}
