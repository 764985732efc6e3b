/*
 * A single per-frame hook whose int result is left to implementers.
 */
package com.hk.garbelix.panorama;

/**
 * OnGLDrawFrame时需要做的工作
 */
public interface GLRenderCallback {
    int onGLDrawFrame();
}
