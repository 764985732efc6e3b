package com.talririo.smartcall.activity.doorbell.setwifi;

import com.talririo.smartcall.activity.video.setting.SetCameraWifi;

/**
 * A doorbell's Wi-Fi changed ("CIDINFO": its MsgCidData), as a camera's is: the new network goes to it on the phone's
 * Wi-Fi (SetCameraWifi).
 */
public class SetDoorBellWifi extends SetCameraWifi {
}
