/*
 * Notified of media stream state for each stream id and VOD type, and asked to show two videos.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.VODTypeEnum

interface IMediaStreamStateListener {
    fun onMediaStreamState(streamId: Int, vodType: VODTypeEnum)
    fun setTwoVideoVisible()
}
