/*
 * Hosts one video. start() builds an engine through the PlayerFactory, puts a new render view at
 * index 0 of mPlayerContainer below the controller, hands the engine the URL and prepares it
 * asynchronously; the engine's callbacks then move mCurrentPlayState. Every state change goes
 * through setPlayState or setPlayerState, which update the field, then tell the controller and
 * then a copy of the listener list. The container, not this view, holds the render view and
 * controller, so full screen moves the whole container into the activity's content view and back.
 * A factory must be set before start, or initPlayer throws.
 */
package com.hk.zenlavex.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hk.zenlavex.ali.R;
import com.hk.zenlavex.controller.BaseVideoController;
import com.hk.zenlavex.controller.MediaPlayerControl;
import com.hk.zenlavex.render.IRenderView;
import com.hk.zenlavex.render.RenderViewFactory;
import com.hk.zenlavex.render.TextureRenderViewFactory;
import com.hk.zenlavex.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A view that plays one URL: it makes the engine from its PlayerFactory, puts a render view and
 * the controller in its container, and reports play states (STATE_*) and player states
 * (PLAYER_*) to the controller and the state listeners.
 */
public class BaseVideoView<P extends AbstractPlayer> extends FrameLayout
        implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {

    /**
     * mCurrentPlayState holds one of these; the engine may be driven only in PREPARED, PLAYING,
     * PAUSED, BUFFERING and BUFFERED, as isInPlaybackState decides.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    /**
     * mCurrentPlayerState holds one of these; startPrepare picks one from the full-screen and tiny
     * flags.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    /** Values of the screenScaleType attribute (res/values/zenlavex_attrs.xml). */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    protected P mMediaPlayer;
    protected PlayerFactory<? extends P> mPlayerFactory;
    protected BaseVideoController mVideoController;
    /**
     * Fills this view and holds the render view at index 0 with the controller above it; full
     * screen moves this container, not the view.
     */
    protected FrameLayout mPlayerContainer;
    protected IRenderView mRenderView;
    protected RenderViewFactory mRenderViewFactory;

    protected String mUrl;
    protected Map<String, String> mHeaders;
    /**
     * Cached position: returned while the engine cannot be asked, and sought to in onPrepared when
     * above zero; release, onCompletion and replay(true) reset it to 0.
     */
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected boolean mIsTinyScreen;
    protected boolean mIsLooping;
    protected boolean mIsMute;
    protected boolean mEnableAudioFocus;
    protected int mCurrentScreenScaleType;
    /**
     * Width and height last reported by the engine; getVideoSize hands out this array itself.
     */
    protected int[] mVideoSize = {0, 0};

    /**
     * Created by the first addOnStateChangeListener or setOnStateChangeListener call.
     */
    protected List<OnStateChangeListener> mOnStateChangeListeners;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults: audio focus on, no looping, the default scale type, a black
        // background.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseVideoView);
        mEnableAudioFocus = a.getBoolean(R.styleable.BaseVideoView_enableAudioFocus, true);
        mIsLooping = a.getBoolean(R.styleable.BaseVideoView_looping, false);
        mCurrentScreenScaleType = a.getInt(R.styleable.BaseVideoView_screenScaleType, SCREEN_SCALE_DEFAULT);
        int background = a.getColor(R.styleable.BaseVideoView_playerBackgroundColor, Color.BLACK);
        a.recycle();
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(background);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory<? extends P> playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        // The old controller leaves the container before the new one is added, so only one
        // controller sits over the render view.
        mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    /**
     * Only stored; the engine receives it in prepareDataSource on the next start or replay.
     */
    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /**
     * Stored for engines that initPlayer makes later, and applied at once to a current engine.
     */
    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        // Stored for render views that addDisplay makes later, and applied at once to a current
        // one.
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    /**
     * Starts playing: from idle (or after an aborted start) it builds the engine and prepares the
     * URL; when paused or prepared it resumes.
     */
    @Override
    public void start() {
        // From idle or a start abort, a new engine and render view are made. In a playback state
        // the engine is only started. In PREPARING, ERROR or PLAYBACK_COMPLETED nothing happens,
        // so a finished video needs replay.
        if (isInIdleState() || isInStartAbortState()) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }

    /**
     * Order matters: the engine must exist before addDisplay attaches it and before
     * prepareDataSource hands it the URL; the result is false when no URL is set.
     */
    protected boolean startPlay() {
        initPlayer();
        addDisplay();
        return startPrepare();
    }

    protected void initPlayer() {
        if (mPlayerFactory == null) {
            throw new IllegalStateException("no PlayerFactory set");
        }
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        // The listener is set before initPlayer and setOptions, so events raised by those calls
        // already reach this view.
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        mMediaPlayer.setOptions();
        mMediaPlayer.setLooping(mIsLooping);
        // Mute chosen before the engine existed takes effect here: volume 0 on both channels when
        // muted, otherwise 1.
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
    }

    protected void addDisplay() {
        // An old render view is removed and released before a new one is made, so each start or
        // replay draws on a new surface.
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        // Without a set factory a TextureRenderView is used.
        RenderViewFactory factory = mRenderViewFactory != null ? mRenderViewFactory : TextureRenderViewFactory.create();
        mRenderView = factory.createRenderView(getContext());
        mRenderView.attachToPlayer(mMediaPlayer);
        mRenderView.setScaleType(mCurrentScreenScaleType);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);
        // Index 0 keeps the render view below the controller that setVideoController added.
        mPlayerContainer.addView(mRenderView.getView(), 0, params);
    }

    protected boolean startPrepare() {
        // With an empty URL nothing is prepared; prepareDataSource has then set STATE_START_ABORT,
        // and a later start() retries through startPlay.
        if (prepareDataSource()) {
            mMediaPlayer.prepareAsync();
            // PREPARING keeps start, seekTo, setSpeed and getDuration inert until the engine calls
            // onPrepared.
            setPlayState(STATE_PREPARING);
            // Full screen takes precedence: with both flags set the state is PLAYER_FULL_SCREEN.
            setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : (isTinyScreen() ? PLAYER_TINY_SCREEN : PLAYER_NORMAL));
            mPlayerContainer.setKeepScreenOn(true);
            return true;
        }
        return false;
    }

    /**
     * Hands the URL to the engine; false (and the start-abort state) when there is none.
     */
    protected boolean prepareDataSource() {
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_START_ABORT);
            return false;
        }
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        return true;
    }

    protected void startInPlaybackState() {
        // The screen stays on while playing; pause, release, completion and error turn this off
        // again.
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        mPlayerContainer.setKeepScreenOn(true);
    }

    @Override
    public void pause() {
        // Only an engine that is playing is paused, so a pause while already paused or still
        // preparing changes nothing.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            mPlayerContainer.setKeepScreenOn(false);
        }
    }

    public void resume() {
        // Unlike start(), this never builds an engine from idle; it only restarts a prepared
        // engine that is not playing.
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    public void release() {
        // Idle has nothing to free. Otherwise the engine and render view are freed and nulled, and
        // the state returns to IDLE, so the next start() rebuilds everything through startPlay.
        if (!isInIdleState()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mRenderView != null) {
                mPlayerContainer.removeView(mRenderView.getView());
                mRenderView.release();
                mRenderView = null;
            }
            mPlayerContainer.setKeepScreenOn(false);
            mCurrentPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        // With false, the cached position is sought to once prepared; after a completion it is
        // already 0, so the video restarts from the beginning either way.
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        // The current engine is reused: only a new render view is made before the URL is handed
        // over again and prepared.
        addDisplay();
        startPrepare();
    }

    protected boolean isInPlaybackState() {
        // Requires an engine as well as a state, so after release (engine null) every guarded call
        // is dropped.
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    protected boolean isInIdleState() {
        return mCurrentPlayState == STATE_IDLE;
    }

    protected boolean isInStartAbortState() {
        return mCurrentPlayState == STATE_START_ABORT;
    }

    @Override
    public long getDuration() {
        // Gives 0 outside a playback state, for example while PREPARING.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        // Refreshes the cache while the engine can answer; otherwise the cached value is returned,
        // which is 0 after completion or release.
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    protected void setCurrentPosition(long position) {
        // Lets a subclass choose where onPrepared seeks on the next prepare.
        mCurrentPosition = position;
    }

    @Override
    public void seekTo(long pos) {
        // A seek outside a playback state is dropped, not kept for later.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
        }
    }

    public void setSpeed(float speed) {
        if (isInPlaybackState()) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        // Unlike the other getters, this asks any existing engine, even one still preparing.
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setMute(boolean isMute) {
        // Kept so that initPlayer applies it to engines made later.
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    // --- engine events ---

    @Override
    public void onError() {
        // The engine is kept. From STATE_ERROR, start() does nothing, so recovery needs replay, or
        // release followed by start.
        mPlayerContainer.setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        mPlayerContainer.setKeepScreenOn(false);
        // A reset to 0 means a later replay or start plays from the beginning.
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, long extra) {
        // 701 and 702 become BUFFERING and BUFFERED; 3, rendering start, becomes PLAYING; other
        // codes leave the state as is.
        switch (what) {
            case AbstractPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case AbstractPlayer.MEDIA_INFO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                mPlayerContainer.setKeepScreenOn(true);
                break;
            default:
                break;
        }
        // Only the buffering codes are passed on: onInfo(701, 40) sets BUFFERING, then calls
        // setLoadingChange(701, 40).
        if (mVideoController != null && (what == AbstractPlayer.MEDIA_INFO_BUFFERING_START
                || what == AbstractPlayer.MEDIA_INFO_BUFFERING_END)) {
            mVideoController.setLoadingChange(what, extra);
        }
    }

    @Override
    public void onPrepared() {
        // PREPARED must be set first, because seekTo acts only in a playback state and PREPARING
        // is not one.
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            seekTo(mCurrentPosition);
        }
        // Playback starts by itself after prepare, but the play state stays PREPARED until the
        // engine reports rendering start (3).
        mMediaPlayer.start();
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Stored even when zero; the render view ignores sizes that are not positive.
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
        if (mRenderView != null) {
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    // --- states ---

    protected void setPlayState(int playState) {
        // The field changes before anyone is told, so a controller or listener that calls
        // getCurrentPlayState sees the new value.
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListeners != null) {
            // A copy is iterated, so a listener may add or replace listeners during the callback
            // without a ConcurrentModificationException.
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                l.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                l.onPlayerStateChanged(playerState);
            }
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        // Duplicates are kept: a listener added twice is called twice.
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        mOnStateChangeListeners.add(listener);
    }

    /**
     * Replaces every listener with this one.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    // --- full screen ---

    protected ViewGroup getDecorView() {
        // Null when the context leads to no activity; the full-screen calls then do nothing.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    protected ViewGroup getContentView() {
        ViewGroup decorView = getDecorView();
        // android.R.id.content is the activity's content frame inside the decor view.
        return decorView == null ? null : decorView.findViewById(android.R.id.content);
    }

    /**
     * The player container moves from this view into the activity's content, over everything.
     */
    @Override
    public void startFullScreen() {
        // Repeated calls are ignored, and so is a call with no activity, which leaves
        // mIsFullScreen false.
        if (mIsFullScreen) {
            return;
        }
        ViewGroup decorView = getDecorView();
        ViewGroup content = getContentView();
        if (decorView == null || content == null) {
            return;
        }
        mIsFullScreen = true;
        hideSysBar(decorView);
        // The container must leave this view first, because a view may have only one parent; it
        // keeps its render view and controller while it moves.
        removeView(mPlayerContainer);
        content.addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        // The reverse of startFullScreen: the container returns to this view, sized to match it.
        if (!mIsFullScreen) {
            return;
        }
        ViewGroup decorView = getDecorView();
        ViewGroup content = getContentView();
        if (decorView == null || content == null) {
            return;
        }
        mIsFullScreen = false;
        showSysBar(decorView);
        content.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    protected void hideSysBar(ViewGroup decorView) {
        // OR keeps the UI flags already set; sticky immersive makes bars that were swiped in hide
        // again by themselves.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected void showSysBar(ViewGroup decorView) {
        // Clears only the three flags that hideSysBar set, leaving any others.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN));
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public boolean isTinyScreen() {
        return mIsTinyScreen;
    }

    /**
     * True when the view used the back press: the controller took it, or full screen was left.
     */
    public boolean onBackPressed() {
        // The controller gets the first chance; only if it declines does a full-screen view ask
        // for portrait and leave full screen.
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (mIsFullScreen) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            stopFullScreen();
            return true;
        }
        return false;
    }

    /**
     * Told of every change made through setPlayState and setPlayerState, after the controller.
     */
    public interface OnStateChangeListener {

        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * Empty defaults, so a caller overrides only the callback it needs.
     */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
