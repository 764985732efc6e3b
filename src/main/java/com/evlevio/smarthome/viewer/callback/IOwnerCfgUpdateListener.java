package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

/**
 * A config item of the logged-in user changed.
 */
public interface IOwnerCfgUpdateListener extends IBaseListener {
    void onOwnerCfgUpdate(UserCfgItemEnum userCfgItem);
}
