/*
 * Provides the title and bottom control bar for on-demand playback: it starts hidden and appears
 * or disappears only through onVisibilityChanged, which lock changes also call. Play-state
 * callbacks set the play button's selected state and start or stop the wrapper's progress.
 * Player-state callbacks switch between two button and title layouts, then pad the bottom bar for
 * a display cutout according to the activity's requested orientation. The play, mute, forward,
 * rewind, fullscreen and landscape back clicks all go to one VodControlViewClickListener; the only
 * change the view makes itself is the mute button's selected state.
 */
package com.hk.garbelix.widget.player.aliyun.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.PlayerSpeedBean;
import com.hk.garbelix.databinding.PlaybackBottomControlViewBinding;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.zenlavex.controller.ControlWrapper;
import com.hk.zenlavex.controller.IControlComponent;
import com.hk.zenlavex.util.PlayerUtils;

/**
 * Description 点播播放器控制器
 */
public class ElraNorPlayBackVodControlView extends BaseBindingControlView<PlaybackBottomControlViewBinding> implements IControlComponent, View.OnClickListener {
    /**
     * Set by attach and dereferenced without checks in several state and click paths, so attach
     * must come before those callbacks.
     */
    protected ControlWrapper mControlWrapper;

    private int mCurPlayState;
    private boolean mIsShowBottomProgress = false;


    public ElraNorPlayBackVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public ElraNorPlayBackVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElraNorPlayBackVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }

    private void initEvent() {
        mDataBinding.btnFullScreen.setOnClickListener(this);
        mDataBinding.btnPlay.setOnClickListener(this);
        mDataBinding.btnMute.setOnClickListener(this);
        mDataBinding.ivBackLand.setOnClickListener(this);
        mDataBinding.btnForward.setOnClickListener(this);
        mDataBinding.btnRewind.setOnClickListener(this);
        LogExtKt.loge("默认隐藏播放器控制器", "Tamsin");
        // Hidden at construction; in this class only onVisibilityChanged(true, ...) sets it
        // visible again.
        setVisibility(GONE);
    }

    public void setForwardButton(boolean show) {
        // Switches the whole forward group, not just the single button.
        mDataBinding.groupForward.setVisibility(show ? VISIBLE : GONE);
    }

    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.playback_bottom_control_view;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls and unlocking shows them, both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The same animation runs on both containers in either branch; when hiding, the views are
        // already GONE as it starts.
        if (isVisible) {
            setVisibility(VISIBLE);
            mDataBinding.titleContainer.setVisibility(View.VISIBLE);
            mDataBinding.bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                mDataBinding.bottomContainer.startAnimation(anim);
                mDataBinding.titleContainer.startAnimation(anim);
            }
        } else {
            mDataBinding.bottomContainer.setVisibility(GONE);
            mDataBinding.titleContainer.setVisibility(View.GONE);
            setVisibility(GONE);
            if (anim != null) {
                mDataBinding.bottomContainer.startAnimation(anim);
                mDataBinding.titleContainer.startAnimation(anim);
            }
        }
    }


    @Override
    public void doubleTapClick() {

    }

    /**
     * Once set it is never reset here, so the wrapper's show is requested only on the first state
     * 3 of this instance; later 3s only select play and restart progress.
     */
    private boolean showBottomFlag = false;//是否显示控制器
    @Override
    public void onPlayStateChanged(int playState) {
        mCurPlayState = playState;
        LogExtKt.loge("播放器控制层中, 播放状态改变:" + playState, "Tamsin");
        switch (playState) {
            case -1:
                setVisibility(View.GONE);
                break;
            case 0:
                setVisibility(GONE);
                break;
            case 3:
                mDataBinding.btnPlay.setSelected(true);
                if (!showBottomFlag){
                    showBottomFlag=true;
                    LogExtKt.loge("播放器控制器显示", "Tamsin");
                    if (mControlWrapper!=null){
                        mControlWrapper.show();
                    }
                }
                // Unlike the guarded show call above, this line dereferences the wrapper without a
                // null check.
                mControlWrapper.startProgress();
                break;
            case 4:
                mDataBinding.btnPlay.setSelected(false);
                break;
            case 5:
                setVisibility(View.GONE);
                break;
            case 6:
                // Selection follows the wrapper's live isPlaying instead of a fixed value, in both
                // this case and case 7.
                mDataBinding.btnPlay.setSelected(mControlWrapper.isPlaying());
                mControlWrapper.stopProgress();
                break;
            case 7:
                mDataBinding.btnPlay.setSelected(mControlWrapper.isPlaying());
                mControlWrapper.startProgress();
                break;
            case 8:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        //竖屏和全屏下的不同的布局
        switch (playerState) {
            // Cases 11 and 10 mirror each other: end margin 24 dp against 15 dp, landscape title
            // group against portrait title, speed button hidden against shown, and the record
            // button hidden in both. Any other value changes only the cutout padding below.
            case 11:
                //当前为全屏状态
                mDataBinding.btnFullScreen.setSelected(true);

                //全屏状态隐藏录制按钮，显示截图按钮
                mDataBinding.btnRecord.setVisibility(GONE);
                mDataBinding.btnScreenShot.setVisibility(VISIBLE);
                // The params object is changed and then set back, so the new margin is applied to
                // the button.
                ConstraintLayout.LayoutParams fullScreenParams = (ConstraintLayout.LayoutParams) mDataBinding.btnFullScreen.getLayoutParams();
                fullScreenParams.setMarginEnd(ScreenUtils.dip2px(getContext(), 24f));
                mDataBinding.btnFullScreen.setLayoutParams(fullScreenParams);
                mDataBinding.tvTitle.setVisibility(GONE);
                mDataBinding.titleContainerLandGroup.setVisibility(VISIBLE);
                mDataBinding.btnSpeed.setVisibility(View.GONE);
                break;
            case 10:
                //当前为竖屏状态
                mDataBinding.btnFullScreen.setSelected(false);

                //非全屏状态隐藏录制和截图按钮
                mDataBinding.btnRecord.setVisibility(GONE);
                mDataBinding.btnScreenShot.setVisibility(GONE);

                ConstraintLayout.LayoutParams portraitParams = (ConstraintLayout.LayoutParams) mDataBinding.btnFullScreen.getLayoutParams();
                portraitParams.setMarginEnd(ScreenUtils.dip2px(getContext(), 15f));
                mDataBinding.btnFullScreen.setLayoutParams(portraitParams);
                mDataBinding.tvTitle.setVisibility(VISIBLE);
                mDataBinding.titleContainerLandGroup.setVisibility(GONE);
                mDataBinding.btnSpeed.setVisibility(VISIBLE);
                break;
        }
        //设置刘海屏填充
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // No activity or no cutout leaves the existing padding as it is.
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            // The padding goes on the cutout's side, so a cutout height of 80 px gives a left
            // padding of 80 in landscape and a right padding of 80 in reverse landscape; other
            // orientations keep their current padding.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mDataBinding.bottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mDataBinding.bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mDataBinding.bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }

    }

    /**
     * 横竖屏切换
     */
    public void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // The activity comes from walking the context chain and is handed straight to the wrapper.
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onLoadingChange(int code, long percent) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.hk.hiseex.R.id.btnPlay) {
            if (vodClickListener != null) {
                vodClickListener.onPlayViewClick(v);
            }
        } else if (id == R.id.btnMute) {
            // Selection is set from the negated current mute flag; the mute change itself is left
            // to the listener.
            mDataBinding.btnMute.setSelected(!mControlWrapper.isMute());
            if (vodClickListener != null) {
                vodClickListener.onMuteViewClick(v);
            }
        } else if (id == R.id.btnForward) {
            if (vodClickListener != null) {
                vodClickListener.onForWard(v);
            }
        } else if (id == R.id.btnRewind) {
            if (vodClickListener != null) {
                vodClickListener.onReWind(v);
            }
        } else if (id == R.id.btnFullScreen || id == com.hk.hiseex.R.id.ivBackLand) {
            if (vodClickListener != null) {
                vodClickListener.onFullScreenViewClick(v);
            }
        }
    }

    /**
     * Both titles get the text, so whichever layout the player state selects already shows it.
     */
    public void setVideoTitle(String title) {
        mDataBinding.tvTitle.setText(title);
        mDataBinding.tvTitleLand.setText(title);
    }


    /**
     * Kept for getSpeedBean and shown on the speed button; a null bean would throw at getName.
     */
    public void setSpeedChange(PlayerSpeedBean speedBean) {
        this.speedBean = speedBean;
        mDataBinding.btnSpeed.setText(speedBean.getName());
    }

    private PlayerSpeedBean speedBean;

    public PlayerSpeedBean getSpeedBean() {
        return speedBean;
    }

    //点播播放器控制器点击事件
    public void setOnVodControlViewClickListener(VodControlViewClickListener listener) {
        this.vodClickListener = listener;
    }

    /**
     * Optional; every branch checks for null, so clicks before registration do nothing except
     * update the mute selection.
     */
    private VodControlViewClickListener vodClickListener;

    //控制器点击事件
    public interface VodControlViewClickListener {
        //静音按钮点击事件
        void onMuteViewClick(View view);

        //播放按钮点击事件
        void onPlayViewClick(View view);

        //视频全屏切换事件
        void onFullScreenViewClick(View view);

        void onForWard(View v);

        void onReWind(View v);

    }


}
