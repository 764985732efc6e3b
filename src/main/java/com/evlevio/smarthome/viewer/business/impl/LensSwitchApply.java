/*
 * Finishes a lens switch on the GL thread. Moving to lens 1 subtracts lensFocalRatio - 1 from
 * renderZoom and any other lens adds it back, unless resetZoom forces 1; the result is at least 1.
 * Then live planes are drawn again.
 */
package com.evlevio.smarthome.viewer.business.impl;

class LensSwitchApply implements Runnable {
    final LensSwitchTask task;

    LensSwitchApply(LensSwitchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.lensId == 1) {
            task.owner.isZoomingIn = true;
            if (task.resetZoom) {
                task.owner.renderZoom = 1.0;
            } else {
                task.owner.renderZoom = task.owner.renderZoom + 1.0 - task.owner.lensFocalRatio;
            }
        } else {
            task.owner.isZoomingIn = false;
            if (task.resetZoom) {
                task.owner.renderZoom = 1.0;
            } else {
                task.owner.renderZoom = task.owner.renderZoom - 1.0 + task.owner.lensFocalRatio;
            }
        }

        if (task.owner.renderZoom < 1.0) {
            task.owner.renderZoom = 1.0;
        }

        // clear() only resets position and limit; the frozen bytes stay until snapshotFrame
        // replaces the buffers.
        task.owner.bufferSwapPending = false;
        task.owner.bufferYAlt.clear();
        task.owner.bufferUAlt.clear();
        task.owner.bufferVAlt.clear();
        task.owner.bufferUVAlt.clear();
    }
}
