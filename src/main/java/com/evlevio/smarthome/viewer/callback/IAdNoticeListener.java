package com.evlevio.smarthome.viewer.callback;

/**
 * Advertising notices from the server.
 */
public interface IAdNoticeListener extends IBaseListener {
}
