/*
 * Carries a finished switch's lens id and reset flag. Posted 100 ms late on the main looper, it
 * only forwards LensSwitchApply to the GL thread.
 */
package com.evlevio.smarthome.viewer.business.impl;

class LensSwitchTask implements Runnable {
    final BottomGLRenderer owner;
    final int lensId;
    final boolean resetZoom;

    LensSwitchTask(BottomGLRenderer owner, int lensId, boolean resetZoom) {
        this.owner = owner;
        this.lensId = lensId;
        this.resetZoom = resetZoom;
    }

    @Override
    public void run() {
        owner.glView.queueEvent(new LensSwitchApply(this));
    }
}
