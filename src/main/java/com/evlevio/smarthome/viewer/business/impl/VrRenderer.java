/*
 * Renders a fish-eye stream on a GLSurfaceView's GL thread. Each onDrawFrame runs queued GL tasks
 * first. readFrame then pulls the next decoded frame from the SDK as Y, U and V planes, which are
 * uploaded as three textures. The fragment shader turns each screen pixel into a ray, rotates it
 * by pitch and then yaw, and samples the picture where the ray lands. Gestures and joystick calls
 * change yaw, pitch and fov for the next frame. Nothing is drawn until setStreamId gives a
 * positive id.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.util.gl.GLUtil;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a fish-eye stream as the part of its hemisphere the viewer looks at. The picture's circle
 * (centre and radius from the stream description) is taken as an equidistant fish-eye: a ray at
 * angle theta from the lens axis lands at radius * theta / 90 degrees from the centre. The view turns
 * by drag, joystick and pinch (field of view).
 */
public class VrRenderer implements GLSurfaceView.Renderer {

    /**
     * Passes each quad corner through in clip space, so pos spans -1 to 1 across the view.
     */
    private static final String VERTEX_SHADER = "attribute vec2 vPosition;varying vec2 pos;"
            + "void main(){gl_Position = vec4(vPosition, 0.0, 1.0);pos = vPosition;}";
    /**
     * For each pixel, a ray is built from pos scaled by the tangent half-angles in fov. It is
     * rotated about x by view.y (pitch), then about y by view.x (yaw), and theta is its angle from
     * the lens axis. Rays past 90 degrees are painted black. The sample point is the centre plus
     * the ray's direction times radius times theta over 90 degrees; y is flipped and scaled by
     * texAspect because radius is a fraction of width. U and V are centred by subtracting 0.5, and
     * the mat3 turns the sample into RGB.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;varying vec2 pos;"
            + "uniform sampler2D SamplerY;uniform sampler2D SamplerU;uniform sampler2D SamplerV;"
            + "uniform vec2 view;uniform vec2 fov;uniform vec3 circle;uniform float texAspect;\n"
            + "void main(){\n"
            + "vec3 ray = normalize(vec3(pos.x * fov.x, pos.y * fov.y, 1.0));\n"
            + "float cp = cos(view.y); float sp = sin(view.y);\n"
            + "ray = vec3(ray.x, ray.y * cp + ray.z * sp, ray.z * cp - ray.y * sp);\n"
            + "float cy = cos(view.x); float sy = sin(view.x);\n"
            + "ray = vec3(ray.x * cy + ray.z * sy, ray.y, ray.z * cy - ray.x * sy);\n"
            + "float theta = acos(clamp(ray.z, -1.0, 1.0));\n"
            + "if (theta > 1.5708) { gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0); return; }\n"
            + "vec2 dir = length(ray.xy) > 0.0 ? normalize(ray.xy) : vec2(0.0);\n"
            + "vec2 tc = circle.xy + vec2(dir.x, -dir.y * texAspect) * circle.z * theta / 1.5708;\n"
            + "vec3 yuv = vec3(texture2D(SamplerY, tc).r, texture2D(SamplerU, tc).r - 0.5, texture2D(SamplerV, tc).r - 0.5);\n"
            + "gl_FragColor = vec4(mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv, 1.0);\n"
            + "}\n";
    /**
     * Pitch is clamped to plus or minus this many degrees; rotate clamps yaw to plus or minus 90.
     */
    private static final float MAX_PITCH = 60f;
    /**
     * Field-of-view bounds, in degrees, enforced by zoom.
     */
    private static final float MIN_FOV = 30f;
    private static final float MAX_FOV = 120f;
    /**
     * Degrees moved per joystick call.
     */
    private static final float JOYSTICK_STEP = 5f;

    /**
     * The view state and the touch handling that changes it.
     */
    public class Controller {
        private final VrGestureHandler gestureHandler;

        Controller(Context context) {
            // The handler is given this renderer, so its drag and pinch callbacks call rotate and
            // zoom here.
            gestureHandler = new VrGestureHandler(context, VrRenderer.this);
        }

        public VrGestureHandler getGestureHandler() {
            return gestureHandler;
        }
    }

    private final GLSurfaceView glView;
    private final Controller controller;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by getVideoDecodedFrame: videoSize gets the decoded width and height, and frameInfo
     * index 0 gets the timestamp.
     */
    private final int[] videoSize = new int[2];
    private final int[] frameInfo = new int[4];
    /**
     * Texture names for the Y, U and V planes, generated in onSurfaceCreated and bound to units 0,
     * 1 and 2.
     */
    private final int[] textures = new int[3];
    private final FloatBuffer quad;
    private GlTaskQueue taskQueue;
    private VRMode vrMode;
    /**
     * Volatile because it is set from outside and read once per frame on the GL thread.
     */
    private volatile int streamId;
    /**
     * Plane buffers: Y holds width x height bytes and U and V a quarter of that each. They are
     * null until the first readFrame and after release.
     */
    private byte[] yData;
    private byte[] uData;
    private byte[] vData;
    private int frameWidth;
    private int frameHeight;
    /**
     * True once any frame has been read. stop and resetStream clear it, and captureBitmap returns
     * null while it is false.
     */
    private boolean frameReady;
    private boolean firstFrameShown;
    /**
     * The circle centre is stored as fractions of picture width and height, and the radius as a
     * fraction of width. The defaults give a centred circle touching the left and right edges.
     */
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float radius = 0.5f;
    /**
     * Degrees; written by gesture and joystick calls and read by onDrawFrame on the GL thread.
     */
    private volatile float yaw;
    private volatile float pitch;
    private volatile float fov = 90f;
    /**
     * Kept at least 1 so the aspect division in onDrawFrame never divides by zero.
     */
    private int surfaceWidth = 1;
    private int surfaceHeight = 1;
    private int program;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;

    public VrRenderer(Context context, GLSurfaceView view, String deviceId, VRMode vrMode) {
        this.glView = view;
        this.vrMode = vrMode;
        controller = new Controller(context);
        // A direct buffer in native order, 8 floats (32 bytes), as glVertexAttribPointer needs for
        // client-side vertex data.
        quad = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Corners are in triangle-strip order (bottom-left, bottom-right, top-left, top-right),
        // covering the viewport. The position is reset to 0 so GL reads from the start.
        quad.put(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f}).position(0);
    }

    public Controller getController() {
        return controller;
    }

    public void setTaskQueue(GlTaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    public void setFirstFrameCallback(ZJMediaRenderView.FirstVideoFrameShowCallback callback) {
        firstFrameCallback = callback;
    }

    public void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        timeStampCallback = callback;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * The next stream starts from its own first frame.
     */
    public void resetStream() {
        frameReady = false;
        firstFrameShown = false;
    }

    /**
     * Takes the picture's circle from the stream description; without one the circle is the
     * largest that fits the picture.
     */
    public void setVideoParams(int width, int height, float angle, StreamDescBean desc) {
        VideoCircleBean circle = desc.getVideoCircle();
        // A circle with a radius of 0 or below is not used. With a zero picture size, the previous
        // values stay.
        if (circle != null && circle.getRadius() > 0 && width > 0 && height > 0) {
            // Example: a 1920 x 1080 picture with centre (960, 540) and radius 540 gives centre
            // (0.5, 0.5) and radius 0.28125. Without a circle, the fallback gives the same result,
            // since half the smaller side is 540.
            centerX = (float) circle.getC1X() / width;
            centerY = (float) circle.getC1y() / height;
            radius = (float) circle.getRadius() / width;
        } else if (width > 0 && height > 0) {
            centerX = 0.5f;
            centerY = 0.5f;
            radius = Math.min(width, height) / 2f / width;
        }
    }

    public void setVrMode(VRMode vrMode) {
        this.vrMode = vrMode;
        // A mode change also turns the view back to the lens axis; fov is kept.
        yaw = 0;
        pitch = 0;
    }

    public void setEnabled(boolean enabled) {
        controller.getGestureHandler().setEnabled(enabled);
    }

    public void moveJoystick(VRVirtualJoysticDirection direction) {
        switch (direction) {
            case LEFT:
                rotate(-JOYSTICK_STEP, 0);
                break;
            case RIGHT:
                rotate(JOYSTICK_STEP, 0);
                break;
            case UP:
                rotate(0, JOYSTICK_STEP);
                break;
            // Covers DOWN and any other direction: pitch goes down by one step.
            default:
                rotate(0, -JOYSTICK_STEP);
                break;
        }
    }

    void rotate(float yawDegrees, float pitchDegrees) {
        // Example: yaw 88 plus a 5-degree step clamps to 90, and pitch 58 plus 5 clamps to 60.
        yaw = Math.max(-90f, Math.min(90f, yaw + yawDegrees));
        pitch = Math.max(-MAX_PITCH, Math.min(MAX_PITCH, pitch + pitchDegrees));
    }

    void zoom(float factor) {
        // Dividing narrows the view on a spreading pinch: a factor of 1.2 turns 90 into 75, while
        // a factor of 0.5 from 90 would give 180 and clamps to 120.
        fov = Math.max(MIN_FOV, Math.min(MAX_FOV, fov / factor));
    }

    /**
     * The whole fish-eye picture of the last frame; null before the first one.
     */
    public Bitmap captureBitmap() {
        if (!frameReady) {
            return null;
        }
        // The planes are joined into one buffer, compressed to JPEG at quality 100 and decoded
        // back. The result is a bitmap of the whole fish-eye picture, not the projected view.
        byte[] yuv = YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(false, yData, uData, vData, new byte[0], frameWidth, frameHeight);
        YuvImage image = new YuvImage(yuv, 17, frameWidth, frameHeight, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, stream);
        byte[] jpeg = stream.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    public void stop() {
        streamId = 0;
        frameReady = false;
        firstFrameShown = false;
    }

    public void release() {
        stop();
        mainHandler.removeCallbacksAndMessages(null);
        // The planes are dropped; readFrame makes empty ones again on its next call.
        yData = uData = vData = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread for each new context, so the program and textures are rebuilt
        // whenever the surface is recreated.
        program = GLUtil.INSTANCE.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        GLES20.glGenTextures(3, textures, 0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept at least 1 for the aspect division; the viewport itself gets the raw size.
        surfaceWidth = Math.max(width, 1);
        surfaceHeight = Math.max(height, 1);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (taskQueue != null) {
            // Queued GL work runs first, on the GL thread, even on passes where no frame is drawn.
            taskQueue.runPending();
        }
        int id = streamId;
        // With no stream or no frame yet, this returns before clearing or drawing.
        if (id <= 0 || !readFrame(id)) {
            return;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(position);
        GLUtil.INSTANCE.setGLYUVTexture(textures[0], GLES20.glGetUniformLocation(program, "SamplerY"), 0, frameWidth, frameHeight, ByteBuffer.wrap(yData));
        // The U and V planes are half the width and half the height of Y.
        GLUtil.INSTANCE.setGLYUVTexture(textures[1], GLES20.glGetUniformLocation(program, "SamplerU"), 1, frameWidth / 2, frameHeight / 2, ByteBuffer.wrap(uData));
        GLUtil.INSTANCE.setGLYUVTexture(textures[2], GLES20.glGetUniformLocation(program, "SamplerV"), 2, frameWidth / 2, frameHeight / 2, ByteBuffer.wrap(vData));
        // Tangent of half the field of view: fov 90 gives 1, so the screen edge at pos.x = 1
        // becomes a ray 45 degrees off the axis.
        float halfFov = (float) Math.tan(Math.toRadians(fov / 2));
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "view"), (float) Math.toRadians(yaw), (float) Math.toRadians(pitch));
        // The vertical extent follows the surface aspect: on a 1080 x 1920 surface it is 1 x 1920
        // / 1080, about 1.78, so the picture is not stretched.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "fov"), halfFov, halfFov * surfaceHeight / surfaceWidth);
        // When looking straight ahead, the view centre gives the ray (0, 0, 1) and theta 0, and
        // samples exactly this circle centre.
        GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "circle"), centerX, centerY, radius);
        // Lets the shader turn the width-based radius into texture rows.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "texAspect"), (float) frameWidth / frameHeight);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (!firstFrameShown && firstFrameCallback != null) {
            firstFrameShown = true;
            // Posted to the main thread once per stream, until stop or resetStream clears the
            // flag.
            mainHandler.post(() -> firstFrameCallback.onFirstVideoFrameShow());
        }
    }

    /**
     * Reads the next decoded frame; a new picture size reallocates the planes and reads again.
     */
    private boolean readFrame(int id) {
        // Planes are empty on first use, so the first read only reports the picture size into
        // videoSize.
        if (yData == null) {
            yData = new byte[0];
            uData = new byte[0];
            vData = new byte[0];
        }
        int result = ZJViewerSdk.getInstance().getStreamInstance()
                .getVideoDecodedFrame(0, id, yData, uData, vData, videoSize, frameInfo);
        // When a read succeeds with a new size, or Y is too small, the planes are resized and the
        // frame is read a second time. Example: 1280 x 720 gives a Y plane of 921,600 bytes and U
        // and V planes of 230,400 each.
        if (result == ErrorEnum.SUCCESS.intValue() && videoSize[0] > 0
                && (videoSize[0] != frameWidth || videoSize[1] != frameHeight || yData.length < videoSize[0] * videoSize[1])) {
            frameWidth = videoSize[0];
            frameHeight = videoSize[1];
            yData = new byte[frameWidth * frameHeight];
            uData = new byte[frameWidth * frameHeight / 4];
            vData = new byte[frameWidth * frameHeight / 4];
            result = ZJViewerSdk.getInstance().getStreamInstance()
                    .getVideoDecodedFrame(0, id, yData, uData, vData, videoSize, frameInfo);
        }
        // frameReady stays true after a later failed read, so that call still returns true and the
        // previous planes are drawn again.
        if (result == ErrorEnum.SUCCESS.intValue() && frameWidth > 0) {
            frameReady = true;
            // The timestamp is read as an unsigned 32-bit value, so -1 becomes 4,294,967,295.
            long timestamp = frameInfo[0] & 0xffffffffL;
            if (timeStampCallback != null) {
                mainHandler.post(() -> {
                    // Checked again on the main thread because the callback can be replaced before
                    // the post runs.
                    if (timeStampCallback != null) {
                        timeStampCallback.onTimeStampChanged(timestamp);
                    }
                });
            }
        }
        return frameReady;
    }
}
