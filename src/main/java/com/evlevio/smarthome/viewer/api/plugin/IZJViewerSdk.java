package com.evlevio.smarthome.viewer.api.plugin;

import android.app.Activity;
import android.content.Context;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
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
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

/**
 * Entry point of the SDK. It holds init and global settings, new...Instance factories that take a
 * device or group ID, shared get...Instance accessors, and register/unregister pairs for every
 * listener type. Each listener added with a register method is removed through its matching
 * unregister method. The docs on several pairs advise against frequent register/unregister cycles.
 */
public interface IZJViewerSdk {

    /**
     * Init without a ServerEnvEnum. All key arguments are Strings, so a wrong order still
     * compiles. Here signSecret comes last, after wxAppID and operatorType. In the six-argument
     * overload it comes just before serverEnvEnum. Returns whether init succeeded. setRegionId
     * only has effect if called before registration.
     */
    boolean init(Context app, String ak, String aesIV, String appSignKey, String wxAppID, String operatorType, String signSecret);

    /**
     * 初始化，指定服务环境
     *
     * @param app
     * @param ak
     * @param aesIV
     * @param appSignKey
     * @param signSecret
     * @param serverEnvEnum
     * @return
     */
    boolean init(Context app, String ak, String aesIV, String appSignKey, String signSecret, ServerEnvEnum serverEnvEnum);

    /**
     * 设置注册的区域id 注册前设置有效
     */
    void setRegionId(int regionId);

    /**
     * 获取SDK版本号
     *
     * @return string
     */
    String getSDKVersion();

    /**
     * 缓存路径
     *
     * @param path
     */
    void setCachePath(String path);

    /**
     * 程序进入后台，WIFI下保持登录功能
     *
     * @param value
     */
    void setBackgroundToFront(int value);

    /**
     * 开启调试模式
     *
     * @param isOpen true 显示出所有调试信息到日志中
     */
    void setDebugMode(boolean isOpen);

    /**
     * 自动写日志模式
     *
     * @param isWriteLog true 写日志到文件中
     */
    void setWriteLogMode(boolean isWriteLog);

    /**
     * 创建一个用户对象
     * <p>
     * 用户发生登录及登出等操作，当前对象会给予回调，所以对于当前对象要全局保持一份
     *
     * @return 当前对象
     */
    IZJViewerUser getUserInstance();

    /**
     * 获取配网实例
     *
     * @return
     */
    IZJActivatorFactory getActivatorFactory();

    /**
     * 当前系统服务
     *
     * @param name
     * @return
     */
    Object getSystemService(String name);

    /**
     * 获取上下文对象
     *
     * @return
     */
    Context getContext();

    /**
     * 获取支付对象
     *
     * @return
     */
    IZJViewerPurchase newPurchaseInstance();

    /**
     * 创建一个设备操作对象
     *
     * @param deviceID 设备ID
     * @return 当前对象
     */
    IZJViewerDevice newDeviceInstance(String deviceID);

    /**
     * 创建一个策略操作对象
     *
     * @param deviceID 设备ID
     * @return 当前对象
     */
    IZJViewerPolicy newPolicyInstance(String deviceID);

    /**
     * 创建一个存储操作对象
     *
     * @param deviceID 设备ID
     * @return 当前对象
     */
    IZJViewerRecord newRecordInstance(String deviceID);

    /**
     * 创建一个图片操作对象
     *
     * @param deviceID 设备ID
     * @return 当前对象
     */
    IZJViewerImage newImageInstance(String deviceID);

    /**
     * 创建一个上传升级操作对象
     *
     * @param deviceID 设备ID
     * @return 当前对象
     */
    IZJViewerOta newOtaInstance(String deviceID);



    /**
     * 创建一个组操作对象
     *
     * @param groupID 组ID
     * @return 当前对象
     */
    IZJViewerGroup newGroupInstance(String groupID);

    /**
     * 获取设备组管理对象
     *
     * @return 当前对象
     */
    IZJViewerGroupManager getGroupManagerInstance();

    /**
     * 获取流操作对象
     *
     * @return 当前对象
     */
    IZJViewerStream getStreamInstance();

    /**
     * 创建一个语音对讲操作对象
     *
     * @param deviceID 设备ID
     * @return 当前对象
     */
    IZJViewerSound newSoundInstance(String deviceID);


    /**
     * 创建NVR设备操作对象
     *
     * @return 当前对象
     */
    IZJViewerNVRDevice newNVRDeviceInstance(String deviceId);

    /**
     * 获取预置位管理对象
     *
     * @return 当前对象
     */
    @Deprecated
    PresetManager getPresetInstance();

    /**
     * 获取预置位管理对象
     *
     * @param context
     * @return 当前对象
     */
    PresetManager getPresetInstance(Context context);

    /**
     * 创建蓝牙添加设备对象
     *
     * @param activity
     * @return 当前对象
     */
    IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity activity);

    /**
     * 创建智能操作对象
     *
     * @return 当前对象
     */
    IZJViewerAI newAIInstance(String deviceId);

    /**
     * 创建联动操作对象
     *
     * @return
     */
    IZJViewerIoT newIoTInstance(String deviceId);

    /**
     * 创建消息操作对象
     *
     * @return
     */
    IZJViewerMessage newMessageInstance(String deviceId);

    /**
     * 创建充值操作对象
     *
     * @return
     */
    IZJViewerCharge getChargeInstance();

    /**
     * 获取老的设备对象
     * <p>
     * 老设备接入使用
     *
     * @return
     */
    IZJViewerOld getOldInstance();

    /**
     * 注册NAT类型代理
     *
     * @param natTypeListener
     */
    void registerNatTypeListener(INatTypeListener natTypeListener);

    /**
     * 取消注册NAT类型代理
     *
     * @param natTypeListener
     */
    void unregisterNatTypeListener(INatTypeListener natTypeListener);

    /**
     * 注册设备配置监听
     *
     * @param deviceCfgUpdateListener
     */
    void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener deviceCfgUpdateListener);

    /**
     * 取消注册设备配置监听
     *
     * @param deviceCfgUpdateListener
     */
    void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener deviceCfgUpdateListener);

    /**
     * 厂商自定义消息监听
     *
     * @param recvCustomCmdListener
     */
    void registerRecvCustomCmdListener(IRecvCustomCmdListener recvCustomCmdListener);

    /**
     * 取消厂商自定义消息监听
     *
     * @param recvCustomCmdListener
     */
    void unregisterRecvCustomCmdListener(IRecvCustomCmdListener recvCustomCmdListener);

    /**
     * 用户配置监听
     *
     * @param userCfgUpdateListener
     */
    void registerUserCfgUpdateListener(IUserCfgUpdateListener userCfgUpdateListener);

    /**
     * 取消用户配置监听
     *
     * @param userCfgUpdateListener
     */
    void unregisterUserCfgUpdateListener(IUserCfgUpdateListener userCfgUpdateListener);

    /**
     * owner配置监听
     *
     * @param ownerCfgUpdateListener
     */
    void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener ownerCfgUpdateListener);

    /**
     * 取消owner配置监听
     *
     * @param ownerCfgUpdateListener
     */
    void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener ownerCfgUpdateListener);

    /**
     * 注册设备状态监听，不要频繁的注册和反注册（即发出请求获取设备状态，再注销，等此监听绑定设备的状态发生变化，再发出请求，循环这步操作），同一个对象对于同一个设备只能监听其中一个监听，信息量太大，会严重影响性能
     *
     * @param deviceStatusListener
     */
    void registerDeviceStatusListener(IDeviceStatusListener deviceStatusListener);

    /**
     * 取消设备状态监听
     *
     * @param deviceStatusListener
     */
    void unregisterDeviceStatusListener(IDeviceStatusListener deviceStatusListener);

    /**
     * 注册用户状态监听，不建议使用
     *
     * @param deviceStatusListener
     */
    void registerEventNoticeListener(IEventNoticeListener deviceStatusListener);

    /**
     * 取消注册用户状态监听
     *
     * @param deviceStatusListener
     */
    void unregisterEventNoticeListener(IEventNoticeListener deviceStatusListener);

    /**
     * 注册用户状态监听，对所有设备报警监听，直推弹窗等
     *
     * @param deviceStatusListener
     */
    void registerAlarmEventListener(IEventNoticeListener1 deviceStatusListener);

    /**
     * 取消注册用户状态监听
     *
     * @param deviceStatusListener
     */
    void unregisterAlarmEventListener(IEventNoticeListener1 deviceStatusListener);

    /**
     * 注册广告通知监听
     *
     *
     * @param adNoticeListener
     */
    void registerAdNoticeListener(IAdNoticeListener adNoticeListener);

    /**
     * 取消注册广告通知监听
     *
     * @param adNoticeListener
     */
    void unregisterAdNoticeListener(IAdNoticeListener adNoticeListener);

    /**
     * 注册普通消息通知监听
     *
     * @param systemNoticeListener
     */
    void registerSystemNoticeListener(ISystemNoticeListener systemNoticeListener);

    /**
     * 取消注册普通消息通知监听
     *
     * @param systemNoticeListener
     */
    void unregisterSystemNoticeListener(ISystemNoticeListener systemNoticeListener);

    /**
     * 获取长连接状态，通过注册服务器状态监听，或者通过反注册，避免过多的注册监听，影响性能
     *
     * @param deviceStatusListener
     */
    void registerServerStatusListener(IServerStatusListener deviceStatusListener);

    /**
     * 取消注册服务器状态监听
     *
     * @param deviceStatusListener
     */
    void unregisterServerStatusListener(IServerStatusListener deviceStatusListener);

    /**
     * 注册局域网设备搜索回调
     *
     * @param searchListener
     */
    void registerLanSearchListener(ILanSearchListener searchListener);

    /**
     * 取消注册局域网设备搜索回调
     *
     * @param searchListener
     */
    void unregisterLanSearchListener(ILanSearchListener searchListener);

    /**
     * 注册设备升级进度监听，不要频繁的注册和反注册（即发出请求获取设备升级状态，再注销，等此监听绑定设备的状态发生变化，再发出请求，循环这步操作），同一个对象对于同一个设备只能监听其中一个监听，信息量太大，会严重影响性能
     *
     * @param listener
     */
    void registerUpgradeStatusListener(IUpgradeProgressListener listener);

    /**
     * 取消注册设备升级进度监听
     *
     * @param listener
     */
    void unregisterUpgradeStatusListener(IUpgradeProgressListener listener);

    /**
     * 注册设备状态监听，不要频繁的注册和反注册（即发出请求获取设备状态，再注销，等此监听绑定设备的状态发生变化，再发出请求，循环这步操作），同一个对象对于同一个设备只能监听其中一个监听，信息量太大，会严重影响性能
     *
     * @param listener
     */
    void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener);

    /**
     * Counterpart of registerDeviceP2PStatusListener. The same advice against repeated
     * register/unregister cycles applies.
     */
    void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener);

    /**
     * 注册局域网本地事件监听,该接口不能频繁注册销毁
     * 监听局域网本地事件
     *
     * @param listener
     */
    void registerLocalEventNoticeListener(ILocalEventNoticeListener listener);

    /**
     * 注销局域网本地事件监听,该接口不能频繁注册销毁
     * 监听局域网本地事件
     *
     * @param listener
     */
    void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener);

    /**
     * NVR管理子设备状态监听，不能频繁地注册销毁
     * 监听子设备状态改变，配置改变以及上下线状态
     *
     * @param listener
     */
    void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener);

    /**
     * NVR管理子设备状态监听，不能频繁地注册销毁
     * 注销对应的子设备状态，配置改变以及上下线状态的监听
     *
     * @param listener
     */
    void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener);

    /**
     * 注册设备组状态监听，不要频繁的注册和反注册，同一个对象对于同一个设备只能监听其中一个监听，信息量大
     *
     * @param listener IGroupStatusListener
     */
    void registerGroupStatusListener(IGroupStatusListener listener);

    /**
     * 注冊 IWeChatStatusChangeListener
     *
     * @param listener
     */
    void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener);

    /**
     * 反注册IGroupStatusListen
     *
     * @param listener IGroupStatusListener
     */
    void unregisterGroupStatusListener(IGroupStatusListener listener);


    /**
     * 反注册 IWeChatStatusChangeListener
     *
     * @param listener
     */
    void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener);

    /**
     * 监听是否可使用4G流量充值的套餐
     *
     * @param listener
     */
    void register4GPackageNoticeListener(I4GPackageNoticeListener listener);

    /**
     * 取消注册4G套餐状态监听
     *
     * @param listener
     */
    void unregister4GPackageNoticeListener(I4GPackageNoticeListener listener);

    /**
     * 注册录MP4事件监听
     *
     * @param listener
     */
    void registerRecordMP4Listener(IRecordMP4Listener listener);

    /**
     * 解除IOTCRecordMP4Listener注册
     *
     * @param listener
     */
    void unregisterRecordMP4Listener(IRecordMP4Listener listener);

    /**
     * 杀进程做的清理工作
     */
    void destroy();

}
