/*
 * Plays a video address with MediaPlayer onto a TextureView, under a stack of overlays: a picture,
 * a title, a state text, a capture button and two areas that callers fill. setDatasourse stores
 * the address, and startPlay replaces any player with a new one that is prepared asynchronously.
 * Its prepared callback hides the state text and the picture, and it starts playback when the
 * startPlay flag is true. Restarts, errors and onDestory all go through release, which clears
 * prepared. The surface callbacks attach or detach the player whenever the texture appears or
 * goes, so either may come first, and a main-thread runnable reports progress each second.
 */
package com.talririo.smartcall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.hk.hiseex.R;
import com.hk.garbelix.util.BitmapUtil;

/**
 * SmartCall's cloud video player: a picture (the alarm's, until the video plays), the video on a TextureView played by
 * MediaPlayer from a data source (a playlist address), a title bar with a right area, a bottom area the screen fills,
 * a capture button and the states "no video", "network error" (with retry) and "loading".
 */
public class SmartPlayer extends RelativeLayout {
    public interface OnVideoPlayingListener {
        void onPlaying(long position, long duration);
    }

    public interface OnVideoPlayingStateChangeListener {
        void onStateChange(boolean playing);
    }

    public interface OnVideoScreenOnClick {
        void onScreenOnClick(View view);
    }

    public interface PlayComplete {
        void onComplete();
    }

    private final TextureView textureView;
    private final ImageView preview;
    private final TextView title;
    private final TextView state;
    private final ImageView capture;
    private final FrameLayout titleRight;
    private final FrameLayout bottomArea;
    /**
     * Main-looper handler, so the progress callback and the listener calls it makes run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private String source;
    /**
     * Set only by the prepared callback and cleared by release; it guards every call that needs a
     * prepared player, such as getDuration or seekTo.
     */
    private boolean prepared;
    /**
     * Whether the prepared callback starts playback by itself; when false, the video loads but
     * waits for onResume.
     */
    private boolean startPlay = true;
    private boolean controllerEnable = true;
    private boolean slidePlay;
    private String cid;
    private int os;
    private Activity activity;
    private OnVideoPlayingListener playingListener;
    private OnVideoPlayingStateChangeListener stateListener;
    private OnVideoScreenOnClick screenOnClick;
    private PlayComplete playComplete;
    private View.OnClickListener tryClick;
    /**
     * Reposts itself every 1000 ms and reports only while a prepared player is playing; only
     * onDestory stops the loop.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying() && playingListener != null) {
                playingListener.onPlaying(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, 1000);
        }
    };

    public SmartPlayer(Context context) {
        this(context, null);
    }

    public SmartPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        // Added first, so it lies beneath everything else; the picture added next covers it until
        // the prepared callback hides the picture.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(0xffffffff);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(ALIGN_PARENT_TOP);
        addView(title, tp);
        titleRight = new FrameLayout(context);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(ALIGN_PARENT_TOP);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(titleRight, rp);
        state = new TextView(context);
        state.setTextColor(0xffffffff);
        state.setGravity(Gravity.CENTER);
        state.setVisibility(GONE);
        LayoutParams sp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sp.addRule(CENTER_IN_PARENT);
        addView(state, sp);
        // A tap retries only in the network-error state: showState stores the shown string id as
        // the tag, and only setNetError shows NO_NETWORK_4.
        state.setOnClickListener(v -> {
            if (tryClick != null && Integer.valueOf(R.string.NO_NETWORK_4).equals(v.getTag())) tryClick.onClick(v);
        });
        capture = new ImageView(context);
        capture.setImageResource(R.drawable.playback_screenshot);
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cp.addRule(ALIGN_PARENT_RIGHT);
        cp.addRule(CENTER_VERTICAL);
        addView(capture, cp);
        bottomArea = new FrameLayout(context);
        LayoutParams bp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomArea, bp);
        setOnClickListener(v -> {
            if (screenOnClick != null) screenOnClick.onScreenOnClick(v);
        });
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                // A surface made before any player exists is kept and handed over in startPlay;
                // one made later goes straight to the current player.
                surface = new Surface(st);
                if (player != null) player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                // The player is detached before the surface is released, so it never draws into a
                // released surface; returning true lets the TextureView release the SurfaceTexture
                // itself.
                if (player != null) player.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
    }

    /** As a message list's picture: the alarm picture of the device at the time, tapped to open it. */
    public void init(RelativeLayout picLayout, Activity activity, GlideUrl url, int position, String cid, int os,
                     long time, boolean isCloudOpened) {
        this.activity = activity;
        this.cid = cid;
        this.os = os;
        setPreviewImageBackground(url);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setVideoTitle(String text) {
        title.setText(text);
    }

    public void setDeviceOs(String cid, int os) {
        this.cid = cid;
        this.os = os;
    }

    public void setSlidePlayType(boolean slide) {
        slidePlay = slide;
    }

    public void setStartPlay(boolean startPlay) {
        this.startPlay = startPlay;
    }

    public void setControllerEnable(boolean enable) {
        controllerEnable = enable;
        capture.setEnabled(enable);
    }

    public void setCaptureSelect(boolean select) {
        capture.setSelected(select);
    }

    public void setOnVideoPlayingListener(OnVideoPlayingListener l) {
        playingListener = l;
    }

    public void setOnVideoPlayingStateChangeListener(OnVideoPlayingStateChangeListener l) {
        stateListener = l;
    }

    public void setOnVideoScreenOnClick(OnVideoScreenOnClick l) {
        screenOnClick = l;
    }

    public void setonCaputureClick(View.OnClickListener l) {
        capture.setOnClickListener(l);
    }

    public void setTryClick(View.OnClickListener l) {
        tryClick = l;
    }

    public void setPlayComplete(PlayComplete l) {
        playComplete = l;
    }

    public FrameLayout getTitleControlRightArea() {
        return titleRight;
    }

    public FrameLayout getBottomControlDefineArea() {
        return bottomArea;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setPreviewImageBackground(GlideUrl url) {
        preview.setVisibility(VISIBLE);
        // Skips the load when the view's context is an activity that is already destroyed, but the
        // picture is still made visible.
        if (url != null && !(getContext() instanceof Activity && ((Activity) getContext()).isDestroyed())) {
            Glide.with(getContext()).load(url).into(preview);
        }
    }

    /** Whether a video is loaded (its length known). */
    public boolean isParam() {
        return player != null && prepared;
    }

    public void setDatasourse(String url) {
        // Drops any current player and its prepared state; nothing plays until startPlay is
        // called.
        release();
        source = url;
        hideState();
    }

    public void startPlay() {
        // With no address set, the no-video text is shown and no player is created.
        if (source == null) {
            showNoVideo();
            return;
        }
        release();
        showState(R.string.LOADING, false);
        player = new MediaPlayer();
        try {
            player.setDataSource(source);
        } catch (Exception e) {
            setNetError();
            return;
        }
        // If the texture is not ready yet, the surface callback attaches the surface when it
        // arrives.
        if (surface != null) player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            hideState();
            preview.setVisibility(GONE);
            if (startPlay) {
                mp.start();
                playing(true);
            }
        });
        player.setOnCompletionListener(mp -> {
            playing(false);
            if (playComplete != null) playComplete.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setNetError();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        player.prepareAsync();
        // Removing the callback before posting keeps a single progress loop however often
        // startPlay runs.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /** Starts the next video of a list from its beginning. */
    public void setPlayCheck() {
        startPlay = true;
    }

    /** Jumps to a place (ms) of the loaded video; false when none is loaded. */
    public boolean seekTo(long ms) {
        // Rejects positions outside 0 to the duration: with a 30000 ms video, seekTo(45000)
        // returns false and the position stays put. The int cast cannot overflow, because the
        // duration is itself an int.
        if (!isParam() || ms < 0 || ms > player.getDuration()) return false;
        player.seekTo((int) ms);
        return true;
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            playing(false);
        }
    }

    /** Pauses; with resetProgress the video goes back to its start. */
    public void setPauseShow(boolean resetProgress) {
        pause();
        // Seeking to 0 after the pause leaves the video paused at its start; with no prepared
        // player, only the pause is attempted.
        if (resetProgress && isParam()) player.seekTo(0);
    }

    public void showNoVideo() {
        release();
        showState(R.string.No_video, false);
    }

    public void setNetError() {
        release();
        showState(R.string.NO_NETWORK_4, true);
    }

    public void showRefresh() {
        showState(R.string.LOADING, false);
    }

    /** Saves the picture shown to the album (when it shows one). */
    public void takePic(boolean toAlbum) {
        // getBitmap gives null while no surface texture is available, and then nothing is saved;
        // with toAlbum false, the frame is taken but not kept.
        Bitmap bitmap = textureView.getBitmap();
        if (bitmap != null && toAlbum) BitmapUtil.savePic(getContext(), bitmap);
    }

    public void onResume(boolean play) {
        // Resumes only a prepared player; before preparation, the startPlay flag in the prepared
        // callback decides instead.
        if (play && isParam()) {
            player.start();
            playing(true);
        }
    }

    public void onPause() {
        pause();
    }

    public void onDestory() {
        // Clears all posted callbacks, including the progress loop, before releasing the player.
        handler.removeCallbacksAndMessages(null);
        release();
    }

    private void playing(boolean playing) {
        if (stateListener != null) stateListener.onStateChange(playing);
    }

    private void release() {
        // Cleared before the release, so any later progress tick or pause treats the player as
        // gone.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
            // The state listener hears false only when a player existed, so repeated releases stay
            // silent.
            playing(false);
        }
    }

    private void showState(int text, boolean retry) {
        state.setText(text);
        state.setTag(text);
        state.setVisibility(VISIBLE);
    }

    private void hideState() {
        state.setVisibility(GONE);
    }
}
