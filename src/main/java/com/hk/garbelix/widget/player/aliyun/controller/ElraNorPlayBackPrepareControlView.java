/*
 * Shows the overlay that sits over the video before and during loading, and updates it from the
 * play-state and loading callbacks that ControlWrapper sends. Those callbacks switch the whole
 * view, the loading spinner, the loading text and a center play button on or off. The loading text
 * comes from a string resource, with a percent suffix supplied by onLoadingChange. Clicking the
 * center button hides it and passes the click to an optional listener. startHidePlayButton posts a
 * delayed hide on this view's queue, which stopHidePlayButton cancels.
 */
package com.hk.garbelix.widget.player.aliyun.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.databinding.PlaybackPrepareControlViewBinding;
import com.hk.zenlavex.controller.ControlWrapper;
import com.hk.zenlavex.controller.IControlComponent;

/**
 * Description 监控播放器播放前Controller
 */

public class ElraNorPlayBackPrepareControlView extends BaseBindingControlView<PlaybackPrepareControlViewBinding> implements IControlComponent, View.OnClickListener {
    /**
     * Set only by attach, and several paths call it without a null check, so attach must come
     * before taps, double taps or the progress-driving state cases.
     */
    private ControlWrapper mControlWrapper;

    /**
     * 中心控件 播放按钮 点击监听
     */
    private OnMidPlayButtonClickListener mMidPlayButtonClickListener;
    /**
     * Milliseconds passed to postDelayed by startHidePlayButton.
     */
    private long hideTimeOut = 3000;//超时隐藏

    /**
     * Runs on this view's UI thread and hides only the center button; the view's own visibility
     * stays as it is.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePlayButton();
        }
    };

    public ElraNorPlayBackPrepareControlView(@NonNull Context context) {
        this(context, null);
    }

    public ElraNorPlayBackPrepareControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so initEvent runs once and relies on mDataBinding being usable as
     * soon as super returns.
     */
    public ElraNorPlayBackPrepareControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }


    private void initEvent() {
        mDataBinding.btnPlay.setOnClickListener(this);
    }

    /**
     * 设置整个控件的点击事件, 点击后开始播放
     */
    public void setClickStart() {
        // Replaces any earlier click listener on the whole view; a tap anywhere calls start on the
        // attached wrapper.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    @Override
    public void doubleTapClick() {
        //双击视频,如果正在播放,显示播放按钮
        LogExtKt.loge("Tamsin", "双击时播放器状态:" + mControlWrapper.isPlaying());
        // Shows the button only while playing; a double tap otherwise changes nothing.
        if (mControlWrapper.isPlaying()){
            setVisibility(View.VISIBLE);
            mDataBinding.btnPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        LogExtKt.loge("主播放器状态改变:" + playState, "acme_LOG");
        //按播放状态更新加载提示和播放按钮
        switch (playState) {
            // -1 and 5 hide the whole overlay; 0 and 1 show it with the spinner and loading text
            // and raise it above its siblings with bringToFront, and 1 also hides the center
            // button.
            case -1:
            case 5:
                setVisibility(GONE);
                break;
            case 0:
                setVisibility(View.VISIBLE);
                mDataBinding.loading.setVisibility(View.VISIBLE);
                mDataBinding.tvLoading.setVisibility(View.VISIBLE);
                // An empty format argument, so the text carries no percentage until
                // onLoadingChange supplies one.
                mDataBinding.tvLoading.setText(String.format(getContext().getResources().getString(R.string.player_video_loading), ""));
                bringToFront();
                break;
            case 1:
                bringToFront();
                setVisibility(View.VISIBLE);
                mDataBinding.btnPlay.setVisibility(View.GONE);
                mDataBinding.loading.setVisibility(View.VISIBLE);
                mDataBinding.tvLoading.setVisibility(View.VISIBLE);
                mDataBinding.tvLoading.setText(String.format(getContext().getResources().getString(R.string.player_video_loading), ""));
                break;
            case 4:
                mDataBinding.loading.setVisibility(View.GONE);
                break;
            // Clears the spinner, the center button and the loading text together, while the
            // overlay itself stays visible.
            case 3:
                mDataBinding.loading.setVisibility(View.GONE);
                mDataBinding.btnPlay.setVisibility(View.GONE);
                mDataBinding.tvLoading.setVisibility(View.GONE);
                break;
            case 6:
                mDataBinding.loading.setVisibility(GONE);
                mDataBinding.loading.setVisibility(VISIBLE);
                // Pauses the wrapper's progress updates; case 7 clears the loading views and
                // restarts them.
                mControlWrapper.stopProgress();
                break;
            case 8:
                setVisibility(GONE);
                break;
            case 7:
                mDataBinding.loading.setVisibility(GONE);
                mDataBinding.tvLoading.setVisibility(GONE);
                mControlWrapper.startProgress();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLoadingChange(int code, long percent) {
        LogExtKt.loge("视频加载中进度:" + percent + "  " + code, "Tamsin");
        // Code 702 hides the text and any other code shows it. A percent of 0 becomes an empty
        // suffix, while 45 becomes "45%" in the formatted resource string.
        if (702 == code) {
            mDataBinding.tvLoading.setVisibility(GONE);
        } else {
            mDataBinding.tvLoading.setVisibility(View.VISIBLE);
            mDataBinding.tvLoading.setText(String.format(getContext().getResources().getString(R.string.player_video_loading), (percent == 0 ? "" : percent + "%")));
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onClick(View v) {

        // Comparing ids limits the handler to the center button. The button is hidden before the
        // listener runs, so the listener can show it again.
        if (mDataBinding.btnPlay.getId() == v.getId()) {
            mDataBinding.btnPlay.setVisibility(View.GONE);
            //中心部分的 播放按钮，回调给外面
            if (mMidPlayButtonClickListener != null) mMidPlayButtonClickListener.onMidPlayButtonClick();
        }
    }

    public void startHidePlayButton() {
        // Cancelling first means repeated calls restart the 3000 ms countdown instead of queuing
        // several hides.
        stopHidePlayButton();
        postDelayed(hideRunnable, hideTimeOut);
    }

    public void stopHidePlayButton() {
        removeCallbacks(hideRunnable);
    }

    private void hidePlayButton() {
        mDataBinding.btnPlay.setVisibility(View.GONE);
    }

    private void showPlayButton() {
        mDataBinding.btnPlay.setVisibility(View.VISIBLE);
    }

    public void setOnMidPlayButtonClickListener(OnMidPlayButtonClickListener onMidPlayButtonClickListener) {
        this.mMidPlayButtonClickListener = onMidPlayButtonClickListener;
    }

    public interface OnMidPlayButtonClickListener {
        void onMidPlayButtonClick();
    }


    @Override
    public int getLayoutId() {
        return R.layout.playback_prepare_control_view;
    }
}
