// Stand-in for the JNI class of the media module of the camera library (libbusiness): not the
// vendor's code. The camera's streams are made here, in process: a generated test picture (moving
// bars with the device and the stream time) as the MJPEG frames of live, record and cloud streams,
// also handed out decoded (I420), silent audio at the camera's pace, talk streams that take the
// phone's audio, and MP4 files (Motion-JPEG) for local recording and range downloads. Stream states
// and answers reach the SDK through NativeInternal, as the real library's callbacks would.
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evlevio.smarthome.viewer.bean.HumanRegion;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeMedia {

    /**
     * Channel of the talk audio that AudioDevice pushes: 0, the camera's speaker.
     */
    public static int a = 0;
    /**
     * Whether AudioDevice also dumps the audio it plays and sends to files (debugging); off.
     */
    public static boolean b = false;

    static final int WIDTH = 640;
    static final int HEIGHT = 360;
    static final int FPS = 10;
    /**
     * Downloaded ranges hold one picture a second, which keeps their files small.
     */
    static final int DOWNLOAD_FPS = 1;
    private static final int AUDIO_SAMPLES = 320;
    /** The kinds of stream the test picture is made for (SmartCall's device stand-in draws its frames with it too). */
    public static final int KIND_LIVE = 0;
    public static final int KIND_RECORD = 1;
    public static final int KIND_CLOUD = 2;
    private static final int KIND_FILE = 3;
    private static final int KIND_TALK = 4;

    private static final NativeMedia INSTANCE = new NativeMedia();

    private final Map<Integer, Stream> streams = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NativeMedia");
        t.setDaemon(true);
        return t;
    });
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.JPEG;
    private AudioParamBean pushAudioParam = new AudioParamBean(AudioEncTypeEnum.G711U.intValue(), 8000, 1, 16);

    private static final class Stream {
        final int id;
        final int kind;
        final String deviceId;
        /** Stream time (ms of the day) when the clock was last set. */
        long baseTime;
        /** now() when the clock was last set. */
        long baseClock;
        boolean paused;
        int speed = 1;
        long nextFrameClock;
        long audioClock;
        int talkSamples;
        Mp4Writer recorder;
        String recordPath;
        Mp4Writer file;

        Stream(int id, int kind, String deviceId, long startTime) {
            this.id = id;
            this.kind = kind;
            this.deviceId = deviceId;
            baseTime = startTime;
            baseClock = now();
            audioClock = baseClock;
        }

        long time() {
            if (kind == KIND_LIVE) {
                return msOfDay(System.currentTimeMillis());
            }
            return paused ? baseTime : baseTime + (now() - baseClock) * speed;
        }

        void setTime(long time) {
            baseTime = time;
            baseClock = now();
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000;
    }

    public static NativeMedia getInstance() {
        return INSTANCE;
    }

    public static NativeMedia a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
        for (Integer id : new ArrayList<>(streams.keySet())) {
            closeStream(id);
        }
    }

    // ---- opening and closing ----

    public int openLiveStream(String deviceId, int quality, int camId, int streamIndex) {
        return open(KIND_LIVE, deviceId, 0);
    }

    public int openRecordStream(String deviceId, int camId, String startTime) {
        return open(KIND_RECORD, deviceId, parseTimeOfDay(startTime));
    }

    public int openCloudStream(String deviceId, int camId, String startTime) {
        return open(KIND_CLOUD, deviceId, parseTimeOfDay(startTime));
    }

    /**
     * Plays an MP4 written by startRecordMP4 or a download; -1 when the file holds no frames.
     */
    public int openLocalFileStream(String path) {
        Mp4Writer file = Mp4Writer.read(path);
        if (file == null) {
            return ErrorEnum.ERR.intValue();
        }
        int id = open(KIND_FILE, "", 0);
        streams.get(id).file = file;
        return id;
    }

    /**
     * A talk stream to the device's speaker.
     */
    public int startPushStream(String deviceId, int camId, int type) {
        android.util.Log.i(NativeCloud.TAG, "camera " + deviceId + " talk opened");
        return open(KIND_TALK, deviceId, 0);
    }

    private int open(int kind, String deviceId, long startTime) {
        if (kind != KIND_FILE && NativeCloud.get().device(deviceId) == null) {
            return ErrorEnum.ERR.intValue();
        }
        int id = NativeCloud.get().newRequestId();
        streams.put(id, new Stream(id, kind, deviceId, startTime));
        NativeInternal.getInstance().reply(id, "onSuccess", id, VODTypeEnum.CREATE, ErrorEnum.SUCCESS.intValue());
        return id;
    }

    public int closeStream(int streamId) {
        Stream stream = streams.remove(streamId);
        if (stream == null) {
            return ErrorEnum.ERR.intValue();
        }
        if (stream.recorder != null) {
            finishRecord(stream);
        }
        if (stream.kind == KIND_TALK) {
            android.util.Log.i(NativeCloud.TAG, "camera " + stream.deviceId + " talk closed");
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    public int stopPushAudioStream(int streamId) {
        return closeStream(streamId);
    }

    // ---- playback control ----

    public int pauseStream(int streamId) {
        Stream stream = streams.get(streamId);
        if (stream == null) {
            return ErrorEnum.ERR.intValue();
        }
        synchronized (stream) {
            stream.setTime(stream.time());
            stream.paused = true;
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    public int resumeStream(int streamId) {
        Stream stream = streams.get(streamId);
        if (stream == null) {
            return ErrorEnum.ERR.intValue();
        }
        synchronized (stream) {
            stream.setTime(stream.time());
            stream.paused = false;
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    public int seekStream(int streamId, String time) {
        Stream stream = streams.get(streamId);
        if (stream == null || stream.kind == KIND_LIVE) {
            return ErrorEnum.ERR.intValue();
        }
        synchronized (stream) {
            stream.setTime(parseTimeOfDay(time));
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    /**
     * Moves a local file stream to the given ms; false past the file's end.
     */
    public boolean seekLocalFileStream(int streamId, int timeMs) {
        Stream stream = streams.get(streamId);
        if (stream == null || stream.file == null || timeMs < 0 || timeMs >= stream.file.durationMs()) {
            return false;
        }
        synchronized (stream) {
            stream.setTime(timeMs);
            stream.paused = false;
        }
        return true;
    }

    /**
     * Playback speed: scale pictures of stream time for each picture of real time (base 1).
     */
    public int setStreamPlayScale(int streamId, int scale, int base) {
        Stream stream = streams.get(streamId);
        if (stream == null || base <= 0) {
            return ErrorEnum.ERR.intValue();
        }
        synchronized (stream) {
            stream.setTime(stream.time());
            stream.speed = Math.max(1, scale / base);
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    public int setVideoEncType(int encType) {
        videoEncType = VideoEncTypeEnum.valueOfInt(encType);
        return ErrorEnum.SUCCESS.intValue();
    }

    // ---- descriptions ----

    public int getStreamDesc(int camId, int streamId, StreamDescBean desc) {
        VideoParamBean video = new VideoParamBean();
        // as the camera encodes (the stand-in's frames come as JPEG, and decoded for the others)
        Stream stream = streams.get(streamId);
        NativeCloud.Device d = stream == null ? null : NativeCloud.get().device(stream.deviceId);
        video.setEncodeType(d == null ? VideoEncTypeEnum.JPEG : d.cameras.get(0).getVideoParam().getEncodeType());
        video.setVideoWidth(WIDTH);
        video.setVideoHeight(HEIGHT);
        video.setFrameRate(FPS);
        video.setFrameInterval(FPS);
        desc.setVideoParam(video);
        desc.setAudioParam(new AudioParamBean(AudioEncTypeEnum.PCM.intValue(), 8000, 1, 16));
        VideoCircleBean circle = new VideoCircleBean();
        circle.setC1X(WIDTH / 2);
        circle.setC1y(HEIGHT / 2);
        circle.setRadius(HEIGHT / 2);
        desc.setVideoCircle(circle);
        return streams.containsKey(streamId) ? ErrorEnum.SUCCESS.intValue() : ErrorEnum.ERR.intValue();
    }

    public int getLocalFileParam(String path, LocalFileParam param) {
        Mp4Writer file = Mp4Writer.read(path);
        param.setEncType(file == null ? VideoEncTypeEnum.UNKNOWN : VideoEncTypeEnum.JPEG);
        param.setWidth(WIDTH);
        param.setHeight(HEIGHT);
        param.setDuration(file == null ? 0 : file.durationMs() / 1000);
        return file == null ? ErrorEnum.ERR.intValue() : ErrorEnum.SUCCESS.intValue();
    }

    public int getStreamRegionInfByTimeStamp(int streamId, int timestamp, HumanRegion region) {
        // The test picture has nobody in it.
        return ErrorEnum.SUCCESS.intValue();
    }

    public int setStreamReginModelOpenFlag(int streamId, int flag) {
        return streams.containsKey(streamId) ? ErrorEnum.SUCCESS.intValue() : ErrorEnum.ERR.intValue();
    }

    // ---- frames ----

    /**
     * The stream's next picture as JPEG: info gets [timestamp (ms of the day), length, frames
     * buffered, key frame 1]. ERR_TRYAGAIN until the next picture is due.
     */
    public int getVideoFrame(int camId, int streamId, byte[] data, int[] info) {
        Stream stream = streams.get(streamId);
        if (stream == null) {
            return ErrorEnum.ERR.intValue();
        }
        byte[] jpeg;
        long time;
        synchronized (stream) {
            if (!frameDue(stream)) {
                return ErrorEnum.ERR_TRYAGAIN.intValue();
            }
            time = stream.time();
            jpeg = stream.file != null ? fileFrame(stream, time) : jpeg(picture(lens(stream.deviceId, camId), stream.kind, time), 70);
            if (stream.recorder != null) {
                stream.recorder.add(jpeg);
            }
        }
        if (jpeg == null || jpeg.length > data.length) {
            return ErrorEnum.ERR.intValue();
        }
        System.arraycopy(jpeg, 0, data, 0, jpeg.length);
        info[0] = (int) time;
        info[1] = jpeg.length;
        info[2] = 0;
        info[3] = 1;
        return ErrorEnum.SUCCESS.intValue();
    }

    /**
     * The stream's next picture as I420 planes (size gets width and height); planes smaller than
     * the picture are left as they are.
     */
    public int getVideoDecodedFrame(int camId, int streamId, byte[] y, byte[] u, byte[] v, int[] size, int speed, int[] info) {
        Stream stream = streams.get(streamId);
        if (stream == null) {
            return ErrorEnum.ERR.intValue();
        }
        Bitmap picture;
        long time;
        synchronized (stream) {
            if (!frameDue(stream)) {
                return ErrorEnum.ERR_TRYAGAIN.intValue();
            }
            time = stream.time();
            picture = picture(lens(stream.deviceId, camId), stream.kind, time);
            if (stream.recorder != null) {
                stream.recorder.add(jpeg(picture, 70));
            }
        }
        size[0] = WIDTH;
        size[1] = HEIGHT;
        if (y.length >= WIDTH * HEIGHT && u.length >= WIDTH * HEIGHT / 4 && v.length >= WIDTH * HEIGHT / 4) {
            toI420(picture, y, u, v);
        }
        info[0] = (int) time;
        info[1] = WIDTH * HEIGHT * 3 / 2;
        info[2] = 0;
        info[3] = 1;
        return ErrorEnum.SUCCESS.intValue();
    }

    private boolean frameDue(Stream stream) {
        long now = now();
        if (stream.paused || stream.kind == KIND_TALK || now < stream.nextFrameClock || stream.kind == KIND_LIVE && cameraClosed(stream.deviceId)) {
            return false;
        }
        stream.nextFrameClock = Math.max(stream.nextFrameClock + 1000 / FPS, now);
        return true;
    }

    /** A camera switched off (privacy) sends no live picture. */
    private static boolean cameraClosed(String deviceId) {
        NativeCloud.Device d = NativeCloud.get().device(deviceId);
        return d != null && !d.cameras.isEmpty() && !d.cameras.get(0).isCameraOpenFlag();
    }

    private static byte[] fileFrame(Stream stream, long time) {
        int index = (int) (time * stream.file.fps / 1000);
        if (index >= stream.file.frames.size()) {
            stream.paused = true;
            return null;
        }
        return stream.file.frames.get(index);
    }

    /**
     * The camera's microphone: silence, AUDIO_SAMPLES samples each 40 ms of the stream, waiting
     * for the next block like the real library does.
     */
    public int getAudioDecodedFrame(int streamId, short[] data) {
        Stream stream = streams.get(streamId);
        if (stream == null || stream.kind == KIND_TALK) {
            return 0;
        }
        long blockMs = AUDIO_SAMPLES * 1000L / 8000;
        long wait = stream.audioClock + blockMs - now();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
        }
        stream.audioClock = Math.max(stream.audioClock + blockMs, now() - blockMs);
        if (stream.paused) {
            return 0;
        }
        int n = Math.min(AUDIO_SAMPLES, data.length);
        java.util.Arrays.fill(data, 0, n, (short) 0);
        return n;
    }

    /**
     * Encoded audio of a stream that is not played; the camera sends none.
     */
    public int getAudioFrame(int streamId, byte[] data, int[] info) {
        return 0;
    }

    public int setPushAudioParam(AudioParamBean param) {
        pushAudioParam = param;
        return ErrorEnum.SUCCESS.intValue();
    }

    /**
     * The device plays the phone's talk audio: it is taken by every open talk stream of the
     * device.
     */
    public int writePushAudioFrame(short[] data, int length, int channel) {
        int taken = 0;
        for (Stream stream : streams.values()) {
            if (stream.kind == KIND_TALK) {
                stream.talkSamples += length;
                taken = length;
            }
        }
        return taken;
    }

    /**
     * Samples of talk audio the device has played on the stream; -1 for no talk stream.
     */
    public int getTalkSamples(int streamId) {
        Stream stream = streams.get(streamId);
        return stream == null || stream.kind != KIND_TALK ? ErrorEnum.ERR.intValue() : stream.talkSamples;
    }

    // ---- recording and download ----

    /**
     * Records the stream's pictures into an MP4 at path until stopRecordMP4 or close; the result
     * goes to the IRecordMP4Listeners.
     */
    public int startRecordMP4(int streamId, String path) {
        Stream stream = streams.get(streamId);
        if (stream == null || path == null || stream.kind == KIND_TALK) {
            return ErrorEnum.ERR.intValue();
        }
        synchronized (stream) {
            stream.recorder = new Mp4Writer(WIDTH, HEIGHT, FPS);
            stream.recordPath = path;
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    public int stopRecordMP4(int streamId) {
        Stream stream = streams.get(streamId);
        if (stream == null || stream.recorder == null) {
            return ErrorEnum.ERR.intValue();
        }
        finishRecord(stream);
        return ErrorEnum.SUCCESS.intValue();
    }

    private void finishRecord(Stream stream) {
        Mp4Writer recorder;
        String path;
        synchronized (stream) {
            recorder = stream.recorder;
            path = stream.recordPath;
            stream.recorder = null;
        }
        worker.execute(() -> {
            int result = recorder.write(path) ? ErrorEnum.SUCCESS.intValue() : ErrorEnum.ERR.intValue();
            NativeInternal.getInstance().fire(IRecordMP4Listener.class, l -> l.onRecordResult(result, path));
        });
    }

    /**
     * Joins the MP4 files in order into one at outPath (the first file's pace); an error when one
     * of them is not an MP4 with pictures.
     */
    public int mergeMediaFile(String[] paths, String outPath) {
        Mp4Writer merged = null;
        for (String path : paths) {
            Mp4Writer part = Mp4Writer.read(path);
            if (part == null) {
                return ErrorEnum.ERR.intValue();
            }
            if (merged == null) {
                merged = new Mp4Writer(WIDTH, HEIGHT, part.fps);
            }
            merged.frames.addAll(part.frames);
        }
        return merged != null && merged.write(outPath) ? ErrorEnum.SUCCESS.intValue() : ErrorEnum.ERR.intValue();
    }

    /**
     * Writes the device's pictures from startTime to endTime ("yyyy-MM-dd HH:mm:ss") into an MP4
     * at path; the request ends with onDownloadProgress(total, total) in ms of the range.
     */
    public int downloadRecord(String deviceId, int camId, String startTime, String endTime, String path, boolean cloud) {
        long start = parseTime(startTime);
        long end = parseTime(endTime);
        if (NativeCloud.get().device(deviceId) == null || start < 0 || end <= start || path == null) {
            return ErrorEnum.ERR.intValue();
        }
        // A folder gets the range as one file named after the device and its start.
        String file = new File(path).isDirectory()
                ? new File(path, deviceId + "_" + startTime.replaceAll("[^0-9]", "") + ".mp4").getPath() : path;
        int id = NativeCloud.get().newRequestId();
        worker.execute(() -> {
            Mp4Writer writer = new Mp4Writer(WIDTH / 2, HEIGHT / 2, DOWNLOAD_FPS);
            for (long t = start; t < end; t += 1000 / DOWNLOAD_FPS) {
                Bitmap full = picture(deviceId, cloud ? KIND_CLOUD : KIND_RECORD, msOfDay(t));
                writer.add(jpeg(Bitmap.createScaledBitmap(full, WIDTH / 2, HEIGHT / 2, true), 60));
            }
            int total = (int) (end - start);
            if (writer.write(file)) {
                // The written file goes to the MP4 listeners before the request ends, as a finished recording does.
                NativeInternal.getInstance().fire(IRecordMP4Listener.class, l -> l.onRecordResult(ErrorEnum.SUCCESS.intValue(), file));
                NativeInternal.getInstance().reply(id, "onDownloadProgress", total, total);
            } else {
                NativeInternal.getInstance().replyError(id, ErrorEnum.ERR.intValue());
            }
        });
        return id;
    }

    // ---- device files ----

    /** Writes the camera's log (its kept settings, as text) into the folder under the name the app collects it by, device_log.tar.xz. */
    public int collectLogFile(String deviceId, String path) {
        int id = NativeCloud.get().newRequestId();
        NativeCloud.Device d = NativeCloud.get().device(deviceId);
        if (d == null) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
            return id;
        }
        try (FileWriter writer = new FileWriter(new File(path, "device_log.tar.xz"))) {
            writer.write(deviceId + " " + d.info.getDeviceVersion() + "\n" + d.props + "\n");
            NativeInternal.getInstance().reply(id, "onSuccess");
        } catch (IOException e) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR.intValue());
        }
        return id;
    }

    public int pushSoundFile(String deviceId, String soundPath) {
        int id = NativeCloud.get().newRequestId();
        if (NativeCloud.get().device(deviceId) == null || soundPath == null || !new File(soundPath).isFile()) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
        } else {
            NativeInternal.getInstance().reply(id, "onSuccess");
        }
        return id;
    }

    // ---- the test picture ----

    /** What the picture of a camera's lens names: the device, and a lens after the first (not all, 0xFFFF) by its id. */
    private static String lens(String deviceId, int camId) {
        return camId == 0 || camId == 0xFFFF ? deviceId : deviceId + " lens " + camId;
    }

    /**
     * Colour bars, a white bar that crosses the picture every 4 s of stream time, and the device
     * and the time.
     */
    public static Bitmap picture(String deviceId, int kind, long timeOfDay) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] bars = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE, Color.DKGRAY};
        Paint paint = new Paint();
        for (int i = 0; i < bars.length; i++) {
            paint.setColor(bars[i]);
            canvas.drawRect(i * WIDTH / bars.length, 0, (i + 1) * WIDTH / bars.length, HEIGHT * 2 / 3, paint);
        }
        paint.setColor(Color.rgb(16, 16, 48));
        canvas.drawRect(0, HEIGHT * 2 / 3, WIDTH, HEIGHT, paint);
        paint.setColor(Color.WHITE);
        float x = (timeOfDay % 4000) * WIDTH / 4000f;
        canvas.drawRect(x, 0, x + 12, HEIGHT * 2 / 3, paint);
        paint.setAntiAlias(true);
        paint.setTextSize(28);
        String what = kind == KIND_LIVE ? "LIVE" : kind == KIND_CLOUD ? "CLOUD" : "RECORD";
        long s = timeOfDay / 1000;
        canvas.drawText(String.format(Locale.US, "%s %s  %02d:%02d:%02d", what, deviceId, s / 3600, s / 60 % 60, s % 60),
                16, HEIGHT - 40, paint);
        return bitmap;
    }

    public static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static void toI420(Bitmap bitmap, byte[] y, byte[] u, byte[] v) {
        int[] argb = new int[WIDTH * HEIGHT];
        bitmap.getPixels(argb, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        for (int row = 0; row < HEIGHT; row++) {
            for (int col = 0; col < WIDTH; col++) {
                int c = argb[row * WIDTH + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[row * WIDTH + col] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                if (row % 2 == 0 && col % 2 == 0) {
                    int i = row / 2 * WIDTH / 2 + col / 2;
                    u[i] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    v[i] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                }
            }
        }
    }

    // ---- time ----

    private static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    private static long parseTimeOfDay(String time) {
        long t = parseTime(time);
        return t < 0 ? 0 : msOfDay(t);
    }

    static long msOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000
                + c.get(Calendar.MILLISECOND);
    }

    /**
     * A Motion-JPEG MP4: one video track whose samples are the JPEG pictures, all in one chunk.
     */
    static final class Mp4Writer {
        private final int width;
        private final int height;
        final int fps;
        final List<byte[]> frames = new ArrayList<>();

        Mp4Writer(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        int durationMs() {
            return frames.size() * 1000 / fps;
        }

        synchronized void add(byte[] jpeg) {
            frames.add(jpeg);
        }

        synchronized boolean write(String path) {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                byte[] ftyp = box("ftyp", concat("isom".getBytes("US-ASCII"), i32(512), "isommp41".getBytes("US-ASCII")));
                out.write(ftyp);
                int dataSize = 0;
                for (byte[] f : frames) {
                    dataSize += f.length;
                }
                out.writeInt(8 + dataSize);
                out.writeBytes("mdat");
                for (byte[] f : frames) {
                    out.write(f);
                }
                out.write(moov(ftyp.length + 8));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private byte[] moov(int chunkOffset) throws IOException {
            int duration = durationMs();
            byte[] matrix = concat(i32(0x10000), i32(0), i32(0), i32(0), i32(0x10000), i32(0), i32(0), i32(0), i32(0x40000000));
            byte[] mvhd = full("mvhd", concat(i32(0), i32(0), i32(1000), i32(duration), i32(0x10000), i16(0x100), new byte[10],
                    matrix, new byte[24], i32(2)));
            byte[] tkhd = full("tkhd", 3, concat(i32(0), i32(0), i32(1), i32(0), i32(duration), new byte[8], i16(0), i16(0),
                    i16(0), i16(0), matrix, i32(width << 16), i32(height << 16)));
            byte[] mdhd = full("mdhd", concat(i32(0), i32(0), i32(1000), i32(duration), i16(0x55c4), i16(0)));
            byte[] hdlr = full("hdlr", concat(i32(0), "vide".getBytes("US-ASCII"), new byte[12], "Video\0".getBytes("US-ASCII")));
            byte[] jpegEntry = box("jpeg", concat(new byte[6], i16(1), new byte[16], i16(width), i16(height), i32(0x480000),
                    i32(0x480000), i32(0), i16(1), new byte[32], i16(24), i16(-1)));
            byte[] sizes = new byte[0];
            for (byte[] f : frames) {
                sizes = concat(sizes, i32(f.length));
            }
            byte[] stbl = box("stbl", concat(
                    full("stsd", concat(i32(1), jpegEntry)),
                    full("stts", concat(i32(1), i32(frames.size()), i32(1000 / fps))),
                    full("stsc", concat(i32(1), i32(1), i32(frames.size()), i32(1))),
                    full("stsz", concat(i32(0), i32(frames.size()), sizes)),
                    full("stco", concat(i32(1), i32(chunkOffset)))));
            byte[] minf = box("minf", concat(full("vmhd", 1, new byte[8]),
                    box("dinf", full("dref", concat(i32(1), full("url ", 1, new byte[0])))), stbl));
            byte[] trak = box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))));
            return box("moov", concat(mvhd, trak));
        }

        /**
         * An MP4 this writer made, with its pictures (read from stsz, stco and stts); null when
         * the file is not one or holds none.
         */
        static Mp4Writer read(String path) {
            try {
                byte[] file = Files.readAllBytes(new File(path).toPath());
                int stsz = lastIndexOf(file, "stsz");
                int stco = lastIndexOf(file, "stco");
                int stts = lastIndexOf(file, "stts");
                if (stsz < 0 || stco < 0 || stts < 0 || readInt(file, stsz + 12) == 0) {
                    return null;
                }
                Mp4Writer mp4 = new Mp4Writer(WIDTH, HEIGHT, 1000 / readInt(file, stts + 16));
                int count = readInt(file, stsz + 12);
                int offset = readInt(file, stco + 12);
                for (int i = 0; i < count; i++) {
                    int size = readInt(file, stsz + 16 + i * 4);
                    byte[] frame = new byte[size];
                    System.arraycopy(file, offset, frame, 0, size);
                    mp4.frames.add(frame);
                    offset += size;
                }
                return mp4;
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }

        /**
         * Boxes are found from the end, where moov is, so picture data can't be taken for one.
         */
        private static int lastIndexOf(byte[] data, String type) {
            byte[] t = type.getBytes();
            for (int i = data.length - 4; i >= 4; i--) {
                if (data[i] == t[0] && data[i + 1] == t[1] && data[i + 2] == t[2] && data[i + 3] == t[3]) {
                    return i;
                }
            }
            return -1;
        }

        private static int readInt(byte[] data, int at) {
            return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | data[at + 3] & 0xff;
        }

        private static byte[] box(String type, byte[] body) throws IOException {
            return concat(i32(8 + body.length), type.getBytes("US-ASCII"), body);
        }

        private static byte[] full(String type, byte[] body) throws IOException {
            return full(type, 0, body);
        }

        private static byte[] full(String type, int flags, byte[] body) throws IOException {
            return box(type, concat(i32(flags), body));
        }

        private static byte[] i32(int v) {
            return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
        }

        private static byte[] i16(int v) {
            return new byte[]{(byte) (v >> 8), (byte) v};
        }

        private static byte[] concat(byte[]... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] p : parts) {
                out.write(p, 0, p.length);
            }
            return out.toByteArray();
        }
    }
}
