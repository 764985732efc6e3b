/*
 * Wraps each screen's layout in the shared baseview frame. setContentView inflates the frame, puts
 * the screen's layout in its container, and looks up the title bar views. The title, back button
 * and right button setters then change those views, so they can only be called after
 * setContentView. useCommonTitle decides whether the bar shows and whether room is kept for the
 * status bar. sendWithProgress sends over MyApp's server link and shows the progress dialog only
 * when the request actually went out.
 */
package com.talririo.smartcall.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;

/**
 * Base of SmartCall's screens after login: the baseview frame with its title bar (back button, title, a right
 * button or icon) around the screen's layout, on top of RootActivity's server link.
 */
public class BaseActivity extends RootActivity {
    protected RelativeLayout mTitlebarLayout;
    protected ImageView mBackView;
    protected TextView mTitleView;
    protected TextView mRightView;
    protected ImageView mRightImageView;
    protected LinearLayout mContainerView;

    /** Whether the screen shows the title bar (and leaves room for the status bar). */
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.baseview, null);
        mContainerView = rootLayout.findViewById(R.id.StandardView_Abstract);
        // Inflating against the container without attaching resolves the screen's layout params
        // against it; addView then attaches it at MATCH_PARENT both ways so it fills the
        // container.
        mContainerView.addView(inflater.inflate(layoutResID, mContainerView, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        super.setContentView(rootLayout);
        mTitlebarLayout = rootLayout.findViewById(R.id.titleLayout_Abstract);
        mBackView = rootLayout.findViewById(R.id.ico_back);
        // The back button defaults to onBackPressed until setBackBtnOnClickListener replaces the
        // listener.
        mBackView.setOnClickListener(v -> onBackPressed());
        mTitleView = rootLayout.findViewById(R.id.titleview);
        mRightView = rootLayout.findViewById(R.id.right_btn);
        mRightImageView = rootLayout.findViewById(R.id.right_ico);
        // useCommonTitle is read three times here, so an override must give the same answer each
        // time. When it is true, the status bar turns translucent and white.
        mTitlebarLayout.setVisibility(useCommonTitle() ? View.VISIBLE : View.GONE);
        if (useCommonTitle()) {
            setTranslucentStatus();
            setStatusBarColor(getResources().getColor(R.color.white));
        }
        // view_content gets the status bar's height when the title bar shows, and zero height
        // otherwise.
        rootLayout.findViewById(R.id.view_content).setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, useCommonTitle() ? getStatusBarHeight() : 0));
    }

    @Override
    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** The title bar as tall as the status bar plus half of 45 dp, in this colour. */
    public void setTitlePadding(int statusHeight, int color) {
        ViewGroup.LayoutParams params = mTitlebarLayout.getLayoutParams();
        // With a 60 px status bar and 45 dp equal to 90 px, the bar is 60 + 45 = 105 px. The
        // integer halving drops an odd pixel.
        params.height = statusHeight + ScreenUtils.dp2px(this, 45) / 2;
        mTitlebarLayout.setLayoutParams(params);
        mTitlebarLayout.setBackgroundColor(color);
    }

    public void setBackBtnOnClickListener(View.OnClickListener clickListener) {
        mBackView.setOnClickListener(clickListener);
    }

    public void setBackBtnImageRes(int resId) {
        mBackView.setImageResource(resId);
    }

    public void setRightBtn(int str) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(str);
    }

    public void setRightBtn(int str, View.OnClickListener listener) {
        setRightBtn(str);
        mRightView.setOnClickListener(listener);
    }

    public void setRightBtn(int str, int color, View.OnClickListener listener) {
        // Each overload builds on the shorter one, so the button is shown and its text set before
        // the listener and colour are applied.
        setRightBtn(str, listener);
        mRightView.setTextColor(color);
    }

    public void setRighBtnShow(boolean isShow) {
        mRightView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightImageView(int resId, View.OnClickListener listener) {
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resId);
        mRightImageView.setOnClickListener(listener);
    }

    /** Sends the request to the server with the progress shown, or says the phone is offline; whether it went. */
    public boolean sendWithProgress(MsgpackMsg.MsgHeader request) {
        // wsRequest returns false without sending while the link is down, so the dialog appears
        // only for a request that went out. The failure toast prefixes the last link event, for
        // example "(-3)".
        if (MyApp.wsRequest(request.toBytes())) {
            mProgressDialog.showDialog(getString(R.string.upload));
            return true;
        }
        ToastUtil.showFailToast(this, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
        return false;
    }

    public void setBaseTitlebarVisbitly(boolean isShow) {
        mTitlebarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
