/*
 * A general notify/confirm dialog built from one inflated layout. The constructor looks up every
 * child view once. Setters then reveal or fill optional parts such as titles, content text, an
 * edit box with a clear icon and error line, and an image. One of the show overloads then wires
 * the two buttons and displays the window. A button given a null listener falls back to the
 * dialog's own onClick, which only dismisses. setButtonText and the bold setters touch only
 * buttons that are still visible, so calling them after hidePosButton or hideNegButton leaves the
 * hidden button unchanged.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

public class NotifyDialog extends Dialog implements View.OnClickListener {
    protected TextView mTitleView;
    protected Button mPosBtn;
    protected Button mNegBtn;
    protected TextView mNotify;
    protected TextView mContent;
    protected EditText mEditText;
    protected TextView mEditTextDesc;
    private ImageView ivClear;
    private Context mContext;
    private TextView tvErrorName;
    private ImageView ivContent;
    private TextView tvTitle;
    private View singleView;
    private RelativeLayout reContent;

    /**
     * Outside touches do not cancel the dialog. All view lookups happen here, so every field is
     * set before any other method can run.
     */
    public NotifyDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_notify, null);
        mTitleView = view.findViewById(R.id.title);
        tvTitle = view.findViewById(R.id.title_other);
        mPosBtn = view.findViewById(R.id.confirm);
        mNegBtn = view.findViewById(R.id.cancel);
        mNotify = view.findViewById(R.id.notify);
        mContent = view.findViewById(R.id.content);
        mEditText = view.findViewById(R.id.edit_text);
        mEditTextDesc = view.findViewById(R.id.edit_text_desc);
        ivClear = view.findViewById(R.id.iv_clear);
        tvErrorName = view.findViewById(R.id.tv_error_name);
        ivContent = view.findViewById(R.id.iv_content);
        reContent = view.findViewById(R.id.re_content);
        singleView = view.findViewById(R.id.view_single);
        setContentView(view);
    }

    public void changeNetColor() {
        mNegBtn.setTextColor(mContent.getResources().getColor(R.color.mian_color));
    }


    /**
     * The window width is the screen width minus 40dp. For example, if dp2px(40) gives 120 on a
     * 1080px-wide screen, the window is 960px wide, and its height wraps the content.
     */
    public void show(String words, View.OnClickListener onPos, View.OnClickListener onNeg) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // An empty words hides the message line, so a dialog can show only a title or content.
        // This visibility is set on every call, so it overrides an earlier showUpdateTheme.
        mNotify.setVisibility("".equals(words) ? View.GONE : View.VISIBLE);
        mNotify.setText(words);
        // Each null listener becomes this dialog, whose onClick only dismisses.
        if (onPos == null) onPos = this;
        if (onNeg == null) onNeg = this;
        mPosBtn.setOnClickListener(onPos);
        mNegBtn.setOnClickListener(onNeg);
        try {
            show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a server's message; when it has no text, its result code. Codes 11, 22 and 33 say the login ended (as
     * SmartCall's home reads them): OK then logs out and starts over at the login.
     */
    public void show(String words, int code) {
        // Only codes 11, 22 and 33 get a custom OK action. Any other code passes null, so OK just
        // dismisses. For example, show(null, 500) shows "500" and OK only closes. The negative
        // button always just dismisses.
        View.OnClickListener onPos = code != 11 && code != 22 && code != 33 ? null : v -> {
            dismiss();
            com.talririo.smartcall.base.MyApp.logout(mContext);
            com.talririo.smartcall.base.MyApp.startActivityToSmartCall(mContext);
        };
        show(TextUtils.isEmpty(words) ? String.valueOf(code) : words, onPos, null);
    }

    public String getEditText() {
        return mEditText.getText().toString();
    }

    /**
     * The image is shown only for a non-empty url. RoundedCorners(5) rounds the corners with a
     * radius in pixels. The edit box is set up through the three-argument overload either way.
     */
    public void setEditText(String edit, String hint, String desHit, String url) {
        if (!TextUtils.isEmpty(url)) {
            ivContent.setVisibility(View.VISIBLE);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
            Glide.with(mContext).load(url).apply(options).into(ivContent);
        }
        setEditText(edit, hint, desHit);
    }

    public void setEditText(String edit, String hint, String desHit, Bitmap bitmap) {
        if (bitmap != null) {
            ivContent.setVisibility(View.VISIBLE);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
            Glide.with(mContext).load(bitmap).apply(options).into(ivContent);
        }
        setEditText(edit, hint, desHit);
    }

    /**
     * Makes the edit area, its container and the description line visible. The clear icon starts
     * visible only when the initial text is non-empty.
     */
    public void setEditText(String edit, String hint, String desHit) {
        mEditText.setVisibility(View.VISIBLE);
        reContent.setVisibility(View.VISIBLE);
        mEditText.setHint(hint);
        mEditText.setText(edit);
        mEditTextDesc.setVisibility(View.VISIBLE);
        mEditTextDesc.setText(desHit);
        ivClear.setVisibility(TextUtils.isEmpty(edit) ? View.GONE : View.VISIBLE);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Any edit hides the error line and brings the description back. This undoes
                // setContentEmpty or setErrorFormat as soon as the user types.
                ivClear.setVisibility(edit.toString().length() == 0 ? View.GONE : View.VISIBLE);
                tvErrorName.setVisibility(View.GONE);
                mEditTextDesc.setVisibility(View.VISIBLE);
            }
        });
        // Setting empty text fires afterTextChanged, which then hides the clear icon again.
        ivClear.setOnClickListener(v -> mEditText.setText(""));
    }

    /**
     * Swaps the description line for the empty-name message until the next edit.
     */
    public void setContentEmpty() {
        tvErrorName.setText(mContext.getString(R.string.NAME_NOT_EMPTY));
        tvErrorName.setVisibility(View.VISIBLE);
        mEditTextDesc.setVisibility(View.GONE);
    }

    /**
     * Same swap as setContentEmpty, but with the name-pattern message.
     */
    public void setErrorFormat() {
        tvErrorName.setVisibility(View.VISIBLE);
        tvErrorName.setText(mContext.getString(R.string.NAME_PATTERN_ERROR));
        mEditTextDesc.setVisibility(View.GONE);
    }

    /**
     * Unlike the String overload, this one leaves the window size and the message visibility
     * unchanged. The text reads like "(3)" followed by update.
     */
    public void show(int total, String update, View.OnClickListener onPos, View.OnClickListener onNeg) {
        mNotify.setText("(" + total + ")" + update);
        if (onPos == null) onPos = this;
        if (onNeg == null) onNeg = this;
        mPosBtn.setOnClickListener(onPos);
        mNegBtn.setOnClickListener(onNeg);
        try {
            show();
        } catch (Exception e) {
        }
    }

    /**
     * words is a string resource id, resolved and passed to the String overload.
     */
    public void show(int words, View.OnClickListener onPos, View.OnClickListener onNeg) {
        show(getContext().getString(words), onPos, onNeg);
    }

    public void setContent(String content) {
        mContent.setVisibility(View.VISIBLE);
        mContent.setText(content);
    }

    public void hidePosButton() {
        mPosBtn.setVisibility(View.GONE);
        hideButton(mPosBtn);
    }

    /**
     * With the cancel button gone, the confirm button gets a background drawn for sitting alone at
     * the bottom.
     */
    public void hideNegButton() {
        mNegBtn.setVisibility(View.GONE);
        mPosBtn.setBackground(mContent.getResources().getDrawable(R.drawable.select_white_dark_bttom_rl_5));
        hideButton(mNegBtn);
    }

    /**
     * Hides the divider between the buttons and stretches the remaining button's parent to full
     * width. The cast requires that parent to sit in a LinearLayout.
     */
    private void hideButton(View button) {
        singleView.setVisibility(View.GONE);
        View View = (View) button.getParent();
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) View.getLayoutParams();
        leftParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        View.setLayoutParams(leftParams);
    }

    public void setButtonText(int posText, int negText) {
        setButtonText(mContext.getString(posText), mContext.getString(negText));
    }

    /**
     * A hidden button keeps its old text, so hide buttons after setting texts if both should be
     * labelled.
     */
    public void setButtonText(String posText, String negText) {
        if (mPosBtn.getVisibility() == View.VISIBLE) {
            mPosBtn.setText(posText);
        }
        if (mNegBtn.getVisibility() == View.VISIBLE) {
            mNegBtn.setText(negText);
        }
    }

    public void setPosBtnBold() {
        if (mPosBtn.getVisibility() == View.VISIBLE) {
            mPosBtn.getPaint().setFakeBoldText(true);
        }
    }

    public void setNegBtnBold() {
        if (mNegBtn.getVisibility() == View.VISIBLE) {
            mNegBtn.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setPosRedTheme(int id, int color) {
        mPosBtn.setTextColor(color);
    }

    public void setNegRedTheme(int id, int color) {
        mNegBtn.setTextColor(color);
    }

    /**
     * Puts the text in the title and hides the message. A later show(String, …) with non-empty
     * words makes the message visible again, so call this after show.
     */
    public void showUpdateTheme(String update) {
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(update);
        mNotify.setVisibility(View.GONE);
    }

    /**
     * This overload takes a String, so it fills the layout's own title view rather than the window
     * title set by Dialog.setTitle(CharSequence).
     */
    public void setTitle(String update) {
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(update);
    }

    public void setTitleOther(String update) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(update);
    }
}
