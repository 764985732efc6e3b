/*
 * Supplies the no-device-list layout as this LoadSir state page's view.
 */
package com.hk.garbelix.widget.loadsir.playback

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

class NoDeviceListCallback : Callback(){
    override fun onCreateView(): Int {
        return R.layout.view_no_device_list
    }
}
