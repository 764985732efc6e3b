/*
 * Runs an app update through a single dialog: a prompt, an optional important-tip confirmation,
 * download progress, then success or failure. The right button's current label acts as the state:
 * onClick compares it with localized strings to pick the next step, and upDateResult rewrites that
 * label as results arrive. The caller builds the dialog, calls showBottomDialog, reacts to
 * CallBack by starting the download, and then feeds progress and outcome back through
 * upDateResult. With isShowImage set, an image and a version line appear and the tip text is
 * left-aligned.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.garbelix.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Button leftBtn;
    private View lineView;
    private LinearLayout llBtn;
    private LinearLayout llLoading;
    private LinearLayout llTip;
    private ProgressBar progressBar;
    private Button rightBtn;
    private TextView tvTipContent;
    private TextView tvTitle;
    private TextView tvVersion;
    private View viewImage;
    private boolean isShowImage;
    /**
     * May be null; each use checks it before calling.
     */
    private CallBack updateCallBack;

    /**
     * updateCallBack fires when the loading view replaces the buttons (after an OK or
     * upgrade-again click); okClick fires after the dialog is dismissed from the completion state.
     */
    public interface CallBack {
        void updateCallBack();

        void okClick();
    }


    public UpdateDialog(Context context,String progressString, String tip, String cancelStr, String cancelConfirm,
                        boolean isShowImage,CallBack updateCallBack,String upDateTime) {
        super(context, R.style.Dialog);
        this.isShowImage = isShowImage;
        this.updateCallBack = updateCallBack;
        // Views are inflated and bound here, so upDateProgress and upDateResult can run before the
        // dialog is shown.
        initView(context,progressString,tip,cancelStr,cancelConfirm,isShowImage,upDateTime);
    }

    private void initView(Context context,String progressString,String tip, String cancelStr, String cancelConfirm,
                          boolean isShowImage,String upDateTime) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_update_loading, null);
        setContentView(v);
        tvTitle = v.findViewById(R.id.tv_title);
        tvTipContent = v.findViewById(R.id.tv_content_tip);
        leftBtn = v.findViewById(R.id.cancel);
        rightBtn = v.findViewById(R.id.confirm);
        llTip = v.findViewById(R.id.ll_show_tip);
        llLoading = v.findViewById(R.id.ll_show_loading);
        llBtn = v.findViewById(R.id.ll_btn);
        viewImage = v.findViewById(R.id.view_img);
        tvVersion = v.findViewById(R.id.tv_version);
        lineView = v.findViewById(R.id.view_single);
        // Appends "%)" to the caller's text, e.g. "0" shows "0%)"; upDateProgress later rewrites
        // the title the same way.
        tvTitle.setText(progressString + "%)");
        tvTipContent.setText(tip);
        leftBtn.setText(cancelStr);
        rightBtn.setText(cancelConfirm);
        // Without the image the confirm label uses mycount_not_set; with it, mian_color.
        rightBtn.setTextColor(context.getResources().getColor(!isShowImage ? R.color.mycount_not_set : R.color.mian_color));
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        progressBar = v.findViewById(R.id
                .progress_bar_h);
        tvVersion.setText(upDateTime);
        viewImage.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        tvVersion.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        // Only image mode left-aligns the tip; the confirmation step centres it again.
        if (isShowImage) {
            tvTipContent.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Back press cancels, but a touch outside does not. Width and height are applied after show(),
     * since the window attributes are set on the shown dialog. Any exception from showing or
     * sizing is swallowed, so the dialog may just not appear.
     */
    public void showBottomDialog(Activity activity) {
        setOwnerActivity(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        try {
            show();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons register this listener; the left button always dismisses, whatever
        // its label says.
        switch (view.getId()) {
            case R.id.cancel:
                //跳过
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.confirm:
                //确定
                if (rightBtn.getText().toString().equals(getContext().getString(R.string.APP_Update))) {
                    viewImage.setVisibility(View.GONE);
                    tvVersion.setVisibility(View.GONE);
                    tvTipContent.setGravity(Gravity.CENTER);
                    tvTipContent.setText(getContext().getString(R.string.UPDATE_IMPORTANT_TIP));
                    leftBtn.setText(getContext().getResources().getString(R.string.UPDATE_IMPORTANT_AFTER));
                    rightBtn.setText(getContext().getResources().getString(R.string.OK));
                    rightBtn.setTextColor(getContext().getResources().getColor(R.color.mycount_not_set));
                } else if (rightBtn.getText().toString().equals(getContext().getString(R.string.OK))
                        || rightBtn.getText().toString().equals(getContext().getString(R.string.UPDATE_IMPORTANT_UPGRADE_AGAIN))) {
                    // Tip and buttons give way to the loading area; the buttons come back only
                    // through upDateResult.
                    llTip.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                    llLoading.setVisibility(View.VISIBLE);
                    if (updateCallBack != null) {
                        updateCallBack.updateCallBack();
                    }
                } else if (rightBtn.getText().toString().equals(getContext().getString(R.string.WELL_OK))) {
                    // Dismissed before okClick, so the callback runs with the dialog already
                    // closed.
                    dismiss();
                    if (updateCallBack != null) {
                        updateCallBack.okClick();
                    }
                }
                break;
        }
    }

    /*** 注入升级进度*/
    public void upDateProgress(int downloadProgress) {
        if (tvTitle != null) {
            // The text is the formatted UPDATE_IMPORTANT_PROGRESS string plus "%)"; e.g. 42 passes
            // "42" into the format and then adds "%)". The bar gets the raw value.
            tvTitle.setText(getContext().getString(R.string.UPDATE_IMPORTANT_PROGRESS, String.valueOf(downloadProgress)) + "%)");
        }
        if (progressBar != null) {
            progressBar.setProgress(downloadProgress);
        }
    }

    /*** 注入升级结果*/
    public void upDateResult(int code, String message, int downloadProgress) {
        // A code of 0 means progress. A value below 100 only updates the bar. A value of 100 or
        // more is shown as 100, e.g. 150 displays 100, and switches to the completion view.
        if (code == 0) {//升级进度与升级完成状态(更改UI)
            if (downloadProgress < 100) {
                upDateProgress(downloadProgress);
            } else {
                upDateProgress(100);
                llTip.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
                // Hiding the left button and the divider leaves only WELL_OK, which onClick maps
                // to dismiss plus okClick.
                leftBtn.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                tvTipContent.setText(getContext().getString(R.string.UPDATE_IMPORTANT_UPGRADE_NEW));
                rightBtn.setText(getContext().getString(R.string.WELL_OK));
                rightBtn.setTextColor(getContext().getResources().getColor(R.color.mian_color));
                rightBtn.setBackground(getContext().getResources().getDrawable(R.drawable.select_white_dark_bttom_rl_5));
            }
        } else {//升级失败，重新升级
            // On any non-zero code, the message is shown (a null message appears as "null"). The
            // right button becomes upgrade-again, whose click restarts loading through
            // updateCallBack.
            llTip.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
            tvTipContent.setText("" + message);
            leftBtn.setText(getContext().getString(R.string.CANCEL));
            rightBtn.setText(getContext().getString(R.string.UPDATE_IMPORTANT_UPGRADE_AGAIN));
            rightBtn.setTextColor(getContext().getResources().getColor(R.color.mian_color));
        }
    }
}
