package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

/**
 * A config item of another user changed.
 */
public interface IUserCfgUpdateListener extends IBaseListener {
    void onUserCfgUpdate(String userId, UserCfgItemEnum userCfgItem);
}
