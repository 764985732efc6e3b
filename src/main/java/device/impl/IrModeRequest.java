/*
 * Issues setCamIRMode for the device, camera index and mode held by the IrModeCallback it wraps;
 * the native return code is the request's result.
 */
package device.impl;

import com.evlevio.smarthome.viewer.business.impl.NativeCommand;

class IrModeRequest implements Requests.CommandRequest
{
    private final IrModeCallback irModeCallback;

    IrModeRequest(IrModeCallback irModeCallback)
    {
        this.irModeCallback = irModeCallback;
    }

    public int execute() {
        return NativeCommand.getInstance().setCamIRMode(this.irModeCallback.viewerDevice.deviceId, this.irModeCallback.camIndex, this.irModeCallback.irModeEnum.intValue());
    }
}
