package com.evlevio.smarthome.viewer.callback;

/**
 * The groups of the user or their devices changed.
 */
public interface IGroupStatusListener extends IBaseListener {
    void onGroupStatusChange();
}
