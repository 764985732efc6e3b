/*
 * Shows a swipeable guide of up to three full-screen images with a row of dot indicators, then
 * moves on to the login screen. onCreate builds the pages and dots only when
 * OEMConf.showGuidePage() is true, and it clears the stored show-guide flag once that flag has
 * been used. Paging callbacks drive the rest of the flow. Reaching the third page shows the login
 * button and the skip label, starts a countdown in that label and posts a jump after 3 seconds;
 * leaving that page hides both and cancels the countdown and the jump. gotoLogin is the single
 * exit, reached from the button, the skip label or the delayed post, and it stops the timer and
 * the handler before starting LoginActivity and finishing.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.adapter.MyPagerAdapter;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.OEMConf;
import com.hk.garbelix.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导
 */
public class GuidActivity extends StatuBaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Drawable ids of the guide pages; onCreate fills this only while it is still null.
     */
    private int[] imgs = null;
    /**
     * Dot indicators, always sized 3. Entries stay null when the guide is not shown, which is why
     * onPageSelected checks each one.
     */
    private ImageView[] mCursorList;
    /**
     * Page views handed to the adapter. It stays null when no pages are built, and that null skips
     * the adapter setup.
     */
    private List<View> mList;
    private Button mLoginBtn;

    private TextView tvJumpTime;
    /**
     * The countdown and the handler share the third-page lifecycle: onPageScrolled starts and
     * posts them, and onPageScrolled, gotoLogin and onDestroy cancel them together.
     */
    private MyCountDownTimer myCountDownTimer;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers with AppManager here; onDestroy calls finishActivity to match.
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_smartcall);
        tvJumpTime = findViewById(R.id.tv_jumptime);
        ViewPager viewPager = (ViewPager) this
                .findViewById(R.id.welcome_viewpager);
        viewPager.setOnPageChangeListener(this);
        LinearLayout cursorLayout = this.findViewById(R.id.cusor_layout);
        mLoginBtn = this.findViewById(R.id.login);
        mLoginBtn.setOnClickListener(this);
        String oem = OEMConf.getOEM();
        // For this OEM the guide flag is stored as already shown, so the check further down never
        // forces the pager back to page 0.
        if ("nistulgrow".equals(oem)) {
            //设置过了
            PreferenceUtil.needShowGuide(this, false);
        }
        try {
            if (imgs == null) {
                imgs = new int[]{R.drawable.guide_bg, R.drawable.guide_bg2, R.drawable.guide_bg3};
            }
            //共有多少张图
            mCursorList = new ImageView[3];
            // Stays 0 when the OEM hides the guide, so no pages, dots or adapter are created and
            // the pager stays empty.
            int imgLen = 0;
            if (OEMConf.showGuidePage()) {
                //正常显示引导页
                imgLen = imgs.length;
            }
            //判断是否需要加载引导页
            if (imgLen > 0) {
                mList = new ArrayList<>();
            }
            for (int i = 0; i < imgLen; i++) {
                //动态控制View和布局 全屏处理
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(imgs[i]);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.FILL_PARENT));
                mList.add(imageView);

                //选中效果图标
                ImageView cursorView = new ImageView(this);
                cursorView.setScaleType(ImageView.ScaleType.FIT_XY);
                mCursorList[i] = cursorView;

                if (i == 0) {
                    //默认第一个被选中
                    mCursorList[i].setImageResource(R.drawable.btn_bannar_sel);
                } else {
                    //其它不选中
                    mCursorList[i].setImageResource(R.drawable.btn_bannar_n);
                }
                // The dot is added before its layout params are read. addView gives it params from
                // cursorLayout; before that, getLayoutParams returns null, so the cast and the
                // edits below depend on this order.
                cursorLayout.addView(mCursorList[i]);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cursorView.getLayoutParams();
                layoutParams.width = ViewPager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
                // Margins are in pixels, 30 on each side, so adjacent dots sit 60 px apart.
                layoutParams.setMargins(30, 0, 30, 0);
                cursorView.setLayoutParams(layoutParams);
            }

            if (mList != null) {
                MyPagerAdapter adapter = new MyPagerAdapter(mList);
                viewPager.setAdapter(adapter);
                //是否显示引导
                if (PreferenceUtil.needShowGuide(this)) {
                    viewPager.setCurrentItem(0);
                    PreferenceUtil.needShowGuide(this, false);
                }
            }
        } catch (Exception e) {
        }

        // 4000 ms total with 1000 ms ticks. The skip label counts down from about 4S, while the
        // actual jump is posted at 3000 ms in onPageScrolled.
        myCountDownTimer = new MyCountDownTimer(4000, 1000);

        handler = new Handler();

        // Tapping the countdown label skips straight to login.
        tvJumpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoLogin();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from AppManager, then stops the timer and any pending posts so none of them
        // run against the destroyed activity.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //定义计时器类
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the label plus whole seconds left, truncated by integer division: 3400 ms left
            // gives 3S and 800 ms gives 0S. Only an exact 0 drops the suffix.
            if (0 == millisUntilFinished) {
                tvJumpTime.setText(getString(R.string.SMARTCALL_JUMP));
            } else {
                tvJumpTime.setText(getString(R.string.SMARTCALL_JUMP) + millisUntilFinished / 1000 + "S");
            }
        }

        @Override
        public void onFinish() {
            tvJumpTime.setText(getString(R.string.SMARTCALL_JUMP));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // arg0 is the index of the leftmost visible page, so this branch runs on every scroll
        // callback while the third page is showing. Each call restarts the countdown and posts
        // another delayed jump, and gotoLogin removes them all with
        // removeCallbacksAndMessages(null).
        if (2 == arg0) { //第三张开始计时跳转
            myCountDownTimer.start();
            mLoginBtn.setVisibility(View.VISIBLE);
            tvJumpTime.setVisibility(View.VISIBLE);
            //3S后自动跳转
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoLogin();
                }
            }, 3000);
        } else {
            // Any other position hides the controls and cancels both the countdown and every
            // pending jump, so swiping back from the third page stops the automatic move.
            mLoginBtn.setVisibility(View.GONE);
            tvJumpTime.setVisibility(View.GONE);
            myCountDownTimer.cancel();
            handler.removeCallbacksAndMessages(null);
        }
    }


    private void gotoLogin() {
        // Cancelling first keeps a pending post or tick from launching LoginActivity again or
        // touching the label after finish.
        myCountDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, LoginActivity.class));

        finish();
    }

    @Override
    public void onPageSelected(int index) {
        // The selected dot uses btn_bannar_sel and the others use cursor_posint_default, a
        // different drawable from the btn_bannar_n set when the dots are first built.
        for (int i = 0; i < mCursorList.length; i++) {
            if (mCursorList[i] != null) {
                if (index == i) {
                    mCursorList[i].setImageResource(R.drawable.btn_bannar_sel);
                } else {
                    mCursorList[i].setImageResource(R.drawable.cursor_posint_default);
                }
            }
        }
        // The login button shows only at the last dot's index, which is 2 with three dots.
        if (mCursorList.length - 1 == index) {
            mLoginBtn.setVisibility(View.VISIBLE);
        } else {
            mLoginBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.login:
                gotoLogin();
                break;
            default:
                break;
        }
    }

}
