/*
 * Runs a scan loop between the main thread and a private decode thread, all driven by messages.
 * The constructor picks the barcode formats, starts the decode thread and asks the camera for a
 * first preview frame, which is delivered to the decode thread as a DECODE message. There each
 * frame is turned to portrait, cropped and given to the shared reader. The answer comes back to
 * this handler as DECODE_SUCCEEDED, which ends the loop, or DECODE_FAILED, which requests another
 * frame. The running flag is set and read on the main thread.
 */
package com.hk.garbelix.zxing;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the camera scan loop of a CaputerCallback screen: preview frames are decoded on a
 * background thread, a found code goes to handleDecode on the main thread, and otherwise the next
 * frame is requested.
 */
public class CaptureActivityHandler extends Handler {

    /** Decode modes, as bit flags: one-dimensional bar codes, QR codes, or both (0x300). */
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;

    /**
     * DECODE and QUIT are handled on the decode thread; DECODE_SUCCEEDED and DECODE_FAILED come
     * back to this handler on the main thread.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int QUIT = 4;

    private final CaputerCallback callback;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * False after a success or a quit, so late results from the decode thread are dropped in
     * handleMessage until restartPreviewAndDecode sets it again.
     */
    private boolean running;

    public CaptureActivityHandler(CaputerCallback callback, CameraManager cameraManager, int decodeMode) {
        // Bound to the main looper, so handleDecode runs on the UI thread whichever thread builds
        // this handler.
        super(Looper.getMainLooper());
        this.callback = callback;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        // For example, 0x100 gives the three linear formats and no QR, 0x300 gives all four, and 0
        // gives QR alone through the isEmpty check below.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
        }
        if ((decodeMode & QRCODE_MODE) != 0 || formats.isEmpty()) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // Hints are set once here; decodeWithState reuses them on every frame instead of taking
        // them per call.
        reader.setHints(hints);
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        // The reader is only used from this thread, through decodeMessage.
        decodeHandler = new Handler(decodeThread.getLooper(), this::decodeMessage);
        running = true;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // Cleared before handing off, so a DECODE_FAILED still queued behind this message asks
            // for no further frame.
            running = false;
            callback.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == DECODE_FAILED) {
            // A failed frame simply requests the next one, so the loop keeps going until a code is
            // found or the scan is quit.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /** Decodes again from the next preview frame, e.g. after an invalid code was shown. */
    public void restartPreviewAndDecode() {
        running = true;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        // QUIT stops the decode thread's looper once it drains; join waits at most 500 ms for
        // that, and an interrupt is re-set, not swallowed.
        decodeHandler.sendEmptyMessage(QUIT);
        try {
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results posted before the decode thread stopped, so none reach the callback after
        // quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /**
     * Returning true marks each message handled, so decodeHandler's own handleMessage is never
     * called.
     */
    private boolean decodeMessage(Message message) {
        if (message.what == QUIT) {
            decodeThread.quit();
        } else if (message.what == DECODE) {
            Result result = decode((byte[]) message.obj, message.arg1, message.arg2);
            if (result != null) {
                // obtainMessage belongs to this handler, so the result is delivered on the main
                // thread.
                Message done = obtainMessage(DECODE_SUCCEEDED, result);
                done.setData(new Bundle());
                done.sendToTarget();
            } else {
                sendEmptyMessage(DECODE_FAILED);
            }
        }
        return true;
    }

    /** The frame comes in landscape; its luminance is turned to portrait to match the crop rect. */
    private Result decode(byte[] data, int width, int height) {
        // Missing or short frame data counts as a failed decode, which leads to another frame
        // request.
        if (data == null || data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Turns the frame a quarter turn clockwise: source column x becomes row x and row
                // y becomes column height-1-y. With width 4 and height 2, pixel (x=1, y=0) at
                // index 1 lands at 1*2+2-0-1 = 3, row 1, column 1 of the 2-wide portrait frame.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int portraitWidth = height;
        int portraitHeight = width;
        Rect rect = callback.getCropRect();
        // An empty crop or one outside the portrait frame falls back to the whole frame, as
        // PlanarYUVLuminanceSource would reject it.
        if (rect == null || rect.width() <= 0 || rect.height() <= 0
                || rect.right > portraitWidth || rect.bottom > portraitHeight || rect.left < 0 || rect.top < 0) {
            rect = new Rect(0, 0, portraitWidth, portraitHeight);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight,
                rect.left, rect.top, rect.width(), rect.height(), false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears the readers' state after every attempt, found or not, so one frame cannot
            // affect the next.
            reader.reset();
        }
    }
}
