/*
 * Listener contract that receives a server system notice packed as one SystemNoticeBean.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;

/**
 * System notices from the server.
 */
public interface ISystemNoticeListener extends IBaseListener {
    void onSystemNotice(SystemNoticeBean systemNoticeBean);
}
