/*
 * Groups six public ints, cx, cy, r, w, h and fov, with preset builders. Each preset call returns
 * a new object, so changing one never affects another.
 */
package com.hk.garbelix.panorama;

public class CameraParam {

    public int cx, cy, r;
    public int w, h;   /// window
    public int fov;

    /// preset params
    public static CameraParam getTopPreset() {
        return new CameraParam(640, 480, 480, 1280, 960, 180);
    }

    public static CameraParam getWallPreset() {
        return getTopPreset();
    }

    public static CameraParam getWarningImagePreset() {
        // Every value except fov is half the top preset: 320, 240, 240, 640, 480, with fov kept at
        // 180.
        return new CameraParam(320, 240, 240, 640, 480, 180);
    }


    public CameraParam(int _cx, int _cy, int _r, int _w, int _h, int _fov) {
        cx = _cx;
        cy = _cy;
        r = _r;
        w = _w;
        h = _h;
        fov = _fov;
    }

    public CameraParam() {

    }

    @Override
    public String toString() {
        return String.format("cx %d, cy %d, r %d, w %d, h %d, fov %d", cx, cy, r, w, h, fov);
    }

}
