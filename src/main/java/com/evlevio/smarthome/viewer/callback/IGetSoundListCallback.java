package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import java.util.List;

/**
 * Sound files of a device or of the cloud.
 */
public interface IGetSoundListCallback extends IBaseCallback {
    void onGetSoundList(int result, int maxCount, List<RingFileBn> ringFileBnList);
}
