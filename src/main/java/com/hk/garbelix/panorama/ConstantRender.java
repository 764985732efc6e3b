package com.hk.garbelix.panorama;

import android.os.Handler;

/**
 * Lifecycle: <br>
 * create ==> start ==> [stop <==> start] ... ==> stop
 */
class ConstantRender {

    private boolean mStop = false;

    private Handler mHandler = null;
    /**
     * 40 ms between render requests, about 25 frames per second.
     */
    private long mInternal = 40;//40ms

    private Runnable mRunnable = null;
    private GLTextureView mView = null;

    public ConstantRender(Handler _handler, GLTextureView view) {

        mHandler = _handler;
        mView = view;

        mRunnable = new Runnable() {
            public void run() {
                try {
                    if (!mStop) {
                        mView.requestRender();
                        // Reposts itself; the loop ends once mStop is seen set.
                        mHandler.postDelayed(this, mInternal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void start() {
        mStop = false;
        mHandler.postDelayed(mRunnable, mInternal);
    }

    public void stop() {
        // Clears only the pending render callback; callbacks the view posted for
        // snapshots and first frames are kept.
        mHandler.removeCallbacks(mRunnable);
        mStop = true;
    }

}
