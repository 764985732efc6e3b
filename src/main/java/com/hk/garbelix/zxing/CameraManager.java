/*
 * Holds the camera for QR scanning: openDriver opens it, binds the preview surface and picks a
 * preview size, startPreview and stopPreview track whether the preview is running, and
 * requestPreviewFrame asks for one frame at a time to go to a decoding handler. closeDriver stops
 * the preview and releases the camera, after which openDriver can open it again. The methods that
 * change the camera state are synchronized.
 */
package com.hk.garbelix.zxing;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for QR scanning, shows its preview on a surface and hands single preview
 * frames to a handler for decoding.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    /**
     * Whether startPreview has run, so repeated start and stop calls do nothing.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        // Rotates only the shown preview for portrait; frame data and cameraResolution stay in the
        // camera's landscape orientation.
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = bestPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            cameraResolution = new Point(size.width, size.height);
        } else {
            Camera.Size current = parameters.getPreviewSize();
            // With no fitting size the camera's current preview size is kept and reported.
            cameraResolution = current != null ? new Point(current.width, current.height) : new Point(0, 0);
        }
    }

    /** The largest preview size that is no wider than the screen's longer side. */
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        int screenLong = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Keeps the largest area among widths up to the screen's longer side. E.g. screen
            // 1080x1920 with 2560x1440, 1920x1080 and 1280x720: 2560 is too wide, so 1920x1080
            // wins; null comes back when none fit.
            if (size.width <= screenLong && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview is stopped before release so its pending frame callback is cleared.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Drops a pending frame request so no frame reaches the handler after the preview
            // stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what, with the frame width and height as arg1/arg2. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // The callback fires for one frame only, so the caller must ask again for each frame
            // it wants to decode.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Point resolution = cameraResolution;
                if (handler != null && resolution != null) {
                    handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                }
            });
        }
    }

    /** Preview size in the camera's own (landscape) orientation. */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Camera getCamera() {
        return camera;
    }
}
