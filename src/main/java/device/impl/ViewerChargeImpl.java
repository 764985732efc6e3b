/*
 * Holds no device, so one instance, shared by ServiceFactoryImpl, serves every device id. Each
 * method wraps the matching native user request for the given id in a new BaseTask with the
 * caller's callback and returns that task, through which the result comes back.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;

/**
 * Packages of the devices, asked from the cloud.
 */
class ViewerChargeImpl implements IZJViewerCharge {

    @Override
    public ITask getDeviceChargePackage(String deviceId, IChargePackageCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().getDeviceChargePackage(deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask get4GPackage(String deviceId, I4GChargePackageCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().get4GPackage(deviceId), callback);
        return baseTask;
    }
}
