/*
 * Holds one lens of a camera: its id, a type code and its current, minimum and maximum focal
 * lengths. CameraBean keeps these in lensList. It treats the lens whose id equals its zoomLensId
 * as the zoom lens.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A lens of a camera.
 */
public class LensBean {

    private int lensId;
    /**
     * Boxed, so it is null when no type was given; unboxing a null value throws
     * NullPointerException.
     */
    private Integer lensType;
    private double focalLength;
    /**
     * No check keeps focalLength between minfocalLength and maxfocalLength.
     */
    private double minfocalLength;
    private double maxfocalLength;

    public int getLensId() {
        return lensId;
    }

    public void setLensId(int lensId) {
        this.lensId = lensId;
    }

    public Integer getLensType() {
        return lensType;
    }

    public void setLensType(Integer lensType) {
        this.lensType = lensType;
    }

    public double getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(double focalLength) {
        this.focalLength = focalLength;
    }

    public double getMinfocalLength() {
        return minfocalLength;
    }

    public void setMinfocalLength(double minfocalLength) {
        this.minfocalLength = minfocalLength;
    }

    public double getMaxfocalLength() {
        return maxfocalLength;
    }

    public void setMaxfocalLength(double maxfocalLength) {
        this.maxfocalLength = maxfocalLength;
    }

}
