/*
 * Routes camera types either to the connection-type chooser or straight to binding, based on the
 * type id and, when one is given, the connect type.
 */
package com.talririo.smartcall.activity.add;

import com.talririo.smartcall.activity.video.addDevice.BindDeviceActivity;
import com.talririo.smartcall.activity.video.addDevice.ChooesConnectTypeActivity;

public class CameraSeries extends DevTypeSeries {

    @Override
    public Class getNextPage(DevType devType) {
        return isSupportMultiWayBinding(devType.getTypeId()) ? ChooesConnectTypeActivity.class : BindDeviceActivity.class;
    }

    @Override
    public Class getNextPage(DevType devType, int connectType) {
        return isSupportMultiWayBinding(devType.getTypeId()) && connectType != DevType.DEV_CONNECT_TYPE_WIRE ? ChooesConnectTypeActivity.class : BindDeviceActivity.class;
    }

    // device type ids that offer a choice of connection types
    public boolean isSupportMultiWayBinding(int devType) {
        return devType == 1 || devType == 2 ||
                devType == 19 || devType == 20 ||
                devType == 21;
    }

}
