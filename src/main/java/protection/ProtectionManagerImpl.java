/*
 * Reads and changes a device's protection mode through one shared instance. Reads go straight to
 * NativeDevice's stored protection data for the given device id. Changes are wrapped in a
 * CommandRequest whose execute calls NativeCommand and returns its int result. A new BaseTask runs
 * that request with the caller's callback and is returned to the caller.
 */
package protection;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.util.JsonUtil;
import device.impl.Requests.CommandRequest;

public class ProtectionManagerImpl implements ProtectionManager {

    /**
     * The holder class is loaded, and so the instance is built, only on the first call here, and
     * the JVM initializes a class only once.
     */
    public static synchronized ProtectionManagerImpl getInstance() {
        return ProtectionManagerImpl.SingletonHolder.INSTANCE;
    }

    private ProtectionManagerImpl() {

    }

    @Override
    public ProtectionModeEnum getCurProtectionMode(String DevId) {
        // The stored current mode is an int, which valueOfInt turns into the enum;
        // switchProtectionMode writes it back with intValue.
        return ProtectionModeEnum.valueOfInt(NativeDevice.getInstance().getProtectionParam(DevId).getCurMode());
    }

    @Override
    public ProtectionModeParam getProtectionModeParam(String DevId) {
        // The parameters are stored as a JSON string, and setProtectionModeParam writes them with
        // JsonUtil.toJson, so both sides use the same JSON form.
        return JsonUtil.fromJson(NativeDevice.getInstance().getProtectionParam(DevId).getParam(), ProtectionModeParam.class);
    }

    @Override
    public ITask setProtectionModeParam(String DevId, ProtectionModeParam param, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setSceneModeParam(DevId, JsonUtil.toJson(param));
            }
        }, callback);
        return task;
    }


    @Override
    public ITask switchProtectionMode(String DevId, final ProtectionModeEnum mode, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new CommandRequest() {
            @Override
            public int execute() {
                return NativeCommand.getInstance().setCurProtectionMode(DevId, mode.intValue());
            }
        }, callback);
        return task;
    }

    private static class SingletonHolder {
        private static final ProtectionManagerImpl INSTANCE = new ProtectionManagerImpl();
    }

}
