/*
 * Wraps a video player layout whose host supplies a TextureView through addVideoView, sizes it
 * with setReslution and switches overlay states through the show methods and setExceptionStyle. A
 * central ViewFlipper shows loading (child 0), an error message (child 1) or an offline notice
 * (child 2), and an ImageView cover hides the video when stopped or on error. Portrait and
 * landscape play toggles both report to one PlayCtrlLinstener, and the control bars fade and slide
 * with MyAnimator. setReslution needs addVideoView to have run first, because it replaces the
 * video view's layout params.
 */
package com.talririo.smartcall.widget;

import com.hk.garbelix.widget.view.SwitchButton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.DensityUtil;
import com.hk.garbelix.util.StringUtils;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.hk.hiseex.R;

import java.text.DecimalFormat;

public class HiseexVideoContainer extends LinearLayout {
    private static final String TAG = "VideoContainer";
    private TextureView videoView;
    private RelativeLayout container;
    private RelativeLayout videoCtrl;
    private LinearLayout horizontalCtrl;
    private RelativeLayout horizontalTitle;
    private FrameLayout videoLayout;
    private PlayCtrlLinstener linstener;
    private ViewFlipper vf;
    private ImageView cover;
    private SwitchButton tbPlay, tbHorizontalPlay;
    private TextView flow, refresh, flowLand;
    private ScrollView sv;
    private MsgCidData dev;
    private DecimalFormat df = new DecimalFormat("###.0");
    private ImageView ivPlayStart;
    private CustomVoiceView cvvVoice;
    private Animation animation;

    public HiseexVideoContainer(Context context) {
        super(context);
        initView(context);
    }

    public HiseexVideoContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HiseexVideoContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflates the player layout into this LinearLayout and caches its child views; every
     * constructor calls it, so the fields are set before any public method runs.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hiseex_player_v, this);
        cover = findViewById(R.id.iv_cover);
        container = findViewById(R.id.root_container);
        videoLayout = findViewById(R.id.video_layout);
        videoCtrl = findViewById(R.id.video_ctrl);
        vf = findViewById(R.id.vf_center);
        tbPlay = findViewById(R.id.tb_player);
        tbHorizontalPlay = findViewById(R.id.tb_horizontal_player);
        flow = findViewById(R.id.tv_flow);
        flowLand = findViewById(R.id.tv_flow_land);
        sv = findViewById(R.id.scroll);
        horizontalCtrl = findViewById(R.id.horizontal_ctrl);
        horizontalTitle = findViewById(R.id.horizontal_titlebar);
        refresh = findViewById(R.id.refresh);
        ivPlayStart = findViewById(R.id.btn_play);
        cvvVoice = findViewById(R.id.ccv_voice);
        animation = AnimationUtils.loadAnimation(context, R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }

    /**
     * Playing state: both the flipper overlay and the cover are removed so the video surface shows
     * through.
     */
    public void showPlayView() {
        vf.setVisibility(GONE);
        cover.setVisibility(GONE);
    }

    public void showStopView() {
        vf.setVisibility(View.GONE);
        cover.setVisibility(View.VISIBLE);
    }

    public void showVideoLoadingView() {
        vf.setVisibility(View.VISIBLE);
        vf.setDisplayedChild(0);
    }

    public void showDeviceOfflineView() {
        vf.setVisibility(View.VISIBLE);
        vf.setDisplayedChild(2);
    }


    public void setDev(MsgCidData dev) {
        this.dev = dev;
    }

    public void setPlayerUiChecked(boolean playerUiChecked) {
        tbPlay.setChecked(playerUiChecked, false);
        tbHorizontalPlay.setChecked(playerUiChecked, false);

    }

    public void setPlayerChecked(boolean playerchecked) {
        tbPlay.setChecked(playerchecked);

    }


    /**
     * Both toggles forward to the same callback, so the listener can tell orientation apart only
     * by the CompoundButton it receives.
     */
    public void setOnPlayerListener(PlayCtrlLinstener linstener) {
        this.linstener = linstener;
        tbPlay.setOnCheckedChangeListener((view, isChecked) -> {
            if (linstener != null) {
                linstener.onPlayButtonUiChanged(view, isChecked);
            }
        });
        tbHorizontalPlay.setOnCheckedChangeListener((view, isChecked) -> {
            if (linstener != null) {
                linstener.onPlayButtonUiChanged(view, isChecked);
            }
        });


    }

    public interface PlayCtrlLinstener {
        void onPlayButtonUiChanged(CompoundButton btn, boolean isChecked);
    }

    public void addVideoView(TextureView v) {
        // Only the first TextureView is kept; later calls return without touching the layout.
        if (videoView != null) return;
        DswLog.d("addVideoView " + v.toString());
        this.videoView = v;
        // Adding the view is deferred to the UI thread queue. Unless setReslution has already
        // sized it, the cover is switched to MATCH_PARENT so it overlays the full video area.
        final FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(fullParams);
        sv.post(() -> {
            // The check is by reference: setReslution installs a new params object, so any object
            // other than fullParams means it ran between the post and this runnable.
            boolean resized = videoView.getLayoutParams() != fullParams;
            videoLayout.addView(videoView);
            if (!resized) {
                cover.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        });
    }

    public ImageView getCover() {
        return cover;
    }

    public void setCoverImg(Bitmap bm) {
        cover.post(() -> cover.setImageBitmap(bm));
    }

    /**
     * b true hides, false shows. Showing animates alpha to 1 and translationY to 0, so the y
     * passed on that path is unused; hiding fades to 0 and moves the flow label up and the bottom
     * controls down by height minus one, e.g. a 100 px bar ends at 99 px.
     */
    public void hideCtrl(boolean b) {
        if (!b) {
            YoYo.with(new MyAnimator(flow.getHeight() - 1, true)).duration(200).playOn(flow);
            YoYo.with(new MyAnimator(-(videoCtrl.getHeight() - 1), true)).duration(200).playOn(videoCtrl);
            // Visibility is set after the animations start; the hide path never changes it, so
            // hidden bars stay laid out with alpha 0.
            videoCtrl.setVisibility(View.VISIBLE);
            flow.setVisibility(View.VISIBLE);
        } else {
            YoYo.with(new MyAnimator(-(flow.getHeight() - 1), false)).duration(200).playOn(flow);
            YoYo.with(new MyAnimator(videoCtrl.getHeight() - 1, false)).duration(200).playOn(videoCtrl);
        }

    }

    /**
     * Same scheme for the landscape bars: hiding moves the title bar up and the bottom control bar
     * down by height minus one.
     */
    public void hideLandCtrl(boolean b) {
        if (!b) {
            YoYo.with(new MyAnimator(-(horizontalTitle.getHeight() - 1), true)).duration(200).playOn(horizontalTitle);
            YoYo.with(new MyAnimator(horizontalCtrl.getHeight() - 1, true)).duration(200).playOn(horizontalCtrl);
            horizontalTitle.setVisibility(View.VISIBLE);
            horizontalCtrl.setVisibility(View.VISIBLE);
        } else {
            YoYo.with(new MyAnimator(-(horizontalTitle.getHeight() - 1), false)).duration(200).playOn(horizontalTitle);
            YoYo.with(new MyAnimator(horizontalCtrl.getHeight() - 1, false)).duration(200).playOn(horizontalCtrl);
        }

    }

    public int dip2px(int dip) {
        return DensityUtil.dip2px(getContext(), dip);
    }

    /**
     * Fades and slides a view from its current alpha and translationY, so a run cut short by the
     * opposite one starts from where the view is rather than jumping.
     */
    public static class MyAnimator extends BaseViewAnimator {
        boolean show;
        int y;

        public MyAnimator(int y, boolean show) {
            this.y = y;
            this.show = show;
        }

        @Override
        protected void prepare(View view) {
            Log.e(TAG, "prepare,alpha:" + view.getAlpha() + ",translationY:" + view.getTranslationY() + ",show:" + show);
            // Show targets alpha 1 and translationY 0; hide targets alpha 0 and translationY y.
            // Both animators play together over the duration given to YoYo.
            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), show ? 1f : 0f),
                    ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), !show ? y : 0f));

        }

        @Override
        public void reset(View view) {

        }
    }


    /**
     * Sizes this view, the root container and the cover to width x height, while the video surface
     * gets width x tvHeight; e.g. 1080, 720, 608 makes the surface 112 px shorter than the
     * container. Needs a parent so getLayoutParams is non-null.
     */
    public void setReslution(int width, int height, int tvHeight, boolean isPlaying) {
        Log.i(TAG, "setReslution: 宽：" + width + " 高：" + height + " view的高度：" + tvHeight);


        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);

        // the root container keeps the params of the layout that holds it (shared with the camera app's container)
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        containerParams.width = width;
        containerParams.height = height;
        container.setLayoutParams(containerParams);
        cover.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        videoView.setLayoutParams(new FrameLayout.LayoutParams(width, tvHeight));
    }

    public void setRefreshListener(OnClickListener listener) {
        refresh.setOnClickListener(listener);
    }

    public void setHelpListener(OnClickListener listener) {
    }

    public void refreshPlay() {
        tbPlay.setChecked(true);
    }

    /**
     * The offline string selects flipper child 2; any other resource id is shown as text on child
     * 1. Either way the start button is hidden, the cover turns black and both play toggles are
     * unchecked.
     */
    public void setExceptionStyle(int resid) {
        ivPlayStart.setVisibility(View.GONE);
        if (resid == R.string.OFFLINE_ERR) {
            showDeviceOfflineView();
        } else {
            vf.setVisibility(View.VISIBLE);
            vf.setDisplayedChild(1);
            TextView tv = vf.findViewById(R.id.exception_tv);
            tv.setText(resid);
        }
        cover.setVisibility(VISIBLE);
        // Posted to the same queue as setCoverImg, so whichever of the two is called last decides
        // the cover image.
        cover.post(() -> cover.setImageDrawable(container.getContext().getResources().getDrawable(R.drawable.bg_black)));
        tbPlay.setChecked(false, false);
        tbHorizontalPlay.setChecked(false, false);
    }

    /**
     * Expects at least two elements; element 1 is parsed as an integer and divided by 8 with
     * integer division, e.g. "1000" shows "125K/s" and "7" shows "0K/s". The landscape label is
     * updated only while visible.
     */
    public void setFlowValue(String[] valus) {
        if (flow.getVisibility() != View.VISIBLE) {
            flow.setVisibility(View.VISIBLE);
        }
        int vel = StringUtils.toInt(valus[1]) / 8;
        StringBuilder flowText = new StringBuilder();
        flowText.append(vel)
                .append("K/s");
        flow.setText(flowText);
        if (flowLand.getVisibility() == View.VISIBLE) {
            flowLand.setText(flowText);
        }
    }
    public void setStartPlayListener(OnClickListener listener){
        ivPlayStart.setOnClickListener(listener);
    }
    public void isShowstartPlay(boolean is){
        ivPlayStart.setVisibility(is?VISIBLE:GONE);
    }

    public void setAudioShow(boolean isShow) {
        cvvVoice.setVisibility(isShow?VISIBLE:GONE);
    }
}
