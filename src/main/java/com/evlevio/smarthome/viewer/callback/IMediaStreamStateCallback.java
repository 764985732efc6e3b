/*
 * Callback contract for the state steps of a stream, keyed by stream id and VOD type.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

/**
 * State steps of a media stream.
 */
public interface IMediaStreamStateCallback extends IBaseCallback {
    void onSuccess(int streamId, VODTypeEnum vodType, int code);
    /**
     * This overloads the inherited onError(int) rather than replacing it.
     */
    void onError(int streamId, VODTypeEnum vodType, int code);
}
