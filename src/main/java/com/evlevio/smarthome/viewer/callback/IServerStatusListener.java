package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

/**
 * Link state to the server; errorCode tells why it failed.
 */
public interface IServerStatusListener extends IBaseListener {
    void onServerStatusChange(ServerStatusEnum serverStatus, int errorCode);
}
