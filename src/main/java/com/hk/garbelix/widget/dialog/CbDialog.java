/*
 * Builds a confirm dialog with a title, an optional notice line, positive and negative buttons,
 * and a check image whose selected state works as a checkbox. The constructor inflates the layout
 * and wires the check toggle. Callers can then adjust the buttons with hideNegButton,
 * setButtonText or setNegRedTheme. They call show(notify, pos, neg) to size the window, fill the
 * notice and attach listeners, and read isCbCheck() afterwards.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

public class CbDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    protected Button mPosBtn, mNegBtn;
    protected TextView mTitleView, mNotify;
    private ImageView ivCb;
    private View singleView;

    public CbDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Touching outside does not close the dialog, so only the buttons or the back key close
        // it.
        setCanceledOnTouchOutside(false);
        View basicView = View.inflate(context, R.layout.dialog_cb, null);
        mTitleView = basicView.findViewById(R.id.title);
        mPosBtn = basicView.findViewById(R.id.confirm);
        mNegBtn = basicView.findViewById(R.id.cancel);
        mNotify = basicView.findViewById(R.id.notify);
        singleView = basicView.findViewById(R.id.view_single);

        ivCb = basicView.findViewById(R.id.iv_check);
        // Each tap flips the selected state, which isCbCheck reports.
        ivCb.setOnClickListener(view -> ivCb.setSelected(!ivCb.isSelected()));

        setContentView(basicView);

    }

    public void setButtonText(int posBtnText, int negBtnText) {
        setButtonText(mContext.getString(posBtnText), mContext.getString(negBtnText));
    }

    /**
     * Text is applied only to a button that is currently VISIBLE. After hideNegButton the negative
     * text argument is ignored, while calling this before hiding sets both buttons.
     */
    public void setButtonText(String posBtnText, String negBtnText) {
        if (mPosBtn.getVisibility() == View.VISIBLE) {
            mPosBtn.setText(posBtnText);
        }
        if (mNegBtn.getVisibility() == View.VISIBLE) {
            mNegBtn.setText(negBtnText);
        }
    }

    public void hideNegButton() {
        mNegBtn.setVisibility(View.GONE);
        // With the negative button gone, the positive button gets the single-button background.
        mPosBtn.setBackground(mContext.getResources().getDrawable(R.drawable.select_white_dark_bttom_rl_5));
        hideButton(mNegBtn);
    }

    /**
     * Hides the divider singleView and stretches the hidden button's parent to MATCH_PARENT. The
     * parent's layout params must be LinearLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    private void hideButton(View button) {
        singleView.setVisibility(View.GONE);
        View parent = (View) button.getParent();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) parent.getLayoutParams();
        param.width = LinearLayout.LayoutParams.MATCH_PARENT;
        parent.setLayoutParams(param);
    }

    public void show(String notify, View.OnClickListener posClickListener, View.OnClickListener negClickListener) {

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is the screen width less 40dp. For example, a 1080px screen where dp2px(40)
        // returns 120 gives 960px.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 40);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        // Only an exact empty string hides the notice; null leaves it visible with no text.
        mNotify.setVisibility("".equals(notify) ? View.GONE : View.VISIBLE);
        mNotify.setText(notify);

        // A null listener falls back to this dialog, whose onClick just dismisses.
        View.OnClickListener newPosClickListener = posClickListener == null ? this: posClickListener;
        View.OnClickListener newNegClickListener = negClickListener == null ? this: negClickListener;

        mPosBtn.setOnClickListener(newPosClickListener);
        mNegBtn.setOnClickListener(newNegClickListener);

        // Any exception thrown by show() is swallowed, so the caller continues without the dialog
        // on screen.
        try {
            show();
        } catch (Exception e) {
            //ignore
        }
    }

    public void setNegRedTheme(int color) {
        mNegBtn.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * True when the check image has been tapped an odd number of times since construction.
     */
    public boolean isCbCheck(){
        return ivCb.isSelected();
    }
}
