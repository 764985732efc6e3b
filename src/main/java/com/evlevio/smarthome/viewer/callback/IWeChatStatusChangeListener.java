package com.evlevio.smarthome.viewer.callback;

/**
 * WeChat binding state notices.
 */
public interface IWeChatStatusChangeListener extends IBaseListener {
}
