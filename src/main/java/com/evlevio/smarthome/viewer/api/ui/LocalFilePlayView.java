/*
 * Plays one local recorded file inside a FrameLayout that holds a render view, a seek bar, current
 * and total time labels, a play/pause button, a speaker button and a control group that taps show
 * or hide. startPlay loads the file's parameters, sets up the stream with a first-frame callback
 * and a close callback, and then starts the local stream, whose timestamp callback moves the seek
 * bar and the time label. The field platStatus is shared by the button handlers and the stream
 * callbacks, and it decides whether a tap resumes, pauses or restarts playback. The seek bar works
 * on a 0–1000 per-mille scale of totalDuration in milliseconds. The hosting context must be an
 * Activity, because pressing back finishes it.
 */
package com.evlevio.smarthome.viewer.api.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

public class LocalFilePlayView extends FrameLayout {
    private final String TAG = "LocalFilePlayView";
    private String fileName;
    /**
     * Filled by startPlay as the file's duration times 1000, so a 60-second file gives 60000.
     */
    private int totalDuration; // ms
    private ImageView playControlIv, speakerIv;
    private Group controlGroup;
    private ZJMediaRenderView playView;
    private SeekBar seekBar;
    private TextView curTimeTv, totalDurTv;
    private Context mContext;
    private boolean isMute;

    public LocalFilePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LocalFilePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LocalFilePlayView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Stops the stream and releases the render view before finishing the Activity. The cast fails
     * unless the view was created with an Activity context.
     */
    private void backPressed() {
        ZJLog.i(TAG, "backPressed");
        stopPlay();
        destroy();
        ((Activity) mContext).finish();
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.hm_local_play_main, this, true);
        playView = rootView.findViewById(R.id.render_view);
        seekBar = rootView.findViewById(R.id.seekBar);
        curTimeTv = rootView.findViewById(R.id.cur_time_tv);
        totalDurTv = rootView.findViewById(R.id.total_duration_tv);
        RelativeLayout topLayout = rootView.findViewById(R.id.back_rl);
        playControlIv = rootView.findViewById(R.id.play_control_iv);
        speakerIv = rootView.findViewById(R.id.speaker_iv);
        controlGroup = rootView.findViewById(R.id.control_group);

        topLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });

        playControlIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // From PLAYING a tap pauses the stream. From PAUSE it resumes. From STOP with a
                // known file it restarts from the beginning through startPlay.
                if (platStatus == PlayState.PLAYING) {
                    platStatus = PlayState.PAUSE;
                    playControlIv.setImageResource(R.drawable.play_video_selector);
                    playView.pauseRecordStream();
                } else {
                    playControlIv.setImageResource(R.drawable.pause_video_selector);
                    if (platStatus == PlayState.STOP && !TextUtils.isEmpty(fileName)) {
                        // startPlay runs before platStatus is set to PLAYING below, because its
                        // guard refuses to do anything while the state is PLAYING or PAUSE.
                        startPlay(fileName);
                    } else {
                        playView.resumeRecordStream();
                    }
                    platStatus = PlayState.PLAYING;
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ZJLog.i(TAG, "onProgressChanged progress:" + progress + ",fromUser:" + fromUser);
                if (fromUser) {
                    // Progress is per-mille of the duration: progress 250 of a 60000 ms file gives
                    // 250 * 60000 / 1000 = 15000 ms. The long cast keeps the product from
                    // overflowing int. Only the label changes while dragging, and the actual seek
                    // waits for the touch to end.
                    int timestamp = (int) ((long) progress * totalDuration / 1000);
                    String curTime = ZJUtil.generateTime(timestamp);
                    ZJLog.i(TAG, "onProgressChanged");
                    curTimeTv.setText(curTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ZJLog.i(TAG, "onStartTrackingTouch " + seekBar.getProgress());
                // Hides the play/pause button for the duration of the drag. In this class only
                // onFirstVideoFrameShow makes it visible again.
                playControlIv.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int timestamp = (int) ((long) seekBar.getProgress() * totalDuration / 1000);
                ZJLog.i(TAG, "onStopTrackingTouch " + seekBar.getProgress() + ",timestamp:" + timestamp);
                // Uses the same per-mille conversion as onProgressChanged, then treats playback as
                // running from the new position.
                playView.seekLocalFileStream(timestamp);
                platStatus = PlayState.PLAYING;
                playControlIv.setImageResource(R.drawable.pause_video_selector);
            }
        });
    }

    /**
     * Starts at STOP, so the first startPlay passes its guard.
     */
    private PlayState platStatus = PlayState.STOP;

    private enum PlayState {
        PLAYING,
        PAUSE,
        STOP
    }


    /**
     * Releases the render view. backPressed calls it after stopPlay.
     */
    public void destroy() {
        ZJLog.i(TAG, "destroy");
        playView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same teardown as the top bar and is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void startPlay(String fileName) {
        ZJLog.i(TAG, "startPlay fileName: " + fileName + ",platStatus:" + platStatus);
        // Only STOP gets through, so a repeated call during playback or pause is ignored. stopPlay
        // or a CLOSE event must happen first.
        if (platStatus != PlayState.PLAYING && platStatus != PlayState.PAUSE) {
            this.fileName = fileName;
            LocalFileParam localFileParam = playView.getLocalFileParam(fileName);
            // getDuration is multiplied by 1000 to get milliseconds, so it is taken to be in
            // seconds.
            totalDuration = localFileParam.getDuration() * 1000;
            totalDurTv.setText(ZJUtil.generateTime(totalDuration));
            ZJLog.i(TAG, "localFileParam: " + localFileParam.toString());
            playView.initStream(fileName, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                @Override
                public void onFirstVideoFrameShow() {
                    ZJLog.i(TAG, "onFirstVideoFrameShow");
                    // The state becomes PLAYING only once the first frame is shown. Sound is
                    // switched on each time, so isMute and the speaker icon start out matching.
                    platStatus = PlayState.PLAYING;
                    playControlIv.setVisibility(VISIBLE);
                    playControlIv.setImageResource(R.drawable.pause_video_selector);
                    playView.stopMute();
                    speakerIv.setImageResource(R.drawable.hm_speaker_on);
                    isMute = false;
                }
            }, new ZJMediaRenderView.PlayCallback() {
                @Override
                public void onPlayState(VODTypeEnum vodTypeEnum, int nResult) {
                    ZJLog.i(TAG, "onPlayState vodType:" + vodTypeEnum + ",error:" + nResult);
                    // When the stream closes, the bar is set to the end and the state to STOP, so
                    // the next tap on play restarts through startPlay instead of resuming.
                    if (vodTypeEnum == VODTypeEnum.CLOSE) {
                        platStatus = PlayState.STOP;
                        seekBar.setProgress(1000);
                        curTimeTv.setText(ZJUtil.generateTime(totalDuration));
                        playControlIv.setImageResource(R.drawable.play_video_selector);
                    }
                }
            });
            playView.startLocalFileStream(new ZJMediaRenderView.TimeStampChangedCallback() {
                @Override
                public void onTimeStampChanged(long curTimestamp) {
                    String curTime = ZJUtil.generateTime(curTimestamp);
                    // Converts the timestamp back to per-mille: 15000 ms of 60000 ms gives
                    // round(0.25 * 1000) = 250.
                    int progress = Math.round((float) curTimestamp / (float) totalDuration * 1000);
                    curTimeTv.setText(curTime);
                    seekBar.setProgress(progress);
                    ZJLog.i(TAG, "onTimeStampChanged timestamp: " + curTimestamp
                            + ",totalDuration:" + totalDuration
                            + ",curTime: " + curTime + ",progress: " + progress);
                }
            });
            // Taps on the render view and on this layout both show or hide the controls. These
            // listeners are set on each successful startPlay and replace the earlier ones.
            playView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controlGroup.getVisibility() == View.VISIBLE) {
                        controlGroup.setVisibility(View.GONE);
                    } else {
                        controlGroup.setVisibility(View.VISIBLE);
                    }
                }
            });
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controlGroup.getVisibility() == View.VISIBLE) {
                        controlGroup.setVisibility(View.GONE);
                    } else {
                        controlGroup.setVisibility(View.VISIBLE);
                    }
                }
            });

            speakerIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isMute is flipped after the call so that it matches the icon just set.
                    if (isMute) {
                        playView.stopMute();
                        speakerIv.setImageResource(R.drawable.hm_speaker_on);
                    } else {
                        playView.startMute();
                        speakerIv.setImageResource(R.drawable.hm_speaker_off);
                    }
                    isMute = !isMute;
                }
            });
        }
    }

    public void stopPlay() {
        ZJLog.i(TAG, "stopPlay");
        // Setting STOP lets a later startPlay pass its guard.
        platStatus = PlayState.STOP;
        playView.stopStream();
    }

}
