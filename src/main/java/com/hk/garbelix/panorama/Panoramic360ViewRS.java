package com.hk.garbelix.panorama;

import android.content.Context;

/**
 * Panoramic view of a crystal-ball camera picture; the camera is mounted on a ceiling (TOP) or a wall.
 */
public class Panoramic360ViewRS extends CommonPanoramicView {

    public enum MountMode {
        TOP, WALL
    }

    public Panoramic360ViewRS(Context context) {
        super(context);
        mCommonPanoJni = new PanoramicCore(PanoramicCore.PROJECTION_CRYSTAL_BALL);
        mConstRender.start();
    }

    public void configV360(CameraParam param) {
        ((PanoramicCore) mCommonPanoJni).config(param);
        requestRender();
    }

    public void setMountMode(MountMode mode) {
        ((PanoramicCore) mCommonPanoJni).setMountMode(mode == MountMode.WALL ? PanoramicCore.MOUNT_WALL : PanoramicCore.MOUNT_TOP);
        requestRender();
    }

    @Override
    public void onDestroy() {
        mConstRender.stop();
        mCommonPanoJni.dispose();
        super.onDestroy();
    }
}
