/*
 * A LinearLayout that inflates the player layout and switches among its children as callers ask.
 * The children are a frame holding the video surface, a cover image, a ViewFlipper for loading,
 * error and offline states, landscape title and control bars, network icons, a throughput label
 * and a time label. Callers drive it only through its show/set methods; the state it keeps is the
 * views found in initView plus videoView, imgs, marginLeft and isCanScale. A guide pager is built
 * by setIsShare, which picks the pages and computes marginLeft before initViewPager inflates them,
 * and onPageSelected then widens the matching cursor dot. Skipping or finishing the guide hides
 * the pager and notifies a ViewPagerCallBacll.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
 * Implements OnPageChangeListener so that initView can register this view on the guide pager and
 * restyle the cursor dots on each page change.
 */
public class HiseexVideoContainer extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "VideoContainer";
    private RelativeLayout container, rlContentRocket;
    private ImageView ivPlayStart;
    private TextView refresh, tvVideoTime;
    private FrameLayout videoLayout;
    private RelativeLayout horizontalTitle, reTip;
    private ViewFlipper vf;
    private LinearLayout horizontalCtrl, llCusor, llVideoTime, reScale;
    private ImageView cover, ivDeviceNetType, ivDeviceNetTypeLand;
    private Animation animation;
    private ScrollView sv;
    private View[] mCursorList;
    private TextView flow, flowLand;
    private List<View> mList;
    private NoScrollViewPager viewPager;
    private LinearLayout.LayoutParams llContent, llContentSel;
    private DecimalFormat df = new DecimalFormat("###.0");
    private View videoView;
    /**
     * Layout resource ids of the guide pages. initView sets four and setIsShare replaces them; the
     * array length drives the loop in initViewPager and the total shown in the page counters.
     */
    private int[] imgs = null;
    /**
     * Read by hideLandCtrl and setRocketView to decide whether reScale becomes visible; it does
     * not change reScale by itself.
     */
    private boolean isCanScale = false;

    public HiseexVideoContainer(Context context) {
        super(context);
        initView(context);
    }

    public HiseexVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HiseexVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setCanScale(boolean canScale) {
        isCanScale = canScale;
    }

    /**
     * Shared by all three constructors. It inflates hiseex_player_v into this view so that the
     * findViewById calls below resolve, so every other method depends on it having run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hiseex_player_v, this);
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

        animation = AnimationUtils.loadAnimation(context, R.anim.img_animation);//加载动画
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);//匀速
        viewPager = findViewById(R.id.vp_content);
        llCusor = findViewById(R.id.cusor_layout);
        llVideoTime = findViewById(R.id.ll_content_time);
        tvVideoTime = findViewById(R.id.tv_video_time);
        ivDeviceNetType = findViewById(R.id.iv_4g_status);
        ivDeviceNetTypeLand = findViewById(R.id.iv_4g_status_land);
        reScale = findViewById(R.id.view_camera_scale);
        // Pages change through setCurrentItem calls from the Next buttons and setDefaultIndex;
        // onPageSelected runs for each change.
        viewPager.setOnPageChangeListener(this);
        viewPager.setNoScroll(true);
        imgs = new int[]{R.layout.view_banner_1, R.layout.view_bnaner_2, R.layout.view_banner_3, R.layout.view_banner_4};
        // Four slots, matching the longest imgs array; initViewPager writes mCursorList[i] for
        // every page, so imgs must not hold more than four entries.
        mCursorList = new View[4];
        mList = new ArrayList<>();
        // Unselected dots are 8x8 dp and the selected dot is 20x8 dp. The margins are raw pixels
        // because setMargins takes px. Each params object is shared by every dot that uses it.
        llContent = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(8), (int) ScreenUtils.dp2xp(8));
        llContentSel = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), (int) ScreenUtils.dp2xp(8));
        llContentSel.setMargins(30, 0, 30, 0);
        llContent.setMargins(30, 0, 30, 0);
    }

    /**
     * Horizontal pixel offset for the gesture hints on the last guide page. It stays 0 until
     * setIsShare computes it, and showLastView reads it.
     */
    public float marginLeft = 0;

    /**
     * isIPC chooses four guide pages or three; the three-page set leaves out view_bnaner_2, so
     * view_banner_3 becomes index 1 and view_banner_4 becomes the last page at index 2.
     */
    public void setIsShare(Context context, boolean isShare, boolean isIPC, final ViewPagerCallBacll callBack) {
        if (isIPC) {
            imgs = new int[]{R.layout.view_banner_1, R.layout.view_bnaner_2, R.layout.view_banner_3, R.layout.view_banner_4};
        } else {
            imgs = new int[]{R.layout.view_banner_1, R.layout.view_banner_3, R.layout.view_banner_4};
        }

        // Takes the larger of width and height, so the value is the landscape width whatever the
        // current orientation.
        int screenWidth = ScreenUtils.getScreenWidth(context) > ScreenUtils.getScreenHeight(context) ? ScreenUtils.getScreenWidth(context) : ScreenUtils.getScreenHeight(context);
        // Integer arithmetic runs before the float subtraction: for a 2340 px side, 2340*6/9 gives
        // 1560 (2341 would also give 1560), and the pixel size of 162 dp is then subtracted.
        marginLeft = screenWidth * 6 / 9 - ScreenUtils.dp2xp(162);
        initViewPager(context, callBack);
    }

    /**
     * Rebuilds the guide from imgs. Every page except the last gets Skip and Next handlers, and
     * the last page is wired by showLastView. The list and dot row are cleared first, so repeated
     * calls do not add duplicate pages or dots.
     */
    private void initViewPager(Context context, final ViewPagerCallBacll callBacll) {
        mList.clear();
        llCusor.removeAllViews();
        for (int i = 0; i < imgs.length; i++) {
            // With a null parent the attributes on the page layout's root are not applied; the
            // adapter places the page in the pager.
            View view = LayoutInflater.from(context).inflate(imgs[i], null);
            if (i == 0) {
                view.findViewById(R.id.tv_skip).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipTip(callBacll);
                    }
                });
                TextView tvNext = view.findViewById(R.id.tv_next);
                // The format receives the one-based page number and the total, for example 1 and 4
                // on the first of four pages.
                tvNext.setText(String.format(getResources().getString(R.string.tree_geture_tip_2), i + 1, imgs.length));
                tvNext.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Next targets fixed indices (1 from page 0, 2 from page 1, 3 from page 2)
                        // rather than i+1.
                        viewPager.setCurrentItem(1);
                    }
                });
            } else if (1 == i) {
                view.findViewById(R.id.tv_skip).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipTip(callBacll);
                    }
                });
                TextView tvNext = view.findViewById(R.id.tv_next);
                tvNext.setText(String.format(getResources().getString(R.string.tree_geture_tip_2), i + 1, imgs.length));
                tvNext.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(2);
                    }
                });
            } else if (i == 2) {
                // Index 2 is the last page only in the three-page, non-IPC set; with four pages it
                // gets Skip and Next like the earlier ones.
                if (i == this.imgs.length - 1) {
                    showLastView(view, callBacll, i);
                } else {
                    view.findViewById(R.id.tv_skip).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipTip(callBacll);
                        }
                    });
                    TextView tvNext = view.findViewById(R.id.tv_next);
                    tvNext.setText(String.format(getResources().getString(R.string.tree_geture_tip_2), i + 1, imgs.length));
                    tvNext.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(3);
                        }
                    });

                }
            } else if (3 == i) {
                showLastView(view, callBacll, i);
            }
            // Each page is appended to mList and llCusor, which are cleared at the start of each call.
            mList.add(view);
            ImageView mCursor = new ImageView(context);
            // One dot per page, all with the round_8 background. Only the first dot gets the wide
            // selected params because the pager starts on page 0.
            mCursorList[i] = mCursor;
            mCursorList[i].setBackground(getResources().getDrawable(R.drawable.round_8));
            if (i == 0) {
                mCursor.setLayoutParams(llContentSel);
            } else {
                mCursor.setLayoutParams(llContent);
            }
            llCusor.addView(mCursorList[i]);

        }
        if (mList != null) {
            // Each call creates a new adapter over the rebuilt mList, replacing the previous one.
            MyPagerAdapter adapter = new MyPagerAdapter(mList);
            viewPager.setAdapter(adapter);
            // When the stored guide flag is set, the pager is sent to the first page and the flag
            // is then written false, so this reset happens once per stored flag.
            if (PreferenceUtil.needShowGuide(context)) {
                viewPager.setCurrentItem(0);
                PreferenceUtil.needShowGuide(context, false);
            }
        }
    }

    /**
     * Places the gesture images on the last guide page and wires its checkbox and confirm button.
     * The horizontal positions come from marginLeft, so setIsShare must have computed it first or
     * the images sit near the left edge.
     */
    private void showLastView(View view, ViewPagerCallBacll bacll, int i) {
        ImageView ivGesture = view.findViewById(R.id.iv_gesture);
        TextView tvContentTip = view.findViewById(R.id.tv_content_tip);
        TextView tvKnow = view.findViewById(R.id.tv_konws);
        final ImageView ivSelectBanner = view.findViewById(R.id.iv_select_banner);
        ImageView ivGesture3d = view.findViewById(R.id.iv_gesture_3d);
        // The checkbox starts selected, so confirming without touching it writes the preference.
        ivSelectBanner.setSelected(true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The left margin is marginLeft plus 15 dp. For example, a marginLeft of 1000 px on a
        // density where 15 dp is 45 px gives 1045 px from the left, with a bottom margin of 40 dp.
        lp.setMargins((int) (marginLeft + ScreenUtils.dp2xp(15)), 0, 0, (int) ScreenUtils.dp2xp(40));
        ivGesture.setLayoutParams(lp);

        RelativeLayout.LayoutParams tvMp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMp.setMargins((int) (marginLeft + ScreenUtils.dp2xp(15)), (int) ScreenUtils.dp2xp(100), 0, 0);
        RelativeLayout.LayoutParams ivGesture3dParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivGesture3dParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 3D gesture image sits 155 dp past marginLeft. Its bottom margin of 5 is raw pixels,
        // unlike the dp-converted margins around it.
        ivGesture3dParams.setMargins((int) (marginLeft + ScreenUtils.dp2xp(155)), 0, 0, 5);
        ivGesture3d.setLayoutParams(ivGesture3dParams);
        ivSelectBanner.setOnClickListener(v -> {
            ivSelectBanner.setSelected(!ivSelectBanner.isSelected());
        });
        tvKnow.setText(String.format(getResources().getString(R.string.tree_geture_tip_3), i + 1, imgs.length));
        tvKnow.setOnClickListener(v -> {
            // The preference is written only while the checkbox is still selected. Unchecking it
            // skips the write, but the pager is still hidden and the callback still runs.
            if (ivSelectBanner.isSelected()) {
                PreferenceUtil.setBannerHide(getContext(), false);
            }
            setBannerShow(false);
            if (bacll != null) {
                bacll.callBack();
            }
        });
    }

    /**
     * Unlike the last-page button, this writes the banner preference unconditionally, then hides
     * the pager and calls the callback if one was given.
     */
    private void skipTip(ViewPagerCallBacll bacll) {
        PreferenceUtil.setBannerHide(getContext(), false);
        setBannerShow(false);
        if (bacll != null)
            bacll.callBack();
    }

    /**
     * For SIM and WIFI the level is split into five bands: 0 or below, 1–25, 26–50, 51–75 and 76
     * up. For example, WIFI at level 60 shows signalwifi03. WIRED shows one icon whatever the
     * level. Any other type leaves both icons and their visibility unchanged. The portrait and
     * landscape icons always receive the same drawable.
     */
    public void showDeviceNetType(int curNetType, int level) {
        if (curNetType == NetWorkTypeEnum.SIM.intValue()) {
            ivDeviceNetType.setVisibility(VISIBLE);
            ivDeviceNetTypeLand.setVisibility(VISIBLE);
            if (1 <= level && level < 26) {
                // 信号弱
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g01_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g01_n));
            } else if (26 <= level && level < 51) {
                // 信号较弱
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g02_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g02_n));
            } else if (51 <= level && level < 76) {
                //信号一般
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g03_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g03_n));
            } else if (level >= 76) {
                // 信号强
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g04_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g04_n));
            } else if (level <= 0) {
                // 无信号
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g00_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signal4g00_n));
            }
        } else if (curNetType == NetWorkTypeEnum.WIRED.intValue()) {
            ivDeviceNetType.setVisibility(VISIBLE);
            ivDeviceNetTypeLand.setVisibility(VISIBLE);
            ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalnetwork_n));
            ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalnetwork_n));
        } else if (curNetType == NetWorkTypeEnum.WIFI.intValue()) {
            ivDeviceNetType.setVisibility(VISIBLE);
            ivDeviceNetTypeLand.setVisibility(VISIBLE);
            if (1 <= level && level < 26) {
                // 信号弱
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi01_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi01_n));
            } else if (26 <= level && level < 51) {
                // 信号较弱
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi02_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi02_n));
            } else if (51 <= level && level < 76) {
                //信号一般
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi03_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi03_n));

            } else if (level >= 76) {
                // 信号强
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi04_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi04_n));

            } else if (level <= 0) {
                // 无信号
                ivDeviceNetType.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi00_n));
                ivDeviceNetTypeLand.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_signalwifi00_n));
            }
        }
    }

    /**
     * Shows the video frame and hides the state flipper and the cover over it.
     */
    public void showPlayView() {
        videoLayout.setVisibility(VISIBLE);
        vf.setVisibility(GONE);
        cover.setVisibility(GONE);
    }

    /**
     * The visibility of videoLayout is left as it was; only the flipper and cover change.
     */
    public void showStopView() {
        vf.setVisibility(GONE);
        cover.setVisibility(VISIBLE);
    }

    /**
     * Flipper children are addressed by index: 0 here, 1 in setExceptionStyle for error text and 2
     * in showDeviceOfflineView.
     */
    public void showVideoLoadingView() {
        vf.setVisibility(VISIBLE);
        vf.setDisplayedChild(0);
    }

    public void showDeviceOfflineView() {
        vf.setVisibility(VISIBLE);
        vf.setDisplayedChild(2);
        videoLayout.setVisibility(GONE);
        flow.setVisibility(GONE);
    }

    /**
     * Only the first view is kept; later calls return at once until removeView clears videoView.
     */
    public void addVideoView(View videoView) {
        if (this.videoView != null) {
            return;
        }
        this.videoView = videoView;
        // The add is queued through the scroll view's message queue, so it runs later on the UI
        // thread rather than during this call.
        sv.post(() -> videoLayout.addView(this.videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
    }

    public ImageView getCover() {
        return cover;
    }

    public void setCoverImg(Bitmap bm) {
        // View.post queues the bitmap assignment on the UI thread, so callers on other threads can
        // use this overload.
        cover.post(() -> cover.setImageBitmap(bm));
    }

    public void setCoverImg(String url) {
        // Disk caching is off and the memory cache is skipped, so every call loads the URL again
        // instead of reusing an earlier result.
        RequestBuilder requestBuilder = Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        requestBuilder.into(cover);
    }

    /**
     * 是否隐藏提示文字布局
     *
     * @param isHide
     */

    public void hideVerticalRateView(boolean isHide) {
        reTip.setVisibility(
                isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * The rocker panel is animated only if it is already visible, and its visibility is never
     * changed here; hiding slides it down by its height minus one pixel while fading it out, and
     * showing returns it to offset 0 and full opacity. The title and control bars switch at once,
     * and reScale reappears only when isCanScale is true.
     */
    public void hideLandCtrl(boolean hide) {
        if (hide) {
            if (rlContentRocket.getVisibility() == VISIBLE)
                YoYo.with(new MyAnimator(rlContentRocket.getHeight() - 1, false)).duration(200).playOn(rlContentRocket);
            horizontalTitle.setVisibility(View.GONE);
            horizontalCtrl.setVisibility(View.GONE);
            reScale.setVisibility(View.GONE);
        } else {
            if (rlContentRocket.getVisibility() == VISIBLE)
                YoYo.with(new MyAnimator(rlContentRocket.getHeight() - 1, true)).duration(200).playOn(rlContentRocket);
            horizontalTitle.setVisibility(View.VISIBLE);
            horizontalCtrl.setVisibility(View.VISIBLE);
            reScale.setVisibility(isCanScale ? VISIBLE : GONE);
        }
    }

    public boolean isShowHorzontalCtrl() {
        // Logs the visibility at error level on every call before returning the same check as
        // isLandCtrolShow.
        Log.e("info", "=========" + horizontalCtrl.getVisibility());
        return horizontalCtrl.getVisibility() == VISIBLE;
    }

    /**
     * Starts both animations from the view's current alpha and translationY, so a new animation
     * that begins mid-way continues from where the last one left the view. reset is overridden
     * with an empty body.
     */
    public static class MyAnimator extends BaseViewAnimator {
        int y = 0;
        boolean show = false;

        public MyAnimator(int y, boolean show) {
            this.y = y;
            this.show = show;
        }

        @Override
        protected void prepare(View target) {
            Log.e(TAG, "prepare,alpha:" + target.getAlpha() + ",translationY:" + target.getTranslationY() + ",show:" + show);

            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), show ? 1.0f : 0.0f),
                    ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), show ? 0 : y)
            );
        }

        @Override
        public void reset(View target) {
        }

    }

    /**
     * getLayoutParams must return non-null, so this view needs layout params before it is called.
     * The root container gets fresh params, which drops any rules its old params carried. The
     * video frame and any attached video view get width by surfHeight, which can differ from the
     * overall height.
     */
    public void setReslution(int width, int height, int surfHeight, boolean isPortrait) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);

        container.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        if (videoView != null) {
            videoView.setLayoutParams(new FrameLayout.LayoutParams(width, surfHeight));
        }

        videoLayout.setLayoutParams(new FrameLayout.LayoutParams(width, surfHeight));
    }

    public void setRefreshListener(OnClickListener l) {
        refresh.setOnClickListener(l);
    }

    /**
     * 不同的异常显示不同的内容
     */
    public void setExceptionStyle(int resId) {
        // The play button is always hidden and the cover is always shown on a black drawable. The
        // offline string takes the offline flipper child; any other resource id shows child 1 with
        // that string as its text.
        ivPlayStart.setVisibility(GONE);
        if (resId == R.string.OFFLINE_ERR) {
            showDeviceOfflineView();
        } else {
            vf.setVisibility(VISIBLE);
            vf.setDisplayedChild(1);

            TextView errorTxv = vf.findViewById(R.id.exception_tv);
            errorTxv.setText(resId);
        }
        cover.setVisibility(VISIBLE);
        // Posted, so the black drawable is applied after the current UI work and replaces any
        // cover image already set.
        cover.post(() -> cover.setImageDrawable(container.getContext().getResources().getDrawable(R.drawable.bg_black)));
    }

    public void setFlowValue(long flow) {
        StringBuilder builder = new StringBuilder();
        // Uses long division by 1024 before the conversion, so for example 5000 becomes 4 and the
        // label reads 4KB/S.
        builder.append(StringUtils.toInt((flow / 1024)));
        builder.append("KB/S");

        // isShown is also false when an ancestor is hidden. Both labels are made visible together,
        // and flowLand's own state is not checked.
        if (!this.flow.isShown()) {
            this.flow.setVisibility(VISIBLE);
            this.flowLand.setVisibility(VISIBLE);
        }

        this.flow.setText(builder);
        this.flowLand.setText(builder);
    }

    public void setStartPlayListener(OnClickListener l) {
        ivPlayStart.setOnClickListener(l);
    }


    public void isShowstartPlay(boolean flag) {
        ivPlayStart.setVisibility(flag == true ? VISIBLE : GONE);
    }

    /**
     * A true value hides the video frame, and a false one shows it.
     */
    public void setShowRtmp(Boolean showRtmp) {
        videoLayout.setVisibility(showRtmp ? GONE : VISIBLE);
    }

    public void setRocketView(boolean show) {
        rlContentRocket.setVisibility(show ? VISIBLE : GONE);
        // Also refreshes reScale from isCanScale, so a change made by setCanScale shows here or on
        // the next hideLandCtrl.
        reScale.setVisibility(isCanScale ? VISIBLE : GONE);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Gives the wide params to the dot at position and the narrow params to the rest. Null slots
     * are skipped, which covers index 3 when only three pages have been built so far.
     */
    @Override
    public void onPageSelected(int position) {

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

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * The dot row is hidden whether isShow is true or false.
     */
    public void setBannerShow(boolean isShow) {
        viewPager.setVisibility(isShow ? VISIBLE : GONE);
        llCusor.setVisibility(GONE);
    }

    public boolean isViewPageShow() {
        // isShown is true only when the pager and all its ancestors are visible and it is attached
        // to a window.
        return viewPager != null ? viewPager.isShown() : false;
    }

    public void setDefaultIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    public void setVideoView(boolean isShow) {
        llVideoTime.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideCtrl(boolean isPublic) {
    }

    public void setHelpListener(OnClickListener l) {
    }

    /**
     * Landscape lifts the time label 70 dp off the bottom and portrait 4 dp. The cast requires
     * llVideoTime's parent to be a RelativeLayout.
     */
    public void setVideoTimeMarginBototm(boolean isLand) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llVideoTime.getLayoutParams();
        if (isLand) {
            layoutParams.setMargins(0, 0, 0, ViewUtils.dp2px(70));
        } else {
            layoutParams.setMargins(0, 0, 0, ViewUtils.dp2px(4));
        }
        llVideoTime.setLayoutParams(layoutParams);
    }

    public void setVideTimeText(int time) {
        tvVideoTime.setText(DateUtil.getCountTime(time));
    }

    public boolean isLandCtrolShow() {
        return horizontalCtrl.getVisibility() == VISIBLE;
    }

    /**
     * Called after the guide is dismissed, either by Skip on any page or by the confirm button on
     * the last page.
     */
    public interface ViewPagerCallBacll {
        void callBack();
    }

    /**
     * A no-argument method, separate from ViewGroup.removeView(View). Clearing videoView lets the
     * next addVideoView call attach a new surface.
     */
    public void removeView() {
        if (videoLayout != null) {
            videoLayout.removeAllViews();
            videoView = null;
        }
    }
}
