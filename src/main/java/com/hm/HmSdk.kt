/*
 * Wraps a single shared viewer SDK instance behind a companion object and a configuration Builder.
 * Callers call init to get a Builder, adjust it with the chained setters, then call build(), which
 * starts the SDK with those values, registers the Builder for all nine SDK callback types, sets
 * the region id and log flags. Each callback is passed through unchanged to the optional
 * INoticeListener. destroy() unregisters the stored Builder and then tears down the SDK.
 */
package com.hm

import android.content.Context
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IServerStatusListener
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.NatTypeEnum
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum
import com.hm.utils.FileUtils
import com.hm.utils.HmLogUtils

class HmSdk {
    companion object{
        /**
         * The lazy SYNCHRONIZED delegate runs ZJViewerSdkImpl.getInstance() once, under a lock, on
         * first access from any thread. Every later use in this file returns that same object.
         */
        private val mViewerSdk: IZJViewerSdk by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ZJViewerSdkImpl.getInstance() }

        /**
         * Holds the Builder from the latest init or setBuilder call; destroy reads it to know
         * which listener to unregister.
         */
        private var builder : Builder? = null

        /**
         * Only constructs and stores the Builder; nothing reaches the SDK until build() is called
         * on it. A second init replaces the stored Builder, so destroy later unregisters only the
         * newer one.
         */
        fun init(context: Context, companyId: String,appId:String): Builder {
            builder = Builder(
                context,
                companyId,
                appId
            )
            // Non-null here because the property was assigned on the line above.
            return builder!!
        }

        fun destroy(){
            // Unregistering comes before destroy so the Builder is detached while the SDK still
            // exists. If no Builder is stored, this step is skipped and only the SDK is destroyed.
            getBuilder()?.unRegisterListener(mViewerSdk)
            mViewerSdk.destroy()
        }

        fun getViewSdkInstance(): IZJViewerSdk {
            return mViewerSdk
        }

        fun getBuilder(): Builder? {
            return builder
        }

        /**
         * Replacing or clearing the Builder changes what destroy unregisters. Passing null means
         * destroy skips unregistering.
         */
        fun setBuilder(builder: Builder?) {
            this.builder = builder
        }
    }

    /**
     * Serves both as the configuration holder and as the listener for every SDK callback
     * interface. The cache and config paths are derived from the context when it is constructed;
     * the setters below override them.
     */
    class Builder(
        var context: Context,
        private val companyId:String,
        private val appId: String
    ):
        IDeviceCfgUpdateListener , IUserCfgUpdateListener , IDeviceP2PStatusListener,
        IServerStatusListener,IOwnerCfgUpdateListener , ISystemNoticeListener , IGroupStatusListener ,
        IEventNoticeListener , IDeviceStatusListener {
        //平台正式域名
        private var mServerDomain : String = "svr.smartcloudcon.com"
        //平台正式地址
        private var mBaseWebUrl : String = "https://websvr.smartcloudcon.com/"
        //缓存目录
        private var mCachePath : String = FileUtils.getCachePath(context,"cache")
        //配置目录
        private var mConfigPath : String = FileUtils.getConfigPath(context)
        //环境配置
        private var mEnvConfig : ServerEnvEnum = ServerEnvEnum.PRODUCTION
        //是否调取打印
        private var mIsDebug : Boolean = false
        //是否写入日志
        private var mEnableLog : Boolean = false
        //是否国际化 false 表示大陆 true 表示非大陆
        private var mIsInternational : Boolean = false
        //通知监听
        private var mListener : INoticeListener? = null

        /**
         * Each setter stores its value and returns the same Builder for chaining. Values take
         * effect only when build() runs; changes made afterward are ignored until build() is
         * called again.
         */
        fun setServerDomain(serverDomain : String):Builder{
            this@Builder.mServerDomain = serverDomain
            return this@Builder
        }

        fun setBaseWebUrl (baseWebUrl : String):Builder{
            this@Builder.mBaseWebUrl = baseWebUrl
            return this@Builder
        }

        fun setConfigPath(configPath : String):Builder{
            this@Builder.mConfigPath = configPath
            return this@Builder
        }

        fun setCachePath(cachePath : String):Builder{
            this@Builder.mCachePath = cachePath
            return this@Builder
        }

        fun setEnvConfig(env : ServerEnvEnum):Builder{
            this@Builder.mEnvConfig = env
            return this@Builder
        }

        fun setIsDebug(isDebug : Boolean):Builder{
            this@Builder.mIsDebug = isDebug
            return this@Builder
        }

        fun setEnableLog(enableLog : Boolean):Builder{
            this@Builder.mEnableLog = enableLog
            return this@Builder
        }

        fun setInternational(isInternational : Boolean):Builder{
            this@Builder.mIsInternational = isInternational
            return this@Builder
        }

        fun setNoticeListener(listener: INoticeListener):Builder{
            this@Builder.mListener = listener
            return this@Builder
        }

        /**
         * Must run once the setters are done, because it reads every field at this moment. The SDK
         * is initialised first, so the debug mode, listeners and region are applied to an
         * initialised instance.
         */
        fun build(){
            mViewerSdk.init(
                context,
                mConfigPath,
                mCachePath,
                companyId,
                appId,
                mServerDomain,
                mBaseWebUrl
            )
            mViewerSdk.setDebugMode(mIsDebug)
            // Registers this Builder for nine callback types. Each one has a matching unregister
            // call in unRegisterListener.
            mViewerSdk.registerDeviceCfgUpdateListener(this)
            mViewerSdk.registerServerStatusListener(this)
            mViewerSdk.registerUserCfgUpdateListener(this)
            mViewerSdk.registerDeviceStatusListener(this)
            mViewerSdk.registerOwnerCfgUpdateListener(this)
            mViewerSdk.registerDeviceP2PStatusListener(this)
            mViewerSdk.registerSystemNoticeListener(this)
            mViewerSdk.registerGroupStatusListener(this)
            mViewerSdk.registerEventNoticeListener(this)

            // The region comes from mIsInternational: true sends 2, and false (the default) sends
            // 1.
            mViewerSdk.setRegionId(
                if (mIsInternational){
                    2
                }else{
                    1
                }
            )

            // mIsDebug and mEnableLog configure HmLogUtils here; mIsDebug also sets the SDK
            // debug mode above.
            HmLogUtils.isDebug = this@Builder.mIsDebug
            HmLogUtils.enableLog = this@Builder.mEnableLog
        }

        /**
         * Mirrors the nine registrations in build(). It takes the SDK as a parameter; destroy
         * passes the shared instance.
         */
        fun unRegisterListener(viewSdk: IZJViewerSdk){
            viewSdk.unregisterDeviceCfgUpdateListener(this)
            viewSdk.unregisterServerStatusListener(this)
            viewSdk.unregisterUserCfgUpdateListener(this)
            viewSdk.unregisterDeviceStatusListener(this)
            viewSdk.unregisterOwnerCfgUpdateListener(this)
            viewSdk.unregisterDeviceP2PStatusListener(this)
            viewSdk.unregisterSystemNoticeListener(this)
            viewSdk.unregisterGroupStatusListener(this)
            viewSdk.unregisterEventNoticeListener(this)
        }

        /**
         * The safe call drops the event without error when no notice listener has been set. The
         * same applies to every override below.
         */
        override fun onNewEventNotify(deviceId: String?, count: Int, day: String?) {
            mListener?.onNewEventNotify(deviceId, count, day)
        }

        override fun onSystemNotice(systemNotice: SystemNoticeBean?) {
            mListener?.onSystemNotice(systemNotice)
        }

        override fun onP2PStatus(
            deviceId: String?,
            p2pSuccess: Boolean,
            localNatType: NatTypeEnum?,
            oppositeNatType: NatTypeEnum?
        ) {
            // Passes both NAT types through unchanged so the listener can inspect them when
            // p2pSuccess is false.
            mListener?.onP2PStatus(deviceId,p2pSuccess,localNatType,oppositeNatType)
        }

        override fun onDeviceStatusChange(
            groupId: String?,
            deviceId: String?,
            deviceStatus: DeviceStatusEnum?
        ) {
            mListener?.onDeviceStatusChange(groupId,deviceId,deviceStatus)
        }

        override fun onUserCfgUpdate(userId: String?, userCfgItem: UserCfgItemEnum?) {
            mListener?.onUserCfgUpdate(userId,userCfgItem)
        }

        override fun onDeviceConfigUpdate(
            deviceId: String?,
            deviceCfgItem: DeviceCfgItemEnum?
        ) {
            mListener?.onDeviceConfigUpdate(deviceId,deviceCfgItem)
        }

        /**
         * errorCode is passed on whatever the status is; the listener decides when it matters.
         */
        override fun onServerStatusChange(serverStatus: ServerStatusEnum?, errorCode: Int) {
            mListener?.onServerStatusChange(serverStatus,errorCode)
        }

        override fun onOwnerCfgUpdate(userCfgItem: UserCfgItemEnum?) {
            mListener?.onOwnerCfgUpdate(userCfgItem)
        }

        /**
         * Carries no data, so the listener has to fetch the group list again itself to see what
         * changed.
         */
        override fun onGroupStatusChange() {
            mListener?.onGroupStatusChange()
        }

    }
}
