/*
 * Wraps a device's live-video player layout. One inflated tree holds the video frame, a cover
 * image, a ViewFlipper of loading, error and offline panels, traffic labels, landscape controls,
 * and a guide pager with dot indicators. The host builds the view, calls setIsShare to create the
 * guide pages, and attaches a rendering view with addVideoView. It then switches states with
 * showVideoLoadingView, showPlayView, showStopView, setExceptionStyle or showDeviceOfflineView.
 * Portrait and landscape copies of the network icon and traffic text are always updated together,
 * setReslution pushes in sizes, and removeView detaches the video so another can be added.
 */
package com.hk.garbelix.widget.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.MyPagerAdapter;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放器界面封装
 */

public class GunHiseexVideoContainer extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "VideoContainer";

    private ImageView ivDeviceNetType;
    private ImageView ivDeviceNetTypeLand;
    private LinearLayout horizontalCtrl;
    private TextView tvVideoTime;
    private ImageView ivPlayStart;
    private RelativeLayout reTip;
    private RelativeLayout container;
    private FrameLayout videoLayout;
    private View videoView;
    private ImageView cover;
    private TextView refresh;
    private ViewFlipper vf;
    private TextView flow;
    private TextView flowLand;
    private ScrollView sv;
    private RelativeLayout horizontalTitle;
    private RelativeLayout rlContentRocket;
    private Animation animation;
    private DecimalFormat df = new DecimalFormat("###.0");
    private LinearLayout llVideoTime;

    /**
     * Every constructor binds the layout through initView, so all child fields are set once
     * construction returns, whether the view is built in code or from XML.
     */
    public GunHiseexVideoContainer(Context context) {
        super(context);
        initView(context);
    }

    public GunHiseexVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GunHiseexVideoContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setCanScale(boolean canScale) {
        isCanScale = canScale;
    }

    private boolean isCanScale = true;

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly under this
        // LinearLayout, so each findViewById below searches that inflated tree.
        LayoutInflater.from(context).inflate(R.layout.hiseex_player_v_gun, this);
        cover = findViewById(R.id.iv_cover);
        container = findViewById(R.id.root_container);
        videoLayout = findViewById(R.id.video_layout);
        vf = findViewById(R.id.vf_center);
        flow = findViewById(R.id.tv_flow);
        flowLand = findViewById(R.id.tv_flow_land);
        sv = findViewById(R.id.scroll);
        horizontalCtrl = findViewById(R.id.horizontal_ctrl);
        horizontalTitle = findViewById(R.id.horizontal_titlebar);

        refresh = findViewById(R.id.refresh);
        ivPlayStart = findViewById(R.id.btn_play);
        reTip = findViewById(R.id.re_content_tip);
        rlContentRocket = findViewById(R.id.horizontal_rocker_panel);
        animation = AnimationUtils.loadAnimation(context, R.anim.img_animation);
        // A linear interpolator makes the loaded animation run at a constant rate instead of
        // easing in or out.
        LinearInterpolator interpolator = new LinearInterpolator();//插值器，即参数的速度比如加速或者减速
        animation.setInterpolator(interpolator);
        viewPager = findViewById(R.id.vp_content);
        llCusor = findViewById(R.id.cusor_layout);
        llVideoTime = findViewById(R.id.ll_content_time);
        tvVideoTime = findViewById(R.id.tv_video_time);
        ivDeviceNetType = findViewById(R.id.iv_4g_status);
        ivDeviceNetTypeLand = findViewById(R.id.iv_4g_status_land);
        //viewpaiger滑动监听
        viewPager.setOnPageChangeListener(this);
        //设置分享视频布局
        imgs = new int[]{R.layout.view_banner_1, R.layout.view_bnaner_2, R.layout.view_banner_3, R.layout.view_banner_4};
        // The dot array is sized from this default four-page list. setIsShare may later replace
        // imgs with three layouts without resizing the array, which is why onPageSelected skips
        // null entries.
        mCursorList = new View[imgs.length];//使用定义好的ImageView数组
        mList = new ArrayList<View>();
        // Both LayoutParams objects are shared by every dot: an unselected dot is 8x8 dp, the
        // selected one 20x8 dp. Their 30-unit side margins are raw pixels, not dp.
        llContent = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(8), (int) ScreenUtils.dp2xp(8));//圆点的宽和高
        llContentSel = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), (int) ScreenUtils.dp2xp(8));//选中时候的宽和高
        llContentSel.setMargins(30, 0, 30, 0);
        llContent.setMargins(30, 0, 30, 0);


    }

    private int[] imgs = null;

    /**
     * Must run after construction and before the pager is used: it picks the page list, computes
     * marginLeft, then builds pages and dots. Each call appends to the same page list and dot
     * container.
     */
    public void setIsShare(Context context, boolean isShowHands, boolean isSupportDoubleSize, ViewPagerCallBacll viewPagerCallBacll) {
        if (isSupportDoubleSize) {
            // With double size supported there are four pages; otherwise the second banner layout
            // is dropped, leaving three.
            imgs = new int[]{R.layout.view_banner_1, R.layout.view_bnaner_2, R.layout.view_banner_3, R.layout.view_banner_4};
        } else {
            imgs = new int[]{R.layout.view_banner_1, R.layout.view_banner_3, R.layout.view_banner_4};
        }
        // Takes the longer screen side so the result does not depend on orientation. For example,
        // a longer side of 1800 px gives 1800 * 6 / 9 = 1200, minus 162 dp converted to pixels.
        marginLeft = ((ScreenUtils.getScreenWidth(context) > ScreenUtils.getScreenHeight(context))
                ? ScreenUtils.getScreenWidth(context) : ScreenUtils.getScreenHeight(context)) * 6 / 9 - ScreenUtils.dp2xp(162);
        initViewPager(context, viewPagerCallBacll);
    }

    /**
     * Horizontal offset shared by the last page's gesture image, tip text and second image. It is
     * only applied when initViewPager runs, so later changes do not move existing pages.
     */
    public float marginLeft = 0;

    /**
     * For each layout in imgs, inflates one page and creates one dot. The first dot starts with
     * the wide selected params, matching the pager's initial page 0.
     */
    private void initViewPager(Context context, ViewPagerCallBacll viewPagerCallBacll) {
        for (int i = 0; i < imgs.length; i++) {
            View view = LayoutInflater.from(context).inflate(imgs[i], null);
            // Only the final page is repositioned at runtime. Its children must exist in that
            // layout, or the setLayoutParams calls below fail on null.
            if (i == (imgs.length - 1)) {
                ImageView imgHands = view.findViewById(R.id.iv_gesture);
                TextView tvContentTip = view.findViewById(R.id.tv_content_tip);
                ImageView selectImg = view.findViewById(R.id.iv_select_banner);
                ImageView sanqiView = view.findViewById(R.id.iv_gesture_3d);
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The gesture image is bottom-aligned, offset marginLeft + 15 dp from the left and
                // 40 dp up from the bottom.
                rl.setMargins((int) (marginLeft + ScreenUtils.dp2xp(15)), 0, 0, (int) ScreenUtils.dp2xp(40));
                imgHands.setLayoutParams(rl);
                RelativeLayout.LayoutParams rlTips = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The tip text is not bottom-aligned; it sits 100 dp from the top at the same left
                // offset as the gesture image.
                rlTips.setMargins((int) (marginLeft + ScreenUtils.dp2xp(15)), (int) ScreenUtils.dp2xp(100), 0, 0);
                tvContentTip.setLayoutParams(rlTips);
                RelativeLayout.LayoutParams rl3D = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl3D.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Left offset is marginLeft + 155 dp, 140 dp right of the gesture image; the 5
                // bottom margin is raw pixels.
                rl3D.setMargins((int) ((marginLeft + ScreenUtils.dp2xp(155))), 0, 0, 5);
                sanqiView.setLayoutParams(rl3D);
                // Clicking only flips the selected state, so any visual change comes from the
                // image's state-based drawable.
                selectImg.setOnClickListener(v -> {
                    selectImg.setSelected(!selectImg.isSelected());
                });
            }
            mList.add(view);
            mCursorList[i] = new ImageView(context);
            // Each dot gets its own drawable from the resources, so dots do not share drawable
            // state.
            mCursorList[i].setBackground(getResources().getDrawable(R.drawable.round_8));

            if (i == 0) {//默认选中第一张图片
                mCursorList[i].setLayoutParams(llContentSel);//选中状态
            } else {
                mCursorList[i].setLayoutParams(llContent);//正常状态
            }
            llCusor.addView(mCursorList[i]); //添加到父容器中
        }
        // mList is assigned in initView, so this check always passes once the view is constructed.
        if (mList != null) {
            MyPagerAdapter adapter = new MyPagerAdapter(mList);
            viewPager.setAdapter(adapter);
            // Forces page 0 on the first run and clears the stored flag, so later builds keep the
            // pager's default position.
            if (PreferenceUtil.needShowGuide(context)) {
                viewPager.setCurrentItem(0);
                PreferenceUtil.needShowGuide(context, false);
            }
        }
    }

    /**
     * Both icons become visible only for SIM, wired or Wi-Fi types; any other netType leaves icons
     * and visibility unchanged.
     */
    public void showDeviceNetType(int netType, int signal) {
        if (netType == NetWorkTypeEnum.SIM.intValue()) {
            ivDeviceNetType.setVisibility(VISIBLE);
            ivDeviceNetTypeLand.setVisibility(VISIBLE);
            // Signal is read as a 0–100 style level. For example, 30 falls in 26–50 and shows the
            // signal4g02 icon, 80 shows signal4g04, and 0 or below shows signal4g00.
            if (signal >= 1 && signal < 26) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g01_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g01_n));
            } else if (signal >= 26 && signal < 51) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g02_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g02_n));
            } else if (signal >= 51 && signal < 76) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g02_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g02_n));
            } else if (signal >= 76) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g04_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g04_n));
            } else if (signal <= 0) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g00_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g00_n));
            }
        } else if (netType == NetWorkTypeEnum.WIRED.intValue()) {
            ivDeviceNetType.setVisibility(VISIBLE);
            ivDeviceNetTypeLand.setVisibility(VISIBLE);
            ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalnetwork_n));
            ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalnetwork_n));
        } else if (netType == NetWorkTypeEnum.WIFI.intValue()) {
            ivDeviceNetType.setVisibility(VISIBLE);
            ivDeviceNetTypeLand.setVisibility(VISIBLE);
            // Signal 40 falls in 33–65 and shows wifi03; a value above 100 matches no branch and
            // keeps the previous icon.
            if (signal >= 1 && signal < 33) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi02_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi02_n));
            } else if (signal >= 33 && signal < 66) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi03_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi03_n));
            } else if (signal <= 100) {
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi04_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi04_n));
            }
        }
    }

    /**
     * 显示视频播放视图
     */
    public void showPlayView() {
        videoLayout.setVisibility(View.VISIBLE);
        // Hiding the whole flipper removes whichever loading, error or offline panel was showing.
        vf.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
    }

    /**
     * 显示停止后视图
     */
    public void showStopView() {
        // Video frame visibility is left unchanged here; only the flipper is hidden and the cover
        // shown.
        vf.setVisibility(View.GONE);
        cover.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载的视图
     */
    public void showVideoLoadingView() {
        vf.setVisibility(View.VISIBLE);
        // Child 0 of the flipper is the loading panel; setExceptionStyle uses child 1 and the
        // offline state child 2.
        vf.setDisplayedChild(0);
    }

    /**
     * 设备离线状态
     */
    public void showDeviceOfflineView() {
        vf.setVisibility(View.VISIBLE);
        vf.setDisplayedChild(2);
        // Hides the video frame and traffic label; the next setFlowValue call makes the label
        // visible again.
        videoLayout.setVisibility(View.GONE);
        flow.setVisibility(View.GONE);
    }

    /**
     * 添加videoview
     *
     * @param view
     */
    public void addVideoView(View view) {
        // Only one rendering view is held at a time; later calls are ignored until removeView
        // clears videoView.
        if (videoView != null) return;
        videoView = view;
        // Posting defers the add to the UI message queue. videoView is assigned immediately, so a
        // second call before the post runs is still rejected.
        sv.post(() -> {
            videoLayout.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            cover.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        });
    }

    public ImageView getCover() {
        return cover;
    }

    /**
     * 设置封面图片
     *
     * @param bitmap
     */
    public void setCoverImg(Bitmap bitmap) {
        // View.post runs the update on the UI thread, so a bitmap produced on a worker thread can
        // be passed in.
        cover.post(() -> cover.setImageBitmap(bitmap));
    }

    public void hideVerticalRateView(boolean hide) {
        reTip.setVisibility(hide ? GONE : VISIBLE);
    }

    //横屏时控件隐藏
    public void hideLandCtrl(boolean hide) {
        // Hiding is immediate, while showing also animates the rocker panel's fade and slide back
        // into place.
        if (hide) {
            rlContentRocket.setVisibility(GONE);
            horizontalTitle.setVisibility(GONE);
            horizontalCtrl.setVisibility(GONE);
        } else {
            rlContentRocket.setVisibility(VISIBLE);
            // Height − 1 is only the target offset for a hide animation; with show true the panel
            // moves from its current offset to 0 and fades to full alpha over 200 ms.
            YoYo.with(new MyAnimator(rlContentRocket.getHeight() - 1, true))
                    .duration(200)
                    .playOn(rlContentRocket);

            horizontalTitle.setVisibility(VISIBLE);

            horizontalCtrl.setVisibility(VISIBLE);
        }
    }

    public boolean isShowHorzontalCtrl() {
        return horizontalCtrl.getVisibility() == VISIBLE;
    }

    //设置分辨率
    public void setReslution(int width, int gap, int height, boolean isGun) {
        // Needs layout params already assigned by a parent, or the width assignment fails on null.
        ViewGroup.LayoutParams containerParams = getLayoutParams();
        containerParams.width = width;
        // The outer view, root container and cover take width × gap, while the video frame and any
        // attached video view take width × height.
        containerParams.height = gap;
        setLayoutParams(containerParams);

        container.setLayoutParams(new RelativeLayout.LayoutParams(width, gap));
        cover.setLayoutParams(new RelativeLayout.LayoutParams(width, gap));

        if (videoView != null) {
            videoView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
        videoLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void setRefreshListener(OnClickListener listener) {
        refresh.setOnClickListener(listener);
    }

    /**
     * rid is a string resource id. The offline message routes to the offline panel; any other id
     * is shown as text on panel 1.
     */
    public void setExceptionStyle(int rid) {
        ivPlayStart.setVisibility(GONE);
        if (rid == R.string.OFFLINE_ERR) {
            this.showDeviceOfflineView();
        } else {
            vf.setVisibility(View.VISIBLE);
            vf.setDisplayedChild(1);
            TextView tv = vf.findViewById(R.id.exception_tv);
            tv.setText(rid);
        }
        cover.setVisibility(View.VISIBLE);
        // The black drawable is posted so it replaces the cover image after any pending
        // setCoverImg update already queued.
        cover.post(() -> cover.setImageDrawable(container.getContext().getResources().getDrawable(R.drawable.bg_black)));
    }

    public void setFlowValue(long bytesPerSecond) {
        StringBuilder sb = new StringBuilder();
        // Integer division truncates to whole kilobytes: 3000 bytes per second gives 2, so the
        // label reads 2KB/S.
        sb.append(StringUtils.toInt(bytesPerSecond / 1024));
        sb.append("KB/S");
        // isShown also checks ancestors, so the labels are set visible again whenever the portrait
        // label is not on screen.
        if (!flow.isShown()) {
            flow.setVisibility(VISIBLE);
            flowLand.setVisibility(VISIBLE);
        }
        flow.setText(sb);
        flowLand.setText(sb);
    }

    public void setStartPlayListener(OnClickListener listener) {
        ivPlayStart.setOnClickListener(listener);
    }

    //是否显示播放控制按钮
    public void isShowstartPlay(boolean need) {
        ivPlayStart.setVisibility(need ? VISIBLE : GONE);
    }

    public void setShowRtmp(Boolean showRtmp) {
        // showRtmp only hides or shows the video frame; the flipper and cover are not touched.
        if (showRtmp) {
            videoLayout.setVisibility(GONE);
        } else {
            videoLayout.setVisibility(VISIBLE);
        }

    }

    private ViewPager viewPager;
    private List<View> mList;
    private LinearLayout.LayoutParams llContent, llContentSel;
    private LinearLayout llCusor;
    private View[] mCursorList;

    public void setRocketView(boolean show) {
        rlContentRocket.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //滑动监听
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swaps the shared params so only the dot at position is wide. Null slots are left over
        // when fewer pages than dots were built.
        for (int i = 0; i < mCursorList.length; i++) {
            if (mCursorList[i] != null) {
                if (position == i) {
                    mCursorList[i].setLayoutParams(llContentSel);
                } else {
                    mCursorList[i].setLayoutParams(llContent);
                }
            }
        }
    }


    public boolean isViewPageShow() {
        // isShown is true only if the pager and all its ancestors are visible.
        return viewPager != null ? viewPager.isShown() : false;
    }

    public void setDefaultIndex(int currentIndex) {
        viewPager.setCurrentItem(currentIndex);
    }

    public void setHelpListener(OnClickListener listener) {
    }


    public void setVideoView(boolean isShowAddress) {
        llVideoTime.setVisibility(isShowAddress ? View.VISIBLE : View.GONE);
    }

    public void setVideoTimeMarginBototm(boolean isShowHorizontalCtrl) {
        // The cast assumes the time row's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llVideoTime.getLayoutParams();
        if (isShowHorizontalCtrl) {
            // The row is lifted 70 dp while landscape controls are shown, and drops to 4 dp when
            // they are hidden.
            layoutParams.setMargins(0, 0, 0, ViewUtils.dp2px(70));
        } else {
            layoutParams.setMargins(0, 0, 0, ViewUtils.dp2px(4));
        }
        llVideoTime.setLayoutParams(layoutParams);
    }

    public void setVideTimeText(int second) {
        // The second count is formatted by DateUtil.getCountTime before display.
        tvVideoTime.setText(DateUtil.getCountTime(second));
    }

    /*
     * 获取操作控件是否在显示
     * */
    public boolean isLandCtrolShow() {
        return horizontalCtrl.getVisibility() == VISIBLE;
    }

    public interface ViewPagerCallBacll {
        void callBack();
    }

    /**
     * Clearing videoView re-enables addVideoView, which otherwise ignores new views.
     */
    public void removeView() {
        if (videoLayout != null) {
            videoLayout.removeAllViews();
            videoView = null;
        }
    }

    public void hideCtrl(boolean isCtrol) {
    }
    public void setBannerShow(boolean showBanner) {
    }

    //渐显和位移动画类
    public static class MyAnimator extends BaseViewAnimator {

        /**
         * Target translationY used when hiding; show selects the end values for both alpha and
         * translation.
         */
        int y;
        boolean show;

        public MyAnimator(int y, boolean show) {
            super();
            this.y = y;
            this.show = show;
        }


        @Override
        protected void prepare(View target) {
            // Starts from the target's current alpha and translation, so a show that interrupts a
            // partial hide continues smoothly from where the panel is.
            Log.e(TAG, "prepare,alpha:" + target.getAlpha() + ",translationY:" + target.getTranslationY() + ",show:" + this.show);
            getAnimatorAgent().playTogether(//
                    ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), show ? 1f : 0f), //
                    ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), show ? 0f : y)//
            );
        }

        /**
         * Left empty, so YoYo's reset does not restore alpha or translation, and the view keeps
         * its animated end state.
         */
        @Override
        public void reset(View target) {

        }
    }
}
