/*
 * Connects Android's AudioTrack and AudioRecord to a native audio engine and the viewer stream
 * SDK, for live listening and two-way talk with a camera device. activateVoice records the
 * context, device and live stream, then calls restartAudio, which runs initAudio: it creates the
 * devices, sets the push audio format, sets the static running flag and queues two loops on the
 * shared executor. playBufferLoop pulls decoded frames for liveStreamId and passes them to the
 * native player. sendAudioLoop takes processed capture samples from native code, can pitch-shift
 * them, pushes them upstream and reports loudness on the main thread. The flags isPlayAudio,
 * isRecordAudio, isRevStream and running are shared across these threads; the public pause, resume
 * and release calls post their work to the main looper.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.util.PhoneUtils;
import com.evlevio.smarthome.viewer.util.ThreadTools;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音频设备
 */
public final class AudioDevice {

    private final String logTag = "AudioDevice";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object to another thread.
     */
    private static volatile AudioDevice instance;
    private Context context;
    /**
     * Capture rate in Hz for AudioRecord; initAudio also sends it as the push-stream sample rate.
     */
    private int sampleRate = 8000;

    private String deviceId;
    private int liveStreamId; //直播音效channel
    /**
     * Zero means no upstream talk stream is open; the pause and release paths test it before
     * stopping the push and removing its callback.
     */
    private int revStreamId; //对讲录制音效channel
    /**
     * Estimate, in 16-bit samples, of audio written to the track but not yet played; playAudio
     * adds written samples and subtracts the head's advance.
     */
    private int playbackWritten = 0;
    private int playedSamples = 0;
    /**
     * Last value of AudioTrack.getPlaybackHeadPosition seen by playAudio, used to turn the
     * absolute head position into a per-call delta.
     */
    private int lastPlaybackHeadPosition = 0;
    private AudioRecord audioRecord = null;
    private AudioTrack audioTrack = null;
    /**
     * True while decoded frames should reach the speaker; playBufferLoop drops frames while it is
     * false.
     */
    private boolean isPlayAudio;
    private boolean isRecordAudio;
    /**
     * Set by resumeAudioRecordRevStream; while true, resumeAudioRecord, pauseAudioRecord and
     * releaseAudio return early or cut short, and only destroyAudio clears it.
     */
    private boolean isRevStream;
    /**
     * Both loops keep running only while this is true; initAudio sets it, and releaseAudio and
     * destroyAudio clear it so the loops exit at their next check.
     */
    private static boolean running;
    private List<Integer> streamIds = new CopyOnWriteArrayList<>(); //当前所有的通道Id
    /**
     * Volume callbacks keyed by device id; resumeAudioRecord and resumeAudioRecordInCall copy the
     * entry for the current deviceId into talkVolumeCallback.
     */
    private Map<String, ZJMediaRenderView.TalkVolumeCallback> talkVolumeCallbackMap = new ConcurrentHashMap<>();

    // 声音大小变化回调
    private ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    // 声音格式
    private AudioEncTypeEnum encType = AudioEncTypeEnum.G711U;

    // 播放采样率
    private int playSampleRate = 8000;

    // 主线程
    private final Handler mainHandler = new MainHandler(Looper.getMainLooper());

    /**
     * Volatile because the guard in playBufferRunnable reads it from whichever pool thread runs
     * the runnable.
     */
    private volatile boolean playBufferLoopRunning = false;
    private boolean sendLoopRunning = false;

    /**
     * The lock is the runnable object itself, so two pool threads that run it at the same time
     * cannot both pass the check; the second returns and only one playBufferLoop runs.
     */
    private Runnable playBufferRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (playBufferLoopRunning) {
                    return;
                }
                playBufferLoopRunning = true;
            }
            playBufferLoop();
        }
    };
    /**
     * Skips the start when a send loop has already set sendLoopRunning.
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            if (!sendLoopRunning) {
                sendAudioLoop();
            }
        }
    };

    /**
     * Buffer and frame size: 2048 bytes for the play staging buffers, 2048 shorts for decoded
     * frames.
     */
    private static int SIZE = 2048;

    /**
     * Direct buffers that playAudio and recordAudio stage through; the 320-byte capture buffer
     * matches recBytes exactly.
     */
    private ByteBuffer _playBuffer = ByteBuffer.allocateDirect(SIZE);
    private ByteBuffer _recBuffer = ByteBuffer.allocateDirect(320);

    private byte [] playBytes = new byte[SIZE];
    private byte [] recBytes = new byte[320];

    //audio filepath
    private String audioFilePath,revAudioFilePath;
    private DataOutputStream audioFileStream,revAudioFileStream;

    private NoiseSuppressor noiseSuppressor;
    //是否开启变声
    boolean soundChangeEnabled;
    /**
     * Set by startChangeSound and used by sendAudioLoop only while soundChangeEnabled is true.
     */
    JNISoundTouch soundTouch;

    /**
     * Runs the native init first, then, when NativeMedia.b is true, prepares two PCM dump files
     * under the app's files directory in a Care folder: one for played audio and one for sent
     * audio.
     */
    private AudioDevice() {
        init();

        if (NativeMedia.b) {
            audioFilePath = ZJViewerSdkImpl.getInstance().getContext().getFilesDir().getAbsolutePath() + "/Care/" + "audio.pcm";
            revAudioFilePath = ZJViewerSdkImpl.getInstance().getContext().getFilesDir().getAbsolutePath() + "/Care/" + "revAudio.pcm";
            try {
                File file = new File(audioFilePath);
                // Removes any non-empty file from a previous instance so each dump starts empty.
                if (file.exists() && file.length() > 0) {
                    file.delete();
                }
                file.createNewFile();

                File revFile = new File(revAudioFilePath);
                if (revFile.exists() && revFile.length() > 0) {
                    revFile.delete();
                }
                revFile.createNewFile();

                audioFileStream = new DataOutputStream(new FileOutputStream(file));
                revAudioFileStream = new DataOutputStream(new FileOutputStream(revFile));

            } catch (IOException e1) {
                e1.getMessage();
                e1.printStackTrace();
            }
        }

    }

    /**
     * Double-checked locking: the unlocked check avoids the lock once the instance exists, and the
     * locked check stops two threads from each building one.
     */
    public static AudioDevice getInstance() {
        if (instance == null) {
            synchronized (AudioDevice.class) {
                if (instance == null) {
                    instance = new AudioDevice();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores an empty id or a null callback; a second call with the same id replaces the first
     * entry.
     */
    public void setTalkVolumeCallback(String deviceId, ZJMediaRenderView.TalkVolumeCallback volumeCallback) {

        if (TextUtils.isEmpty(deviceId) || volumeCallback == null) {
            return;
        }
        if (!TextUtils.isEmpty(deviceId)) {
            talkVolumeCallbackMap.put(deviceId, volumeCallback);
        }
    }

    /**
     * 将short数组转换成byte类型数组
     */
    public static byte[] ShortArray2byteArray(short[] data) {
        // Writes each short little-endian, low byte first; for example 0x1234 becomes {0x34,
        // 0x12}.
        byte[] results = new byte[data.length * 2];
        int[] move = {0, 8};
        for (int i = 0; i < data.length; i++) {
            results[i * 2] = (byte) ((data[i] >>> move[0]) & 0XFF);
            results[i * 2 + 1] = (byte) ((data[i] >>> move[1]) & 0XFF);
        }
        return results;
    }

    /**
     * 将byte数组转换成short类型数组
     */
    public static short[] byteArray2ShortArray(byte[] data) {
        // Reverses ShortArray2byteArray: {0x34, 0x12} gives 0x1234; an odd last byte is ignored
        // because the length is halved.
        short[] retVal = new short[data.length / 2];
        int a, b;
        for (int i = 0; i < retVal.length; i++) {
            // The 0xFF mask stops sign extension, so byte 0x80 adds 128 instead of a negative
            // value that would corrupt the high byte.
            a = (0x00000000 | ((data[i * 2] & 0x000000FF) << 0));
            b = (0x00000000 | ((data[i * 2 + 1] & 0x000000FF) << 8));
            retVal[i] = (short) (a | b);
        }
        return retVal;
    }

    /**
     * Sets the active callback directly; the resume methods fetch one from the map only while this
     * field is null.
     */
    public void setTalkVolumeCallbackToFiled(ZJMediaRenderView.TalkVolumeCallback volumeCallback) {
        talkVolumeCallback = volumeCallback;
    }

    /**
     * 设置对讲相关参数
     */
    public void setAudioParam(AudioParamBean info) {

        // A null bean is ignored and leaves the previous encoding in place; only the encoding type
        // is taken from it.
        if (null == info) {
            return;
        }
        encType = info.getEncType();
    }

    private void createAudioTrack() {
        // Rounds the platform minimum up to a multiple of 4096, and uses 4096 when the query
        // fails. For example 3528 becomes 4096, 4100 becomes 8192 and 8192 stays as it is.
        int playMinBufSize = AudioTrack.getMinBufferSize(playSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        ZJLog.e(logTag, "createTracker getMinBufferSize: " + playMinBufSize);
        if (playMinBufSize == AudioTrack.ERROR_BAD_VALUE || playMinBufSize == AudioTrack.ERROR) {
            playMinBufSize = 4096;
        } else {
            if(playMinBufSize % 4096 != 0) {
                playMinBufSize = 4096 * (playMinBufSize / 4096 + 1);
            }
        }
        ZJLog.i(logTag, "createTracker use minBufSize: " + playMinBufSize);
        try {
            // API 23 and above use the builder with media usage attributes; older versions use the
            // legacy stream-type constructor, with the same mono 16-bit streaming format.
            if (Build.VERSION.SDK_INT >= 23) {
                audioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                .build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(playSampleRate)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(playMinBufSize)
                        .build();
            } else {
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                        playSampleRate,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        playMinBufSize, // buffer size
                        AudioTrack.MODE_STREAM);
            }
        } catch (Exception e) {
            // If construction throws, audioTrack is not assigned by this call, so callers rely on
            // their null checks.
            ZJLog.e(logTag, "init audio play fail:" + e.getMessage());
            return;
        }
        // A track that failed to initialize is released and nulled, so later code treats it as
        // missing instead of calling play on it.
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            // AudioTrack没有初始化完成，需要手动释放资源
            audioTrack.release();
            audioTrack = null;
            ZJLog.e(logTag, "init audio play state = AudioTrack.STATE_INITIALIZED");
            return;
        }
    }

    /**
     * Returns -2 when playback is off and -1 after a short write; otherwise it returns the
     * estimated unplayed sample count, which it reports only while not recording and reports as 0
     * while recording.
     */
    private int playAudio(int nSize) {
        int numBytesPlayed = 0;
        try {
            if (isPlayAudio == false) {
                return -2;
            }
            if (_playBuffer.remaining() > playBytes.length) {//Buffer.clear()把position 设为 0， limit 设为容量 capacity。即可以理解为清空了 Buffer 。
                _playBuffer.clear();
            }
            // Copies the whole staging buffer into playBytes; only the first nSize bytes are then
            // written, and rewind lets the next call read from the start again.
            _playBuffer.get(playBytes);
            int res = audioTrack.write(playBytes, 0, nSize);//nSize 表示播放多少个字节

            _playBuffer.rewind();
            // Turns bytes into mono 16-bit samples: a 640-byte write adds 320.
            playbackWritten += res >> 1; // 1 channel, 2 bytes per sample
            int currPos = audioTrack.getPlaybackHeadPosition();
            // The head position is a 32-bit counter that can wrap; after a wrap the baseline
            // restarts at 0 so the delta stays positive.
            if (currPos < lastPlaybackHeadPosition) { // 32 to 0 turnaround
                lastPlaybackHeadPosition = 0;
            }
            // Subtracts the samples the hardware has played since the last call. For example, 320
            // written while the head moves from 1000 to 1160 leaves 160 more pending.
            playbackWritten -= currPos - lastPlaybackHeadPosition;
            lastPlaybackHeadPosition = currPos;
            if (!isRecordAudio) {
                numBytesPlayed = playbackWritten;
            }
            if (res != nSize) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numBytesPlayed;
    }

    /**
     * Returns -2 when capture is off and -1 on a short read; otherwise it returns playbackWritten,
     * the playback backlog, not the number of bytes read.
     */
    private int recordAudio(int nSize) {
        try {
            if (isRecordAudio == false) {
                return -2;
            }
            _recBuffer.rewind();
            int recBytesRead = audioRecord.read(recBytes, 0, nSize);
            // After the rewind, all 320 bytes of recBytes fill _recBuffer, including any bytes
            // beyond nSize from earlier reads.
            _recBuffer.put(recBytes);
            if (recBytesRead != nSize) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playbackWritten;
    }

    /**
     * 激活语音
     */
    public void activateVoice(Context context, String deviceId, int streamId) {
        this.context = context;

        // In rev-stream mode only the two devices are released, not through releaseAudioInCall, so
        // the native engine and the caller-supplied revStreamId stay in place.
        if (isRevStream) {
            if (liveStreamId != streamId) {
                if (audioTrack != null) {
                    audioTrack.release();
                    audioTrack = null;
                }
                if (audioRecord != null) {
                    audioRecord.release();
                    audioRecord = null;
                }
                this.deviceId = deviceId;
                liveStreamId = streamId;
                restartAudio();
            }
            return;
        }

        ZJLog.i(logTag, "activateVoice liveStreamId:" + liveStreamId + ",streamId:" + streamId + ",deviceId:" + deviceId);
        if (liveStreamId != streamId) {
            // A live stream id of 0 means nothing was active, so there is nothing to release
            // before the first activation.
            if (liveStreamId != 0) {
                releaseAudioInCall(); //销毁音频播放
            }
            this.deviceId = deviceId;
            liveStreamId = streamId;
            restartAudio();
        }
    }

    /**
     * 添加通道Id
     */
    public void addStreamId(int streamId) {
        // Keeps ids unique; the copy-on-write list lets playBufferLoop iterate a snapshot while
        // ids are added or removed.
        try {
            if (!streamIds.contains(streamId)) {
                streamIds.add(streamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除音频播放
     */
    public void destroyAudio() {
        // Locks on the interned literal "voice", so this block excludes any other code in the
        // process that synchronizes on the same literal.
        synchronized ("voice") {
            if (NativeMedia.b) {
                try {
                    if (audioFileStream != null) {
                        audioFileStream.close();
                        audioFileStream = null;
                    }
                    if (revAudioFileStream != null) {
                        revAudioFileStream.close();
                        revAudioFileStream = null;
                    }
                } catch (IOException e1) {
                    e1.getMessage();
                }
            }
            // Clearing running first makes both loops leave their while conditions; the resets
            // that follow leave the next activateVoice starting from no live stream, no talk and
            // no rev-stream mode.
            running = false;
            liveStreamId = 0;
            ZJLog.i(logTag, "destroyAudio talkVolumeCallbackMap = "+ talkVolumeCallbackMap.size());
            isPlayAudio = false;
            isRecordAudio = false;
            isRevStream = false;
            streamIds.clear();
            // Device and push-stream release runs before the native destroy, so native stop is
            // still called on a live engine.
            releaseAudioInCall();
            //去除Native库的音频播放相关内容
            destroy();
            talkVolumeCallbackMap.clear();
            // Drops the two runnables from the pool if they are still queued, so a stale loop
            // cannot start after teardown.
            ThreadTools.Companion.getInstance().getExecutorPool().remove(playBufferRunnable);
            ThreadTools.Companion.getInstance().getExecutorPool().remove(sendRunnable);
        }
    }

    /**
     * 获取音频流
     */
    public int getRevStreamId() {
        return revStreamId;
    }

    /**
     * 停止播放
     */
    public void pauseAudioPlay() {
        // Posted to the main looper, so the pause happens after any earlier posted resume. The
        // flag is cleared before pause and flush so playBufferLoop stops feeding frames, and flush
        // discards audio already queued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "pauseAudioPlay threadName = " + Thread.currentThread().getId());
                if (isPlayAudio) {
                    if (audioTrack != null) {
                        isPlayAudio = false;
                        stopPlay();
                        audioTrack.pause();
                        audioTrack.flush();
                    }
                    _playBuffer.clear();
                    _recBuffer.clear();
                }
            }
        });
    }

    /**
     * 停止录音
     */
    public void pauseAudioRecord() {

        // Ignored in rev-stream mode; pauseAudioRecordRevStream handles that case without closing
        // the caller's stream.
        if (isRevStream) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "pauseAudioRecord threadName = " + Thread.currentThread().getId());
                isRecordAudio = false;

                if (talkVolumeCallback != null) {
                    // Sends -2 as the "talk stopped" value, then drops the callback so the next
                    // resume fetches the current one from the map.
                    talkVolumeCallback.onProgressChange(-2);
                    talkVolumeCallback = null;
                }

                stopRecord();

                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Closes the push stream opened by resumeAudioRecord and unregisters the callback
                // added under that id.
                if (revStreamId != 0) {
                    ZJViewerSdk.getInstance().getStreamInstance().stopPushAudioStream(revStreamId);
                    NativeInternal.getInstance().removeCallback(revStreamId);
                    revStreamId = 0;
                }

                if (soundTouch != null) {
                    soundTouch.clear();
                }
            }
        });
    }

    /**
     * Same capture shutdown as pauseAudioRecord, but leaves revStreamId and its push stream open
     * because the caller supplied that stream, and keeps isRevStream set.
     */
    public void pauseAudioRecordRevStream() {

        mainHandler.post(() -> {
            ZJLog.i(logTag, "pauseAudioRecordRevStream threadName = " + Thread.currentThread().getId());
            isRecordAudio = false;

            if (talkVolumeCallback != null) {
                talkVolumeCallback.onProgressChange(-2);
                talkVolumeCallback = null;
            }

            stopRecord();

            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (soundTouch != null) {
                soundTouch.clear();
            }
        });
    }

    /**
     * 释放音频资源
     */
    public void releaseAudio() {
        // Cleared on the calling thread so the loops start winding down before the posted teardown
        // runs; in rev-stream mode only the live stream is dropped and the devices are kept.
        running = false;
        if (isRevStream) {
            liveStreamId = 0;
            return;
        }

        mainHandler.post(() -> {
            try {
                ZJLog.i(logTag, "releaseAudio enter threadName = " + Thread.currentThread().getId());
                // The native engine is stopped before the Java devices are released.
                stop();
                liveStreamId = 0;

                if (audioTrack != null) {
                    audioTrack.release();
                    audioTrack = null;
                }

                if (audioRecord != null) {
                    audioRecord.release();
                    audioRecord = null;
                }

                if (revStreamId != 0) {
                    ZJViewerSdk.getInstance().getStreamInstance().stopPushAudioStream(revStreamId);
                    NativeInternal.getInstance().removeCallback(revStreamId);
                    revStreamId = 0;
                }
                ZJLog.i(logTag, "releaseAudio return threadName = " + Thread.currentThread().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 删除通道Id
     */
    public void removeStreamId(int streamId) {
        // Integer.valueOf makes remove(Object) apply; a bare int would call remove(int index) and
        // remove by position instead.
        try {
            if (streamIds != null) {
                if (streamIds.contains(streamId)) {
                    streamIds.remove(Integer.valueOf(streamId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放音频
     */
    public void resumeAudioPlay() {
        // Does nothing if the track was never created or was released; the flag is set only after
        // play succeeds.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "resumeAudioPlay audioPlay:" + audioTrack + ",isPlayAudio:" + isPlayAudio);
                if (!isPlayAudio) {
                    if (audioTrack != null) {
                        audioTrack.play();
                        isPlayAudio = true;
                        startPlay();
                    }
                }
            }
        });
    }

    /**
     * The instance must be non-null: sendAudioLoop calls it without a check whenever
     * soundChangeEnabled is true.
     */
    public void startChangeSound(JNISoundTouch soundTouch) {
        this.soundTouch = soundTouch;
        soundChangeEnabled = true;
    }

    /**
     * Keeps the soundTouch instance, so the pause methods can still clear its pending samples.
     */
    public void stopChangeSound() {
        soundChangeEnabled = false;
    }

    /**
     * 开启录音
     */
    public void resumeAudioRecord(IMediaStreamStateCallback callback) {
        // Returns at once in rev-stream mode. Otherwise, on the main thread, it creates and starts
        // the recorder if needed, sets the volume callback and native capture, opens a push stream
        // for deviceId, and registers the given state callback under the new stream id.
        if (isRevStream) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "resumeAudioRecord threadName = " + Thread.currentThread().getId() + "  deviceId = " + deviceId);
                if (audioRecord == null) {
                    createAudioRecord();
                }
                if (audioRecord != null) {
                    audioRecord.startRecording();
                }
                if (talkVolumeCallback == null && !TextUtils.isEmpty(deviceId)) {
                    talkVolumeCallback = talkVolumeCallbackMap.get(deviceId);
                }
                // Set even when no recorder could be created, for example before activateVoice has
                // supplied a context.
                isRecordAudio = true;
                startRecord();
                // Opening the stream and registering its callback hold the BottomGLRenderer class
                // lock together, so code locking that class sees both steps done or neither.
                synchronized (BottomGLRenderer.class) {
                    revStreamId = ZJViewerSdk.getInstance().getStreamInstance().startPushStream(deviceId, 0, -1);
                    BaseTask baseTask = new BaseTask(revStreamId, BaseTask.TASK_TYPE_STREAM, callback);
                    NativeInternal.getInstance().addCallback(revStreamId, baseTask);
                }
            }
        });
    }

    /**
     * Uses the caller's stream id instead of opening a push stream; setting isRevStream makes the
     * plain record calls and releaseAudio take their short paths until destroyAudio.
     */
    public void resumeAudioRecordRevStream(int streamId) {
        mainHandler.post(() -> {
            ZJLog.i(logTag, "resumeAudioRecordRevStream threadName = " + Thread.currentThread().getId() + "  deviceId = " + deviceId);
            if (audioRecord == null) {
                createAudioRecord();
            }
            if (audioRecord != null) {
                audioRecord.startRecording();
            }
            isRecordAudio = true;
            isRevStream = true;
            startRecord();
            revStreamId = streamId;
        });
    }

    // ================================ 私有方法 ====================================

    /**
     * 初始化播放和采集设备
     */
    private void initAudio() {
        // Builds everything for the current deviceId: native init, recorder, track, volume clamp
        // and push format, then sets running and starts the native engine with (true, false).
        try {
            init();
            ZJLog.i(logTag, "initAudio");

            createAudioRecord();

            createAudioTrack();

            adjustVolume();

            // The push encoding comes from the device's reported audio decode ability; the stored
            // encType is not used here.
            int audOptMask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getAudioDecAbility();
            AudioParamBean para = new AudioParamBean(AudioEncTypeEnum.valueOfInt(audOptMask).intValue(), sampleRate, 1, 16);
            para.toString();
            ZJViewerSdk.getInstance().getStreamInstance().setPushAudioParam(para);
            running = true;
            start(true, false);

            // If isPlayAudio is set but no track was created, the resulting exception is caught
            // and the rest of the setup is skipped.
            if (isPlayAudio) {
                audioTrack.play();
                startPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the loops are scheduled even when setup failed part way.
        scheduleThreads();
    }

    /**
     * Only lowers the music stream to its maximum if it is above it; flag 0 shows no volume UI.
     */
    private void adjustVolume() {
        if (context != null) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int cur = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            ZJLog.i(logTag, "vol cur:" + cur + ",max:" + max);
            if (cur > max) {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
            }
        }
    }

    /**
     * Removing before executing stops duplicate queued copies; a loop that is already running
     * keeps going, and the playBufferRunnable guard stops a second play loop.
     */
    private void scheduleThreads() {
        ThreadTools.Companion.getInstance().getExecutorPool().remove(playBufferRunnable);
        ThreadTools.Companion.getInstance().getExecutorPool().remove(sendRunnable);
        ThreadTools.Companion.getInstance().getExecutorPool().execute(playBufferRunnable);
        ThreadTools.Companion.getInstance().getExecutorPool().execute(sendRunnable);
    }

    /**
     * 停止播放
     */
    private void pauseAudioPlayInCall() {
        // Runs synchronously on the caller's thread; restartAudio uses it to apply the current
        // play flag right after init.
        ZJLog.i(logTag, "pauseAudioPlayInCall");
        if (isPlayAudio) {
            if (audioTrack != null) {
                isPlayAudio = false;
                stopPlay();
                audioTrack.pause();
                audioTrack.flush();
            }
        }
    }

    /**
     * 停止录音
     */
    private void pauseAudioRecordInCall() {
        // Synchronous version of pauseAudioRecord; in rev-stream mode the caller-owned stream
        // stays open, and the push callback is not unregistered here.
        ZJLog.i(logTag, "pauseAudioRecordInCall");
        isRecordAudio = false;

        if (talkVolumeCallback != null) {
            talkVolumeCallback.onProgressChange(-2);
            talkVolumeCallback = null;
        }

        stopRecord();

        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (revStreamId != 0 && !isRevStream) {
            ZJViewerSdk.getInstance().getStreamInstance().stopPushAudioStream(revStreamId);
            revStreamId = 0;
        }

        if (soundTouch != null) {
            soundTouch.clear();
        }
    }

    /**
     * 释放音频资源
     */
    private void releaseAudioInCall() {
        // Order matters: the native engine stops first, then the track, recorder and noise
        // suppressor are released, then the push stream is closed. The play and record flags are
        // left untouched so restartAudio can apply them again.
        try {
            ZJLog.i(logTag, "releaseAudioInCall enter threadName = " + Thread.currentThread().getId());
            stop();
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }

            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }

            if (noiseSuppressor != null) {
                noiseSuppressor.release();
                noiseSuppressor = null;
            }

            if (revStreamId != 0) {
                ZJViewerSdk.getInstance().getStreamInstance().stopPushAudioStream(revStreamId);
                NativeInternal.getInstance().removeCallback(revStreamId);
                revStreamId = 0;
            }

            ZJLog.i(logTag, "releaseAudioInCall return threadName = " + Thread.currentThread().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放音频
     */
    private void resumeAudioPlayInCall() {
        // Resets the backlog estimate because the track is fresh; nothing happens if playback is
        // already on or no track exists.
        ZJLog.i(logTag, "resumeAudioPlayInCall");
        if (!isPlayAudio) {
            playbackWritten = 0;
            if (audioTrack != null) {
                audioTrack.play();
                isPlayAudio = true;
                startPlay();
            }
        }
    }

    /**
     * 开启录音
     */
    private void resumeAudioRecordInCall() {
        // Reopens the push stream only outside rev-stream mode, and, unlike resumeAudioRecord,
        // registers no state callback for it.
        ZJLog.i(logTag, "resumeAudioRecordInCall");
        if (audioRecord == null) {
            createAudioRecord();
        }
        if (audioRecord != null) {
            audioRecord.startRecording();
        }
        if (talkVolumeCallback == null && !TextUtils.isEmpty(deviceId)) {
            talkVolumeCallback = talkVolumeCallbackMap.get(deviceId);
        }
        isRecordAudio = true;
        startRecord();
        if (!isRevStream) {
            revStreamId = ZJViewerSdk.getInstance().getStreamInstance().startPushStream(deviceId, 0, -1);
        }
    }

    /**
     * Consumer loop on a pool thread: each pass drains frames for non-live streams, then plays one
     * decoded frame of the live stream. It exits when running is cleared, the thread is
     * interrupted or an exception is thrown.
     */
    private void playBufferLoop() {

        playBufferLoopRunning = true;

        short[] datas = new short[SIZE];
        byte[] data = new byte[SIZE];
        // Scratch output that getAudioFrame fills for the drained streams; its contents are never
        // read here.
        int[] audioInfo = new int[3];

        try {
            while (running) {

                if (Thread.currentThread().isInterrupted()) {
                    ZJLog.e(logTag, "--------------------------");
                    break;
                }

                // 拉取其他通道的音频帧，不播放
                for (int streamId : streamIds) {
                    if (!running) {
                        break;
                    }
                    // Frames of the non-live streams are fetched into the scratch array and
                    // dropped, so only liveStreamId reaches the speaker.
                    if (liveStreamId != streamId) {
                        ZJViewerSdk.getInstance().getStreamInstance().getAudioFrame(streamId, data, audioInfo);
                    }
                }

                // play frame
                if (liveStreamId != 0 && running) {
                    // recLen counts samples placed in datas, which holds at most SIZE (2048)
                    // shorts.
                    int recLen = ZJViewerSdk.getInstance().getStreamInstance().getAudioDecodedFrame(liveStreamId, datas);
                    if (recLen > 0 && isPlayAudio) {
                        if (NativeMedia.b && audioFileStream != null) {
                            // Converts the whole array, then writes only the recLen*2 valid bytes;
                            // 320 samples give 640 little-endian bytes.
                            byte[] byteData = ShortArray2byteArray(datas);
                            audioFileStream.write(byteData, 0, recLen * 2);
                        }

                        // The samples go to the native player, not to audioTrack directly.
                        putPlayData2(datas, recLen);

                        ZJMediaRenderView.setAudeoRate(recLen);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.i(logTag, e.toString());
        } finally {
            playBufferLoopRunning = false;
            ZJLog.i(logTag, "stop buffer thread");
        }
        playBufferLoopRunning = false;
    }

    /**
     * Producer loop for talk audio in 320-sample blocks, 40 ms at 8000 Hz. Each full block is sent
     * upstream and its loudness reported; when capture is off it polls every 500 ms.
     */
    private void sendAudioLoop() {
        short[] buffer = null;
        int aecLen;
        sendLoopRunning = true;
        try {
            buffer = new short[320];
            while (running && !Thread.currentThread().isInterrupted()) {
                if (isRecordAudio) {
                    aecLen = getAecData2(buffer, buffer.length);
                    // Partial blocks are skipped, so only complete 320-sample frames are pushed.
                    if (aecLen == buffer.length) {

                        short[] bufChanged;

                        //对数据进行变声
                        if (soundChangeEnabled) {
                            // receiveSamples can return an array of a different length; the push
                            // call below still passes buffer.length as the count.
                            soundTouch.putSamples(buffer, buffer.length);
                            bufChanged = soundTouch.receiveSamples();
                        } else {
                            bufChanged = buffer;
                        }

                        ZJViewerSdk.getInstance().getStreamInstance().writePushAudioFrame(bufChanged, buffer.length, NativeMedia.a);
                        double value = 0;
                        for (int i = 0; i < bufChanged.length; i++) {
                            // Sum of squares: a short squared is at most 32768² = 1,073,741,824,
                            // which fits in int before being added to the double.
                            value += bufChanged[i] * bufChanged[i];
                            if (NativeMedia.b && revAudioFileStream != null) {
                                // writeShort is big-endian, so reversing the bytes makes this dump
                                // little-endian like the playback dump.
                                revAudioFileStream.writeShort(Short.reverseBytes(bufChanged[i]));
                            }
                        }

                        // Mean power in decibels: 320 samples of value 100 give 10*log10(10000) =
                        // 40. Silence gives log10(0) = -Infinity, which casts to Integer.MIN_VALUE
                        // and fails the check below.
                        int volume = (int) (10 * Math.log10(value / aecLen));
                        // The local copy is the check before posting; the posted code reads the
                        // field again because a pause may have cleared it in between.
                        ZJMediaRenderView.TalkVolumeCallback callback = talkVolumeCallback;
                        if (volume >= 0 && callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != talkVolumeCallback) {
                                        talkVolumeCallback.onProgressChange(volume);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    Thread.sleep(500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(logTag, "audio send thread error:" + e.getMessage());
        } finally {
            sendLoopRunning = false;
            ZJLog.i(logTag, "stop send thread");
        }
        sendLoopRunning = false;
    }

    /**
     * 初始化audioRecord
     */
    private void createAudioRecord() {
        // Needs the context set by activateVoice; without it no recorder is made and audioRecord
        // keeps its current value.
        if (context == null) {
            return;
        }
        int recordMinBufSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        ZJLog.i(logTag, "createAudioRecord getMinBufferSize: " + recordMinBufSize);
        // The AudioTrack error constants share the AudioRecord values (-2 and -1); rounding works
        // as in createAudioTrack, for example 640 becomes 4096.
        if (recordMinBufSize == AudioTrack.ERROR_BAD_VALUE || recordMinBufSize == AudioTrack.ERROR) {
            recordMinBufSize = 4096;
        } else {
            if(recordMinBufSize % 4096 != 0) {
                recordMinBufSize = 4096 * (recordMinBufSize / 4096 + 1);
            }
        }
        ZJLog.i(logTag, "createAudioRecord use minBufSize: " + recordMinBufSize);
        try {
            // Samsung devices record from the raw mic source; others use VOICE_COMMUNICATION, the
            // platform's voice-call tuned input.
            if (PhoneUtils.getInstance().isSamsung()) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordMinBufSize);
            } else {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordMinBufSize);
            }
        } catch (Exception e) {
            ZJLog.e(logTag, "init audio record fail:" + e.getMessage());
            return;
        }
        // A recorder that failed to initialize is released and nulled, so the resume methods skip
        // startRecording.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // AudioRecord没有初始化完成，需要手动释放资源
            audioRecord.release();
            audioRecord = null;
            ZJLog.e(logTag, "init audio record state = AudioRecord.STATE_INITIALIZED");
            return;
        }
    }

    /**
     * 重启音频播放和采集，利用initAudio实现
     */
    private void restartAudio() {
        // initAudio does not touch the play and record flags, so the steps after it restore
        // whatever state was active before the stream switch.
        initAudio();
        if (isPlayAudio) {
            resumeAudioPlayInCall();
        } else {
            pauseAudioPlayInCall();
        }
        if (isRecordAudio) {
            resumeAudioRecordInCall();
        } else {
            pauseAudioRecordInCall();
        }
    }

    // ================================= 音频底层接口 ==================================

    /**
     * 初始化Native层
     */
    private native int init();

    /**
     * 销毁的接口
     */
    private native int destroy();

    /**
     * 开启Native库的播放和录音功能
     */
    private native int start(boolean on0, boolean on1);

    /**
     * 停止Native库的播放和录音功能
     */
    private native int stop();

    /**
     * 播放
     */
    private native int startPlay();

    /**
     * 停止播放
     */
    private native int stopPlay();

    /**
     * 录音
     */
    private native int startRecord();

    /**
     * 停止录音
     */
    private native int stopRecord();

    /**
     * 获取回音消除模块的数据
     */
    private native int getAecData2(short[] data, int len);

    /**
     * 放音模块传入远端数据
     */
    private native int putPlayData2(short[] data, int len);

    /**
     * Plain handler on the main looper; handleMessage adds nothing, so the class only runs posted
     * Runnables.
     */
    private static class MainHandler extends Handler {

        public MainHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

}
