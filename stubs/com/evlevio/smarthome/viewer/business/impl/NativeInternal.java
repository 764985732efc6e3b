// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. It is
// the Java side of the native layer: the hub that keeps the SDK's listeners and the tasks waiting for
// an answer, and that the in-process stand-in (NativeCloud) answers and notifies through, on the main
// thread, as the real library calls back into Java.
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class NativeInternal {

    /**
     * Answer of a cloud image parse: the pictures it holds, or a failure.
     */
    public interface IParseCloudImageCallback {
        void a(List<Bitmap> bitmapList);

        void a();
    }

    private static final NativeInternal INSTANCE = new NativeInternal();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, List<Object>> listeners = new ConcurrentHashMap<>();
    private final Map<Integer, BaseTask> callbacks = new ConcurrentHashMap<>();
    private final Map<Integer, Runnable> pending = new ConcurrentHashMap<>();
    private final Map<String, Integer> deviceStatusMap = new ConcurrentHashMap<>();
    private ServerStatusEnum currServerStatus = ServerStatusEnum.UNKNOWN;

    public static NativeInternal getInstance() {
        return INSTANCE;
    }

    public static NativeInternal a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
        callbacks.clear();
    }

    private void add(Class<?> type, Object listener) {
        if (listener == null) {
            return;
        }
        List<Object> list = listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    private void remove(Class<?> type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void add4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        add(I4GPackageNoticeListener.class, listener);
    }

    public void remove4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        remove(I4GPackageNoticeListener.class, listener);
    }

    public void addAdNoticeListener(IAdNoticeListener listener) {
        add(IAdNoticeListener.class, listener);
    }

    public void removeAdNoticeListener(IAdNoticeListener listener) {
        remove(IAdNoticeListener.class, listener);
    }

    public void addBindDeviceListener(IBindDeviceListener listener) {
        add(IBindDeviceListener.class, listener);
    }

    public void removeBindDeviceListener(IBindDeviceListener listener) {
        remove(IBindDeviceListener.class, listener);
    }

    public void addDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        add(IDeviceCfgUpdateListener.class, listener);
    }

    public void removeDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        remove(IDeviceCfgUpdateListener.class, listener);
    }

    public void addDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        add(IDeviceP2PStatusListener.class, listener);
    }

    public void removeDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        remove(IDeviceP2PStatusListener.class, listener);
    }

    public void addDeviceStatusListener(IDeviceStatusListener listener) {
        add(IDeviceStatusListener.class, listener);
    }

    public void removeDeviceStatusListener(IDeviceStatusListener listener) {
        remove(IDeviceStatusListener.class, listener);
    }

    public void addEventAlarmListener(IEventNoticeListener1 listener) {
        add(IEventNoticeListener1.class, listener);
    }

    public void removeEventAlarmListener(IEventNoticeListener1 listener) {
        remove(IEventNoticeListener1.class, listener);
    }

    public void addEventNoticeListener(IEventNoticeListener listener) {
        add(IEventNoticeListener.class, listener);
    }

    public void removeEventNoticeListener(IEventNoticeListener listener) {
        remove(IEventNoticeListener.class, listener);
    }

    public void addGroupStatusListener(IGroupStatusListener listener) {
        add(IGroupStatusListener.class, listener);
    }

    public void removeGroupStatusListener(IGroupStatusListener listener) {
        remove(IGroupStatusListener.class, listener);
    }

    public void addLanSearchListener(ILanSearchListener listener) {
        add(ILanSearchListener.class, listener);
    }

    public void removeLanSearchListener(ILanSearchListener listener) {
        remove(ILanSearchListener.class, listener);
    }

    public void addLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        add(ILocalEventNoticeListener.class, listener);
    }

    public void removeLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        remove(ILocalEventNoticeListener.class, listener);
    }

    public void addNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        add(INVRSubDevStatusChangedListener.class, listener);
    }

    public void removeNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        remove(INVRSubDevStatusChangedListener.class, listener);
    }

    public void addNatTypeListener(INatTypeListener listener) {
        add(INatTypeListener.class, listener);
    }

    public void removeNatTypeListener(INatTypeListener listener) {
        remove(INatTypeListener.class, listener);
    }

    public void addOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        add(IOwnerCfgUpdateListener.class, listener);
    }

    public void removeOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        remove(IOwnerCfgUpdateListener.class, listener);
    }

    public void addRecordMP4Listener(IRecordMP4Listener listener) {
        add(IRecordMP4Listener.class, listener);
    }

    public void removeRecordMP4Listener(IRecordMP4Listener listener) {
        remove(IRecordMP4Listener.class, listener);
    }

    public void addRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        add(IRecvCustomCmdListener.class, listener);
    }

    public void removeRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        remove(IRecvCustomCmdListener.class, listener);
    }

    public void addServerStatusListener(IServerStatusListener listener) {
        add(IServerStatusListener.class, listener);
    }

    public void removeServerStatusListener(IServerStatusListener listener) {
        remove(IServerStatusListener.class, listener);
    }

    public void addSystemNoticeListener(ISystemNoticeListener listener) {
        add(ISystemNoticeListener.class, listener);
    }

    public void removeSystemNoticeListener(ISystemNoticeListener listener) {
        remove(ISystemNoticeListener.class, listener);
    }

    public void addUpgradeStatusListener(IUpgradeProgressListener listener) {
        add(IUpgradeProgressListener.class, listener);
    }

    public void removeUpgradeStatusListener(IUpgradeProgressListener listener) {
        remove(IUpgradeProgressListener.class, listener);
    }

    public void addUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        add(IUserCfgUpdateListener.class, listener);
    }

    public void removeUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        remove(IUserCfgUpdateListener.class, listener);
    }

    public void addWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        add(IWeChatStatusChangeListener.class, listener);
    }

    public void removeWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        remove(IWeChatStatusChangeListener.class, listener);
    }

    public void removeEventNoticeListener(IEventNoticeListener1 listener) {
        remove(IEventNoticeListener1.class, listener);
    }

    public void addCallback(int requestId, BaseTask task) {
        if (task != null) {
            callbacks.put(requestId, task);
            Runnable answer = pending.remove(requestId);
            if (answer != null) {
                handler.post(answer);
            }
        }
    }

    public void removeCallback(int requestId) {
        callbacks.remove(requestId);
    }

    public Map<String, Integer> getDeviceStatusMap() {
        return deviceStatusMap;
    }

    public ServerStatusEnum getCurrServerStatus() {
        return currServerStatus;
    }

    /**
     * Decodes the pictures of a downloaded cloud image file (one JPEG or PNG).
     */
    public void parseCloudImage(String path, IParseCloudImageCallback callback) {
        handler.post(() -> {
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                callback.a();
            } else {
                List<Bitmap> list = new ArrayList<>();
                list.add(bitmap);
                callback.a(list);
            }
        });
    }

    // ---- the native side calls back through these ----

    /**
     * Answers request id with the callback method of that name, taking the given values. An
     * answer that comes before its task is registered waits for addCallback, as a network answer
     * would arrive after it.
     */
    void reply(int requestId, String method, Object... values) {
        deliver(requestId, callback -> invoke(callback, method, values));
    }

    void replyError(int requestId, int errorCode) {
        deliver(requestId, callback -> callback.onError(errorCode));
    }

    private void deliver(int requestId, Consumer<IBaseCallback> answer) {
        Runnable run = () -> {
            BaseTask task = callbacks.get(requestId);
            IBaseCallback callback = task == null ? null : task.finish();
            if (callback != null) {
                answer.accept(callback);
            }
        };
        handler.post(() -> {
            if (callbacks.containsKey(requestId)) {
                run.run();
            } else {
                pending.put(requestId, run);
            }
        });
    }

    /**
     * Calls the named method with the values; a callback whose method takes fewer values (an
     * IResultCallback given where data is returned) gets the call without them.
     */
    private static void invoke(Object target, String name, Object[] values) {
        Method best = null;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() > values.length) {
                continue;
            }
            if (best == null || m.getParameterCount() > best.getParameterCount()) {
                best = m;
            }
        }
        if (best == null) {
            return;
        }
        try {
            best.setAccessible(true);
            Object[] args = new Object[best.getParameterCount()];
            System.arraycopy(values, 0, args, 0, args.length);
            best.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("callback " + name + " failed", e);
        }
    }

    /**
     * Runs the action for every listener of the type, on the main thread.
     */
    <T> void fire(Class<T> type, Consumer<T> action) {
        handler.post(() -> {
            List<Object> list = listeners.get(type);
            if (list == null) {
                return;
            }
            for (Object listener : list) {
                action.accept(type.cast(listener));
            }
        });
    }

    /** Like fire, after the delay (a step the device reports later). */
    <T> void fireLater(long delayMs, Class<T> type, Consumer<T> action) {
        handler.postDelayed(() -> fire(type, action), delayMs);
    }

    /**
     * A camera raised an event; the stand-in cloud keeps it and pushes it here as the real server
     * would. Returns the event, or null for a device that is not bound.
     */
    public com.evlevio.smarthome.viewer.bean.config.EventBean raiseEvent(String deviceId, int eventId) {
        return NativeCloud.get().raise(deviceId, eventId);
    }

    /** The camera lost its power or network: the cloud marks it offline and tells the app. */
    public void cameraOffline(String deviceId) {
        NativeCloud.Device d = NativeCloud.get().device(deviceId);
        if (d != null) {
            d.status = com.evlevio.smarthome.viewer.constant.DeviceStatusEnum.OFFLINE.intValue();
            setDeviceStatus(d.groupId, deviceId, d.status);
        }
    }

    /** The pushed event to the alarm listeners, then the day's count to the event listeners. */
    void newEvent(String deviceId, com.evlevio.smarthome.viewer.bean.config.EventBean event, int count, String day) {
        fire(IEventNoticeListener1.class, l -> l.onNewEventNotify(deviceId, event));
        fire(IEventNoticeListener.class, l -> l.onNewEventNotify(deviceId, count, day));
    }

    void setServerStatus(ServerStatusEnum status, int errorCode) {
        currServerStatus = status;
        fire(IServerStatusListener.class, l -> l.onServerStatusChange(status, errorCode));
    }

    void setDeviceStatus(String groupId, String deviceId, int status) {
        deviceStatusMap.put(deviceId, status);
        fire(IDeviceStatusListener.class, l -> l.onDeviceStatusChange(groupId, deviceId,
                com.evlevio.smarthome.viewer.constant.DeviceStatusEnum.valueOfInt(status)));
    }

    void clearDeviceStatus() {
        deviceStatusMap.clear();
    }
}
