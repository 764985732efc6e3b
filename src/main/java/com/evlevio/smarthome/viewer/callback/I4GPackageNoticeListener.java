package com.evlevio.smarthome.viewer.callback;

/**
 * 4G package notices from the server.
 */
public interface I4GPackageNoticeListener extends IBaseListener {
}
