package device.impl;

import com.evlevio.smarthome.viewer.business.impl.NativeCommand;

/**
 * Sends the IR mode for the camera index captured in IrModeCallback.
 */
class IrModeRequest implements Requests.CommandRequest
{
    private final IrModeCallback this$1;

    IrModeRequest(IrModeCallback this$1)
    {
        this.this$1 = this$1;
    }

    public int execute() {
        return NativeCommand.getInstance().setCamIRMode(this.this$1.this$0.deviceId, this.this$1.val$camIndex, this.this$1.val$irModeEnum.intValue());
    }
}
